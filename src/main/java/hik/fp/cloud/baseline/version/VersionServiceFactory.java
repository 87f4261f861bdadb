/*
 * Dagger factory for VersionService. get pulls a CloudApi from its provider and passes it to the
 * static provideService. That method calls VersionModule.provideService and throws
 * NullPointerException with a message if the result is null. DaggerVersionComponent calls the
 * static method directly rather than going through a factory instance.
 */
package hik.fp.cloud.baseline.version;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hik.fp.cloud.baseline.data.api.CloudApi;

public final class VersionServiceFactory implements Factory<VersionService> {
  private final VersionModule module;

  private final Provider<CloudApi> apiServiceProvider;

  public VersionServiceFactory(VersionModule module, Provider<CloudApi> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VersionService get() {
    return provideService(module, apiServiceProvider.get());
  }

  /** Proxies {@link VersionModule#provideService(CloudApi)}. */
  public static VersionService provideService(VersionModule instance, CloudApi apiService) {
    return Preconditions.checkNotNull(instance.provideService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
