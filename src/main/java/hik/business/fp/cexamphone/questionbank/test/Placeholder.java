/*
 * Empty package-private class with no members or behaviour.
 */
package hik.business.fp.cexamphone.questionbank.test;

class Placeholder {
}
