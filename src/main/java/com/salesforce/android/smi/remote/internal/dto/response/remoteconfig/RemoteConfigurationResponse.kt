/*
 * Derives the exposed configuration from the parsed one: it copies it with the response timestamp,
 * then, for the first form only, attaches matching choice lists to its choice-list fields and
 * marks its hidden fields as hidden.
 */
package com.salesforce.android.smi.remote.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RemoteConfigurationResponse(
    embeddedServiceConfig: RemoteConfiguration,
    val timestamp: Long,
) {

    val embeddedServiceConfig = embeddedServiceConfig.copy(timestamp = timestamp).apply {
        val choiceListConfiguration = this.choiceListConfiguration
        // A field whose choiceListId matches no entry keeps its current choiceList, and forms
        // after the first are left unchanged.
        this.forms.firstOrNull()?.let { config ->
            config.formFields?.filterIsInstance<ChoiceListField>()?.forEach { field ->
                choiceListConfiguration?.choiceList?.firstOrNull {
                    it.choiceListId == field.choiceListId
                }?.let { field.choiceList = it }
            }
        }
        this.forms.firstOrNull()?.let { config ->
            config.hiddenFormFields?.forEach {
                it.hidden = true
            }
        }
    }
}
