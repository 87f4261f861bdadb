/*
 * An empty package-private class; it declares no fields or methods.
 */
package hik.business.fp.ccrphone.main.ui.activity;

class ActivityStubSecond {
}
