/*
 * Produces the key-25013 ViewHolderDelegate. The provider supplies a FacetItemAdapter,
 * provideCharacterAppearanceAdapter returns it unchanged as the delegate, and a not-null check
 * guards the result. Each get() runs the whole chain again, so whether instances are reused
 * depends on the provider.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.FacetItemAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class CharacterAppearanceAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * Any FacetItemAdapter binding fits, because the module method takes it without a qualifier.
     */
    private final Provider<FacetItemAdapter> characterAppearanceDelegateAdapterProvider;

    public CharacterAppearanceAdapterFactory(AdapterModule module, Provider<FacetItemAdapter> characterAppearanceDelegateAdapterProvider) {
        this.module = module;
        this.characterAppearanceDelegateAdapterProvider = characterAppearanceDelegateAdapterProvider;
    }


    public static CharacterAppearanceAdapterFactory create(AdapterModule module, Provider<FacetItemAdapter> characterAppearanceDelegateAdapterProvider) {
        return new CharacterAppearanceAdapterFactory(module, characterAppearanceDelegateAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideCharacterAppearanceAdapter(module, characterAppearanceDelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideCharacterAppearanceAdapter(
            AdapterModule instance,
            FacetItemAdapter characterAppearanceDelegateAdapter) {
        // Throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideCharacterAppearanceAdapter(characterAppearanceDelegateAdapter));
    }
}
