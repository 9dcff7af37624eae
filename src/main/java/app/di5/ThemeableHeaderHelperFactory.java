/*
 * Dagger factory that yields a ThemeableHeaderSubscriber: get() resolves a
 * ThemeableHeaderNewRelicHelper and passes it, through the static provideThemeableHeaderHelper, to
 * ThemeableHeaderModule.provideNewRelicHelper, whose result becomes the subscriber. A null from
 * the module throws NullPointerException.
 */
package app.di5;

import javax.inject.Provider;

import app.di3.ThemeableHeaderNewRelicHelper;
import app.di3.ThemeableHeaderSubscriber;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeableHeaderHelperFactory implements Factory<ThemeableHeaderSubscriber> {
  private final ThemeableHeaderModule module;

  private final Provider<ThemeableHeaderNewRelicHelper> themeableHeaderNewRelicHelperProvider;

  public ThemeableHeaderHelperFactory(ThemeableHeaderModule module,
      Provider<ThemeableHeaderNewRelicHelper> themeableHeaderNewRelicHelperProvider) {
    this.module = module;
    this.themeableHeaderNewRelicHelperProvider = themeableHeaderNewRelicHelperProvider;
  }

  @Override
  public ThemeableHeaderSubscriber get() {
    return provideThemeableHeaderHelper(module, themeableHeaderNewRelicHelperProvider.get());
  }

  public static ThemeableHeaderHelperFactory create(ThemeableHeaderModule module,
      Provider<ThemeableHeaderNewRelicHelper> themeableHeaderNewRelicHelperProvider) {
    return new ThemeableHeaderHelperFactory(module, themeableHeaderNewRelicHelperProvider);
  }

  /**
   * The static method and the module method have different names, provideThemeableHeaderHelper and
   * provideNewRelicHelper; renaming the module method means updating this call.
   */
  public static ThemeableHeaderSubscriber provideThemeableHeaderHelper(
      ThemeableHeaderModule instance, ThemeableHeaderNewRelicHelper themeableHeaderNewRelicHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewRelicHelper(themeableHeaderNewRelicHelper));
  }
}
