/*
 * Dagger factory that turns a Context from its Provider into the AffiliationsCache returned by
 * ProfileModule.provideAffiliationsCache, checking the result for null on every get().
 */
package app.di;

import android.content.Context;

import com.evtetec.wdpro.profile_ui.model.AffiliationsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the AffiliationsCache from a Context through ProfileModule, the module also behind
 * AuthenticationFactory.
 */
public final class AffiliationsCacheFactory implements Factory<AffiliationsCache> {
    private final ProfileModule module;

    private final Provider<Context> contextProvider;

    public AffiliationsCacheFactory(ProfileModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AffiliationsCacheFactory create(ProfileModule module,
                                                  Provider<Context> contextProvider) {
        return new AffiliationsCacheFactory(module, contextProvider);
    }

    public static AffiliationsCache provideAffiliationsCache(ProfileModule module,
                                                             Context context) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // null cache fails here instead of later where it is injected.
        return Preconditions.checkNotNullFromProvides(module.provideAffiliationsCache(context));
    }

    @Override
    public AffiliationsCache get() {
        // Pulls a fresh Context on each call and stores no result; any reuse comes from the
        // binding's scope.
        return provideAffiliationsCache(module, contextProvider.get());
    }
}
