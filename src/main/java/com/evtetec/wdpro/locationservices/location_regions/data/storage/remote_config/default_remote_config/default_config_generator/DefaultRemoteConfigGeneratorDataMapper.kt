package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig

/** Maps a built-in configuration to its stored form the way a stored configuration is mapped. */
class DefaultRemoteConfigGeneratorDataMapper :
    DataMapper<ClientConfig, ClientConfigData> by RemoteConfigDataMapper()
