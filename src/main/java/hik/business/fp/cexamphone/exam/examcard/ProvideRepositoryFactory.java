/*
 * Calls the module's repository provider and turns a null result into a NullPointerException with
 * the given message, instead of passing null on.
 */
package hik.business.fp.cexamphone.exam.examcard;

import dagger.internal.Preconditions;
import hik.business.fp.cexamphone.base.api.ExamApi;

public final class ProvideRepositoryFactory {
  public static ExamCardRepository provideRepository(ExamCardModule instance, ExamApi api) {
    return Preconditions.checkNotNull(instance.provideRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
