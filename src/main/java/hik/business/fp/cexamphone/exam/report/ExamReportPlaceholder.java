/*
 * Declares an empty package-private class with no members.
 */
package hik.business.fp.cexamphone.exam.report;

class ExamReportPlaceholder {
}
