/*
 * Supplies DeepLinkDispatcher objects to Dagger from nine providers: a Context, a deep link
 * handler, analytics, crash reporting, a custom link consumer, the dynamic link processor, an
 * Android Handler and two coroutine dispatchers. The constructor and create only store the
 * providers. Each get call resolves every provider and passes the values by position to
 * newInstance, which hands them to the dispatcher's constructor.
 */
package app.deeplink;

import android.content.Context;
import android.os.Handler;

import app.deeplink.di.DeepLinkHandler;
import dagger.internal.Factory;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeepLinkDispatcherFactory implements Factory<DeepLinkDispatcher> {
  private final Provider<Context> contextProvider;

  /**
   * The type here is the imported app.deeplink.di.DeepLinkHandler, which shadows the class of the
   * same name in this package.
   */
  private final Provider<DeepLinkHandler> deepLinkManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<DeepLinkConsumer> customDeepLinkHandlerProvider;

  private final Provider<DynamicDeepLinkProcessor> dynamicDeepLinkProcessorProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * This field and mainDispatcherProvider share the CoroutineDispatcher type, so only argument
   * position tells them apart. Swapping them in the constructor, get, create or newInstance still
   * compiles but hands the dispatcher the wrong one.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public DeepLinkDispatcherFactory(Provider<Context> contextProvider, Provider<DeepLinkHandler> deepLinkManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<DeepLinkConsumer> customDeepLinkHandlerProvider, Provider<DynamicDeepLinkProcessor> dynamicDeepLinkProcessorProvider, Provider<Handler> handlerProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.customDeepLinkHandlerProvider = customDeepLinkHandlerProvider;
    this.dynamicDeepLinkProcessorProvider = dynamicDeepLinkProcessorProvider;
    this.handlerProvider = handlerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public DeepLinkDispatcher get() {
    // All nine providers are resolved in field order before the dispatcher is constructed; if any
    // provider throws, the exception propagates and no dispatcher is built.
    return newInstance(contextProvider.get(), deepLinkManagerProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get(), customDeepLinkHandlerProvider.get(), dynamicDeepLinkProcessorProvider.get(), handlerProvider.get(), coroutineDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static DeepLinkDispatcherFactory create(Provider<Context> contextProvider, Provider<DeepLinkHandler> deepLinkManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<DeepLinkConsumer> customDeepLinkHandlerProvider, Provider<DynamicDeepLinkProcessor> dynamicDeepLinkProcessorProvider, Provider<Handler> handlerProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new DeepLinkDispatcherFactory(contextProvider, deepLinkManagerProvider, analyticsHelperProvider, crashHelperProvider, customDeepLinkHandlerProvider, dynamicDeepLinkProcessorProvider, handlerProvider, coroutineDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Parameters follow the dispatcher constructor's order exactly, with the two CoroutineDispatcher
   * values last.
   */
  public static DeepLinkDispatcher newInstance(Context context, DeepLinkHandler deepLinkManager, AnalyticsHelper analyticsHelper, CrashHelper crashHelper, DeepLinkConsumer customDeepLinkHandler, DynamicDeepLinkProcessor dynamicDeepLinkProcessor, Handler handler, CoroutineDispatcher coroutineDispatcher, CoroutineDispatcher mainDispatcher) {
    return new DeepLinkDispatcher(context, deepLinkManager, analyticsHelper, crashHelper, customDeepLinkHandler, dynamicDeepLinkProcessor, handler, coroutineDispatcher, mainDispatcher);
  }
}
