/*
 * Empty package-private class with no members.
 */
package hik.business.fp.cexamphone.exam.start;

class StartExamStub {
}
