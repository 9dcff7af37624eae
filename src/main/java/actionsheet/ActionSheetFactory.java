/*
 * Builds DynamicActionItemMapper instances for Dagger. The three providers are stored at
 * construction, and each get call takes one value from each provider and passes them, in order, to
 * newInstance, which calls the mapper's constructor. create is the static entry point that wires
 * the providers in.
 */
package actionsheet;

import android.content.Context;

import app.facility.data.DynamicActionSheetSource;
import app.glue.AppVersionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionSheetFactory implements Factory<DynamicActionItemMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<DynamicActionSheetSource> dynamicActionSheetRepositoryProvider;

  public ActionSheetFactory(Provider<Context> contextProvider, Provider<AppVersionChecker> appVersionUtilsProvider, Provider<DynamicActionSheetSource> dynamicActionSheetRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.dynamicActionSheetRepositoryProvider = dynamicActionSheetRepositoryProvider;
  }

  @Override
  public DynamicActionItemMapper get() {
    // The providers are asked on every call and this factory keeps no instance, so whether the
    // mapper or its dependencies are shared depends only on the providers.
    return newInstance(contextProvider.get(), appVersionUtilsProvider.get(), dynamicActionSheetRepositoryProvider.get());
  }

  public static ActionSheetFactory create(Provider<Context> contextProvider, Provider<AppVersionChecker> appVersionUtilsProvider, Provider<DynamicActionSheetSource> dynamicActionSheetRepositoryProvider) {
    return new ActionSheetFactory(contextProvider, appVersionUtilsProvider, dynamicActionSheetRepositoryProvider);
  }

  public static DynamicActionItemMapper newInstance(Context context, AppVersionChecker appVersionUtils, DynamicActionSheetSource dynamicActionSheetRepository) {
    return new DynamicActionItemMapper(context, appVersionUtils, dynamicActionSheetRepository);
  }
}
