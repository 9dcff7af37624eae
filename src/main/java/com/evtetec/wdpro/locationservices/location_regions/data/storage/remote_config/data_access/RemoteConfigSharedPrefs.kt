/*
 * Stores a single ClientConfigData in shared preferences under one fixed key, implementing
 * DataAccess for remote configuration. create and update both overwrite that key. delete clears
 * through the base class. read loads the key and supplies a default generated from the query's
 * source data. Version checks are delegated to DefaultSharedPrefsInfoVersionEnforcer with the
 * prefs name, the key and this class, alongside the version 2 annotation.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access

import android.content.Context
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DefaultSharedPrefsInfoVersionEnforcer
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.SharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.SharedPrefsInfo
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.SharedPrefsInfoVersionEnforcer
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData
import com.google.gson.Gson
import java.lang.ref.WeakReference
import javax.inject.Inject

@SharedPrefsInfo(version = 2)
class RemoteConfigSharedPrefs @Inject constructor(
    appContext: WeakReference<Context>,
    gson: Gson,
    private val defaultConfigGenerator: DefaultRemoteConfigGeneratorData
) :
    SharedPrefs<ClientConfigData>(appContext, gson),
    DataAccess<ClientConfigData, RemoteConfigQuery>,
    SharedPrefsInfoVersionEnforcer by DefaultSharedPrefsInfoVersionEnforcer(
        appContext,
        "LOCATION_REGIONS_PREFS",
        CONFIG_KEY,
        RemoteConfigSharedPrefs::class.java
    ) {

    /**
     * The query is ignored here, so create and update behave the same.
     */
    override fun create(data: ClientConfigData, param: RemoteConfigQuery?) {
        save(CONFIG_KEY, data)
    }

    override fun delete(param: RemoteConfigQuery?) {
        // The query is ignored, and removal goes through the base class's deleteAll instead of
        // removing CONFIG_KEY alone.
        deleteAll()
    }

    /**
     * requireNotNull throws IllegalArgumentException when the query or its sourceData is null. The
     * default is generated before load runs, even if a stored value exists.
     */
    override suspend fun read(param: RemoteConfigQuery?): ClientConfigData? {
        return load(
            CONFIG_KEY,
            defaultConfigGenerator.getDefaultRemoteConfigFor(requireNotNull(param?.sourceData)),
            ClientConfigData::class.java
        )
    }

    override fun update(data: ClientConfigData, param: RemoteConfigQuery?) {
        save(CONFIG_KEY, data)
    }

    companion object {
        /**
         * This key is also passed to the version enforcer above, so renaming it changes both
         * storage and enforcement.
         */
        private const val CONFIG_KEY = "locationRegionsConfig"
    }

}
