/*
 * Returns the module's view, throwing a NullPointerException with the given message if the module
 * holds null.
 */
package hik.business.fp.cexamphone.exam.examcard;

import dagger.internal.Preconditions;

public final class ProvideViewFactory {
  public static ExamCardView provideView(ExamCardModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
