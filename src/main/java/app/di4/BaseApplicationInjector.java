/*
 * Dagger members injector that writes BaseApplication's seven @Inject fields from its providers.
 * injectMembers calls each static inject method in turn. Four fields get an instance from
 * provider.get() at injection time, while crashHelper, dbManager and experienceRepositoryLazy get
 * DoubleCheck.lazy wrappers that call the provider only on the first get() and then keep returning
 * that object. The static methods assign package-private fields directly, so they must live in
 * BaseApplication's package.
 */
package app.di4;

import androidx.work.Configuration;

import app.facility.data.ExperienceSource;
import app.glue.AppVersionChecker;
import app.sync.DatabaseManager;
import app.tracking.CrashHelper;
import messaging.subscriptions.SubscriptionListsManager;

@SuppressWarnings("ALL")
public final class BaseApplicationInjector implements dagger.MembersInjector<BaseApplication> {
  /**
   * The value from this provider is assigned to the ApplicationConfigurer field, so
   * PermissionsAppModule must be assignable to that type.
   */
  private final javax.inject.Provider<PermissionsAppModule> appStartUpEntitiesProvider;

  private final javax.inject.Provider<AppVersionChecker> appVersionUtilsProvider;

  private final javax.inject.Provider<CrashHelper> crashHelperProvider;

  private final javax.inject.Provider<DatabaseManager> dbManagerProvider;

  private final javax.inject.Provider<ExperienceSource> experienceRepositoryLazyProvider;

  private final javax.inject.Provider<SubscriptionListsManager> subscriptionListsManagerProvider;

  private final javax.inject.Provider<Configuration> workerConfigurationProvider;

  /**
   * Providers are only stored here; none is called until injectMembers.
   */
  public BaseApplicationInjector(
      javax.inject.Provider<PermissionsAppModule> appStartUpEntitiesProvider,
      javax.inject.Provider<AppVersionChecker> appVersionUtilsProvider,
      javax.inject.Provider<CrashHelper> crashHelperProvider,
      javax.inject.Provider<DatabaseManager> dbManagerProvider,
      javax.inject.Provider<ExperienceSource> experienceRepositoryLazyProvider,
      javax.inject.Provider<SubscriptionListsManager> subscriptionListsManagerProvider,
      javax.inject.Provider<Configuration> workerConfigurationProvider) {
    this.appStartUpEntitiesProvider = appStartUpEntitiesProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.experienceRepositoryLazyProvider = experienceRepositoryLazyProvider;
    this.subscriptionListsManagerProvider = subscriptionListsManagerProvider;
    this.workerConfigurationProvider = workerConfigurationProvider;
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Eager providers are called here on the injecting thread, in the order of these statements.
    injectAppStartUpEntities(instance, appStartUpEntitiesProvider.get());
    injectAppVersionUtils(instance, appVersionUtilsProvider.get());
    // DoubleCheck.lazy wraps the provider so that BaseApplication triggers it at most once per
    // Lazy, on whichever thread first calls get().
    injectCrashHelper(instance, dagger.internal.DoubleCheck.lazy(crashHelperProvider));
    injectDbManager(instance, dagger.internal.DoubleCheck.lazy(dbManagerProvider));
    injectExperienceRepositoryLazy(instance,
        dagger.internal.DoubleCheck.lazy(experienceRepositoryLazyProvider));
    injectSubscriptionListsManager(instance, subscriptionListsManagerProvider.get());
    injectWorkerConfiguration(instance, workerConfigurationProvider.get());
  }

  public static void injectAppStartUpEntities(BaseApplication instance,
      PermissionsAppModule appStartUpEntities) {
    // Plain field write with no null check, so whatever the provider returned is stored as is.
    instance.appStartUpEntities = appStartUpEntities;
  }

  public static void injectAppVersionUtils(BaseApplication instance,
      AppVersionChecker appVersionUtils) {
    instance.appVersionUtils = appVersionUtils;
  }

  public static void injectCrashHelper(BaseApplication instance,
      dagger.Lazy<CrashHelper> crashHelper) {
    instance.crashHelper = crashHelper;
  }

  public static void injectDbManager(BaseApplication instance,
      dagger.Lazy<DatabaseManager> dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectExperienceRepositoryLazy(BaseApplication instance,
      dagger.Lazy<ExperienceSource> experienceRepositoryLazy) {
    instance.experienceRepositoryLazy = experienceRepositoryLazy;
  }

  public static void injectSubscriptionListsManager(BaseApplication instance,
      SubscriptionListsManager subscriptionListsManager) {
    instance.subscriptionListsManager = subscriptionListsManager;
  }

  public static void injectWorkerConfiguration(BaseApplication instance,
      Configuration workerConfiguration) {
    instance.workerConfiguration = workerConfiguration;
  }
}
