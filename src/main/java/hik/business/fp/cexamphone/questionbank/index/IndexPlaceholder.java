/*
 * Declares an empty package-private class with no fields or methods.
 */
package hik.business.fp.cexamphone.questionbank.index;

class IndexPlaceholder {
}
