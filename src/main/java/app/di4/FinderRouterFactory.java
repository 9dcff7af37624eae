/*
 * Dagger factory for FinderRouter that calls its constructor directly instead of going through a
 * module. It stores six providers, and on each get() it resolves them and passes the values to
 * newInstance. newInstance builds a new FinderRouter every time, so no instance is shared between
 * calls.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import app.facility.data.ExperienceSource;
import app.settings.AppSettings;
import app.tracking.CrashHelper;

public final class FinderRouterFactory implements Factory<FinderRouter> {
  private final Provider<Context> contextProvider;

  /**
   * Field names differ from the types they carry: this one yields AppSettings,
   * parkAppConfigurationProvider an AppConfig and experienceRepositoryProvider an
   * ExperienceSource.
   */
  private final Provider<AppSettings> finderConfigurationProvider;

  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ExperienceSource> experienceRepositoryProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public FinderRouterFactory(Provider<Context> contextProvider,
      Provider<AppSettings> finderConfigurationProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ExperienceSource> experienceRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.contextProvider = contextProvider;
    this.finderConfigurationProvider = finderConfigurationProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  /**
   * Static equivalent of the constructor; all six parameter types differ, so a misordered call
   * fails to compile instead of swapping dependencies.
   */
  public static FinderRouterFactory create(Provider<Context> contextProvider,
      Provider<AppSettings> finderConfigurationProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ExperienceSource> experienceRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new FinderRouterFactory( contextProvider,finderConfigurationProvider,parkAppConfigurationProvider,authenticationManagerProvider,experienceRepositoryProvider, crashHelperProvider);
  }

  /**
   * Also lets code build a FinderRouter by hand from resolved values; the parameters go to the
   * constructor in the same order, and nothing here checks them for null.
   */
  public static FinderRouter newInstance(Context context, AppSettings finderConfiguration,
      AppConfig parkAppConfiguration, AuthenticationManager authenticationManager,
      ExperienceSource experienceRepository, CrashHelper crashHelper) {
    return new FinderRouter( context, finderConfiguration, parkAppConfiguration, authenticationManager, experienceRepository, crashHelper);
  }

  /**
   * Resolves the providers left to right in constructor order.
   */
  @Override
  public FinderRouter get() {
    return newInstance(contextProvider.get(), finderConfigurationProvider.get(), parkAppConfigurationProvider.get(), authenticationManagerProvider.get(), experienceRepositoryProvider.get(), crashHelperProvider.get());
  }
}
