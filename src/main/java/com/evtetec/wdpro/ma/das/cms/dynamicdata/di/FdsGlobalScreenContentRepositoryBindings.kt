/*
 * Uses Dagger @Binds so that requests for MAScreenContentRepository<FdsFinderScreenContent> are
 * served by FdsFinderScreenContentRepository. The module is abstract because @Binds methods have
 * no body.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContentRepository
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MAScreenContentRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class FdsGlobalScreenContentRepositoryBindings {

    /**
     * Provides finder screen content repository
     */
    @Binds
    internal abstract fun bindsFinderContentRepository(
        impl: FdsFinderScreenContentRepository
    ): MAScreenContentRepository<FdsFinderScreenContent>
}
