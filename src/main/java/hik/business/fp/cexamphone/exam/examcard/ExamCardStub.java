/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package hik.business.fp.cexamphone.exam.examcard;

class ExamCardStub {
}
