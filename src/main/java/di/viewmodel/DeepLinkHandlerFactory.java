/*
 * Supplies a NavigationEntryProvider by passing a Context to
 * PermissionsAppModule.provideDeepLinkRouter. get() resolves the Context on each call and
 * delegates to the static provide.
 */
package di.viewmodel;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkHandlerFactory implements Factory<NavigationEntryProvider> {
    private final PermissionsAppModule module;

    private final Provider<Context> contextProvider;

    public DeepLinkHandlerFactory(PermissionsAppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DeepLinkHandlerFactory create(PermissionsAppModule module,
            Provider<Context> contextProvider) {
        return new DeepLinkHandlerFactory(module, contextProvider);
    }

    public static NavigationEntryProvider provide(PermissionsAppModule module, Context context) {
        // If provideDeepLinkRouter returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of passing the null on.
        return Preconditions.checkNotNullFromProvides(
                module.provideDeepLinkRouter(context));
    }

    @Override
    public NavigationEntryProvider get() {
        return provide(module, contextProvider.get());
    }

}
