/*
 * Turns a stored source into the stored form of that source's built-in configuration. It matches
 * the stored source to the service's Source enum by name, lets the holder provider pick the
 * holder, and maps the holder's ClientConfig into ClientConfigData through the injected mapper.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.SourceData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigGenerator
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData
import com.evtetec.wdpro.locationservices.location_regions.services.enums.Source
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig
import javax.inject.Inject

/**
 * The built-in configuration of a stored source, in its stored form: what the stored config
 * reads as until the service has answered.
 */
class DefaultRemoteConfigGeneratorData @Inject constructor(
    private val holderProvider: DefaultRemoteConfigHolderProvider,
    private val mapper: DataMapper<ClientConfig, ClientConfigData>
) : DefaultRemoteConfigGenerator<SourceData, ClientConfigData> {

    /**
     * The lookup goes by name, so a source named WDW_PARK_APP reaches the WDW park holder. A name
     * with no matching Source constant makes valueOf throw IllegalArgumentException.
     */
    override fun getDefaultRemoteConfigFor(source: SourceData): ClientConfigData =
        mapper.mapToData(holderProvider.getHolder(Source.valueOf(source.name)).getDefaultRemoteConfig())
}
