/*
 * Wires the version screen with Dagger. injectMembers builds a VersionService from VersionModule
 * over a CloudApi that CloudModuleFactory takes from CloudModule. It pairs that service with the
 * view held by VersionModule in a new VersionPresenter, and hands the presenter to MvpInjector for
 * the activity. Each injection makes a fresh service and presenter; nothing is cached between
 * calls.
 */
package hik.fp.cloud.baseline.version;

import dagger.internal.Preconditions;
import hik.common.fp.basekit.mvp_dagger.MvpInjector;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.fp.cloud.baseline.common.base.CloudModule;
import hik.fp.cloud.baseline.common.base.CloudModuleFactory;

public final class DaggerVersionComponent implements VersionComponent {
  private final CloudModule cloudModule;

  private final VersionModule versionModule;

  private VersionService getVersionService() {
    return VersionServiceFactory.provideService(versionModule, CloudModuleFactory.provideCloudApi(cloudModule));
  }

  private VersionPresenter getVersionPresenter() {
    return new VersionPresenter(
        getVersionService(), VersionViewFactory.provideView(versionModule));
  }

  private VersionActivity injectVersionActivity(VersionActivity instance) {
    // MvpInjector receives a presenter built at this moment, so injecting the same activity twice
    // gives it two separate presenters.
    MvpInjector.inject(instance, getVersionPresenter());
    return instance;
  }

  private DaggerVersionComponent(VersionModule versionModule, CloudModule cloudModule,
      ActivityConfig activityConfig) {

    this.cloudModule = cloudModule;

    this.versionModule = versionModule;
  }

  public static VersionComponentBuilder newBuilder() {
    return new VersionComponentBuilder();
  }

  @Override
  public void injectMembers(VersionActivity activity) {
    injectVersionActivity(activity);
  }

  public static final class VersionComponentBuilder {
    private VersionModule versionModule;

    private CloudModule cloudModule;

    private ActivityConfig activityConfig;

    private VersionComponentBuilder() {
    }

    public VersionComponentBuilder versionModule(VersionModule versionModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a null can
      // never be stored here.
      this.versionModule = Preconditions.checkNotNull(versionModule);
      return this;
    }

    public VersionComponentBuilder activityConfig(ActivityConfig activityConfig) {
      this.activityConfig = Preconditions.checkNotNull(activityConfig);
      return this;
    }

    public VersionComponent build() {
      // Throws if versionModule was never set; activityConfig is checked the same way two lines
      // below.
      Preconditions.checkBuilderRequirement(versionModule, VersionModule.class);
      // The builder has no setter for cloudModule, so this branch always runs and each build gets
      // a new CloudModule made with its no-argument constructor.
      if (cloudModule == null) {
        this.cloudModule = new CloudModule();
      }
      Preconditions.checkBuilderRequirement(activityConfig, ActivityConfig.class);
      return new DaggerVersionComponent(versionModule, cloudModule, activityConfig);
    }
  }
}
