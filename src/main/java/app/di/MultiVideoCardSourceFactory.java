/*
 * Dagger factory that exposes a VideoModuleCardSource as a CardSource through
 * DashboardModule.provideVideoModuleCardSource.
 */
package app.di;

import com.evtetec.wdpro.support.dashboard.CardSource;

import app.dashboard2.VideoModuleCardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiVideoCardSourceFactory implements Factory<CardSource> {
    private final DashboardModule module;

    /**
     * Supplies the VideoModuleCardSource. It is queried on every get(), so its scope decides
     * whether the same instance comes back.
     */
    private final Provider<VideoModuleCardSource> multiVideoSourceProvider;

    public MultiVideoCardSourceFactory(DashboardModule module,
                                       Provider<VideoModuleCardSource> multiVideoSourceProvider) {
        this.module = module;
        this.multiVideoSourceProvider = multiVideoSourceProvider;
    }

    public static MultiVideoCardSourceFactory create(DashboardModule module,
                                                     Provider<VideoModuleCardSource> multiVideoSourceProvider) {
        return new MultiVideoCardSourceFactory(module, multiVideoSourceProvider);
    }

    public static CardSource provideMultiVideoCardSource(DashboardModule module,
                                                         VideoModuleCardSource multiVideoSource) {
        // The module receives the source unchanged; a null CardSource throws NullPointerException
        // here instead of in the consumer.
        return Preconditions.checkNotNullFromProvides(module.provideVideoModuleCardSource(multiVideoSource));
    }

    @Override
    public CardSource get() {
        // Each call fetches the source and asks the module again; nothing is stored between calls.
        return provideMultiVideoCardSource(module, multiVideoSourceProvider.get());
    }
}
