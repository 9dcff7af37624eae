/*
 * Dagger factory for UpgradeChecker: get() resolves a Context and an AppSettings from the
 * providers and builds the checker through newInstance, which calls the constructor directly. No
 * module or null check is involved, since a constructor cannot return null.
 */
package app.permissions3;

import android.content.Context;

import javax.inject.Provider;

import app.settings.AppSettings;
import dagger.internal.Factory;

public final class TutorialUtilsFactory implements Factory<UpgradeChecker> {
  @Override
  public UpgradeChecker get() {
    return newInstance(contextProvider.get(), finderConfigProvider.get());
  }

  public static TutorialUtilsFactory create(Provider<Context> contextProvider,
      Provider<AppSettings> finderConfigProvider) {
    return new TutorialUtilsFactory(contextProvider, finderConfigProvider);
  }

  public static UpgradeChecker newInstance(Context context, AppSettings finderConfig) {
    return new UpgradeChecker(context, finderConfig);
  }

  /**
   * Declared after the methods but assigned in the constructor, so both are set before get() can
   * run.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> finderConfigProvider;

  public TutorialUtilsFactory(Provider<Context> contextProvider,
      Provider<AppSettings> finderConfigProvider) {
    this.contextProvider = contextProvider;
    this.finderConfigProvider = finderConfigProvider;
  }
}
