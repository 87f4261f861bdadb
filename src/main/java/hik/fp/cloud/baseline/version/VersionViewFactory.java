/*
 * Dagger factory that returns the view stored in VersionModule. The static provideView throws
 * NullPointerException when the module holds no view, and DaggerVersionComponent calls it
 * directly.
 */
package hik.fp.cloud.baseline.version;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionViewFactory implements Factory<VersionView> {
  private final VersionModule module;

  public VersionViewFactory(VersionModule module) {
    this.module = module;
  }

  @Override
  public VersionView get() {
    return provideView(module);
  }

  /** Proxies {@link VersionModule#getView()}. */
  public static VersionView provideView(VersionModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
