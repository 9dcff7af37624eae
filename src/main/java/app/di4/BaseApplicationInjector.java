package app.di4;

import androidx.work.Configuration;

import app.facility.data.ExperienceSource;
import app.glue.AppVersionChecker;
import app.sync.DatabaseManager;
import app.tracking.CrashHelper;
import messaging.subscriptions.SubscriptionListsManager;

@SuppressWarnings("ALL")
public final class BaseApplicationInjector implements dagger.MembersInjector<BaseApplication> {
  public static void injectAppStartUpEntities(BaseApplication instance,
      PermissionsAppModule appStartUpEntities) {
    instance.appStartUpEntities = appStartUpEntities;
  }

  public static void injectAppVersionUtils(BaseApplication instance,
      AppVersionChecker appVersionUtils) {
    instance.appVersionUtils = appVersionUtils;
  }

  /**
   * The a30.a_2 holders are stored as given. BaseApplication calls get() on them only when it
   * first needs the target.
   */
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
