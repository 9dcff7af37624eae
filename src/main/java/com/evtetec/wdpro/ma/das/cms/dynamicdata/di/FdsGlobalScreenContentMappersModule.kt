/*
 * Binds the finder screen content mapper to its ModelMapper<FdsFinder, FdsFinderScreenContent>
 * interface, so it can be injected by that interface type.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsFinder
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderCmsToScreenContentMapper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.finder.FdsFinderScreenContent
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import dagger.Module
import dagger.Provides

@Module
class FdsGlobalScreenContentMappersModule {
    /**
     * Provides finder screen content mapper
     */
    @Provides
    fun providePrimarySelectionMapper(
        contentMapper: FdsFinderCmsToScreenContentMapper
    ): ModelMapper<FdsFinder, FdsFinderScreenContent> = contentMapper
}
