/*
 * Dagger factory that supplies the Uri-to-IntentNavigationEntry function produced by
 * FinderModule.provideDeepLinkFinderNavigation, which needs only a Context.
 */
package app.di4;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Provides l_2<Uri, IntentNavigationEntry> from module.provideDeepLinkFinderNavigation.
 * DeepLinkHandlerFactory takes that same type as its third input, so changing it here breaks that
 * factory too.
 */
public final class DeepLinkNavigationFunctionFactory implements Factory<Function1<Uri, IntentNavigationEntry>> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  public DeepLinkNavigationFunctionFactory(FinderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeepLinkNavigationFunctionFactory create(FinderModule module,
      Provider<Context> contextProvider) {
    return new DeepLinkNavigationFunctionFactory(module,contextProvider);
  }

  /**
   * The Context is the module method's only input; a null function from it becomes a
   * NullPointerException instead of reaching injected code.
   */
  public static Function1<Uri, IntentNavigationEntry> provideNavigationFunction(FinderModule module,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkFinderNavigation( context));
  }

  /**
   * Fetches a Context and asks the module again on each call, so whether callers share one
   * function instance depends on the module method, not on this class.
   */
  @Override
  public Function1<Uri, IntentNavigationEntry> get() {
    return provideNavigationFunction(module, contextProvider.get());
  }
}
