/*
 * Supplies the ModelMapper<Review, ReviewConfirmScreenContent> binding:
 * DasScreenContentMappersModule.provideReviewScreenContentMapper receives a
 * DasReviewCmsToScreenContentMapper pulled from a provider, and its return value is checked for
 * null before it is handed out. get does the provider lookup; the static method does the module
 * call and the check.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.Review;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.DasReviewCmsToScreenContentMapper;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent;
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper;

import javax.inject.Provider;

public final class DasScreenContentMappersModule_ProvideReviewScreenContentMapperFactory implements Factory<ModelMapper<Review, ReviewConfirmScreenContent>> {
    private final DasScreenContentMappersModule module;
    private final Provider<DasReviewCmsToScreenContentMapper> contentMapperProvider;

    /**
     * Keeps references only; no provider is called during construction.
     */
    public DasScreenContentMappersModule_ProvideReviewScreenContentMapperFactory(DasScreenContentMappersModule module,
            Provider<DasReviewCmsToScreenContentMapper> contentMapperProvider) {
        this.module = module;
        this.contentMapperProvider = contentMapperProvider;
    }

    public static DasScreenContentMappersModule_ProvideReviewScreenContentMapperFactory create(
            DasScreenContentMappersModule module,
            Provider<DasReviewCmsToScreenContentMapper> contentMapperProvider) {
        return new DasScreenContentMappersModule_ProvideReviewScreenContentMapperFactory(module, contentMapperProvider);
    }

    public static ModelMapper<Review, ReviewConfirmScreenContent> provideReviewScreenContentMapper(
            DasScreenContentMappersModule instance, DasReviewCmsToScreenContentMapper contentMapper) {
        // If the module returns null, checkNotNull throws NullPointerException here.
        return Preconditions.checkNotNull(instance.provideReviewScreenContentMapper(contentMapper));
    }

    @Override
    public ModelMapper<Review, ReviewConfirmScreenContent> get() {
        // The provider is resolved on each call, before the module method runs, and nothing is
        // stored between calls.
        return provideReviewScreenContentMapper(module, contentMapperProvider.get());
    }
}
