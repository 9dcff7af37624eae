/*
 * Keeps hub campaign boolean preferences in local storage in step with a remote preferences
 * service, and publishes each change as a key/value pair through one LiveData. addPreferenceKey
 * records the key in a stored key set and emits the local value right away. It then fetches the
 * remote values on an IO coroutine and saves any value that differs, on the main dispatcher.
 * toggleBooleanUserPreference shows the flipped value at once and sends it to the service. It then
 * saves that value, or re-emits the previous one if the call fails. getPreferenceIdForEnvironment
 * picks a module's preference id from the environment title.
 */
package com.evtetec.wdpro.park.hubcampaign

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.glue.PrefsStore
import com.evtetec.wdpro.facility.dto.request.PreferenceRequestBody
import com.evtetec.wdpro.facility.dto.request.PreferenceRequestSelection
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.google.gson.reflect.TypeToken
import facility.PreferencesClient
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class HubCampaignUserPreferencesManager @Inject constructor(
    private val context: Context,
    private val hubEnvironment: CampaignIdentifiable,
    private val preferencesApiClient: PreferencesClient,
    @param:Named("ioDispatcher") private val ioDispatcher: CoroutineDispatcher,
    @param:Named("mainDispatcher") private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Every emission from this class carries a Boolean, although the type allows any value.
     */
    private val userPreferences: MutableLiveData<Pair<String, Any?>> =
        MutableLiveData<Pair<String, Any?>>()
    private val scope: CoroutineScope = CoroutineScope(ioDispatcher)
    /**
     * Maps a key to true once a remote fetch has started for it. A failed fetch resets the entry
     * to false, so the next addPreferenceKey call retries.
     */
    private val prefCallList: MutableMap<String, Boolean> = ConcurrentHashMap()

    fun clearHubPreferenceKeys() {
        val keySet: MutableSet<String>? = PrefsStore.getObjectOrNull(context, PREF_HUB_PREFERENCE_KEYS, null, TYPE)

        // Clears only when the stored set has entries. A missing or empty set also leaves the
        // fetch guard untouched.
        if (keySet?.isNotEmpty() == true) {
            PrefsStore.remove(context, PREF_HUB_PREFERENCE_KEYS)
            prefCallList.clear()
        }
    }

    fun addPreferenceKey(key: String) {
        val keySet: MutableSet<String>? = PrefsStore.getObjectOrNull(context, PREF_HUB_PREFERENCE_KEYS, null, TYPE)

        if (keySet?.isNotEmpty() == true) {
            if (!keySet.contains(key)) {
                keySet.add(key)
                PrefsStore.putObject(context, PREF_HUB_PREFERENCE_KEYS, keySet, TYPE)
            }
        } else {
            // A missing or empty stored set is replaced with a one-element set. For example, no
            // stored set and key "a" gives {"a"}.
            val newKeySet = setOf(key)
            PrefsStore.putObject(context, PREF_HUB_PREFERENCE_KEYS, newKeySet, TYPE)
        }

        // postValue can be called from any thread. It delivers the cached local value before the
        // remote answer arrives.
        userPreferences.postValue(Pair(key, readBooleanPreference(key)))

        // Fetch the remote value only once per key until a fetch fails.
        if ((prefCallList[key] ?: false).not()) {
            // Marked before launching, so calls made while the request is in flight don't start
            // another fetch.
            prefCallList[key] = true
            scope.launch {
                try {
                    val response = preferencesApiClient.getHubPreferences()

                    response?.payload?.hubPreferenceGuestSelection?.preferenceSummaryList?.let {
                        // If the key is absent from the summary list, value is null and nothing is
                        // emitted or saved.
                        val value = it.firstOrNull { it.preferenceId == key }?.preferenceBooleanValue

                        launch(mainDispatcher) {
                            if (value != readBooleanPreference(key)) {
                                value?.run {
                                    // Save preference.
                                    userPreferences.value = Pair(key, this)
                                    saveBooleanPreference(key, this)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Re-arms the fetch for this key after any failure.
                    prefCallList[key] = false
                    e.cause
                }
            }
        }
    }

    fun readBooleanPreference(prefName: String) = PrefsStore.getBoolean(context, prefName, false)

    /**
     * Production returns the production id as it is. Stage and latest fall back to the production
     * id when their own id is null or blank; for example, stage with "  " returns
     * preferenceIdProduction. Any other title gives null.
     */
    fun getPreferenceIdForEnvironment(module: ModuleDTO): String? = when (hubEnvironment.title) {
        PRODUCTION -> module.preferenceIdProduction
        STAGE -> module.preferenceIdStage?.takeIf { !it.isBlank() }
            ?: module.preferenceIdProduction
        LATEST -> module.preferenceIdLatest?.takeIf { !it.isBlank() }
            ?: module.preferenceIdProduction
        else -> null
    }

    fun saveBooleanPreference(prefName: String, preValue: Boolean) {
        PrefsStore.putBoolean(context, prefName, preValue)
    }

    fun toggleBooleanUserPreference(key: String) {
        synchronized(this) {
            // LiveData.setValue must run on the main thread, so this method must be called from
            // it. The lock covers only reading the value and starting the coroutine, not the
            // network result.
            readBooleanPreference(key).not().let { value ->
                userPreferences.setValue(Pair(key, value))
                scope.launch {
                    try {
                        val response =
                            preferencesApiClient.updateHubPreferences(
                                PreferenceRequestBody(
                                    listOf(
                                        PreferenceRequestSelection(
                                            preferenceId = key,
                                            preferenceBooleanValue = value,
                                        ),
                                    ),
                                ),
                            )
                        val body = response.payload
                        // Success needs a payload, no errors (null or empty), and a guest
                        // selection. The local store is written only on success.
                        if (body != null && (body.errors == null || body.errors?.isEmpty() == true) &&
                            body.hubPreferenceGuestSelection != null
                        ) {
                            launch(mainDispatcher) {
                                userPreferences.setValue(Pair(key, value))
                                saveBooleanPreference(key, value)
                            }
                        } else {
                            // Emitting !value restores the pre-toggle value, since storage was
                            // never changed.
                            launch(mainDispatcher) { userPreferences.setValue(Pair(key, !value)) }
                        }
                    } catch (e: Throwable) {
                        // Exceptions from the update call revert the value in the same way as a
                        // rejected response.
                        launch(mainDispatcher) { userPreferences.setValue(Pair(key, !value)) }
                        e.cause
                    }
                }
            }
        }
    }

    fun getUserPreferencesLiveData(): LiveData<Pair<String, Any?>> = userPreferences

    companion object {
        private const val PREF_HUB_PREFERENCE_KEYS = "HUB_PREFERENCE_KEYS"
        private const val PRODUCTION = "production"
        private const val STAGE = "stage"
        private const val LATEST = "latest"
        /**
         * Gson type token used to store and read the key set as a MutableSet of strings.
         */
        private val TYPE = object : TypeToken<MutableSet<String>>() {}.type
    }
}
