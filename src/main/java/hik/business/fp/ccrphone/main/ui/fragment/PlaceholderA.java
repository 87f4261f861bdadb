/*
 * Declares an empty package-private class with no fields or methods.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

class PlaceholderA {
}
