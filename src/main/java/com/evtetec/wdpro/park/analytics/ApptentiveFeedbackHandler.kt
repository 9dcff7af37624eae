/*
 * Implements FeedbackHandler on the Apptentive SDK. init registers the SDK with a key, a signature
 * and survey terms and conditions, all read from string resources. The other two methods pass
 * person data and events straight to Apptentive.
 */
package com.evtetec.wdpro.park.analytics

import android.app.Application
import android.content.Context
import com.apptentive.android.sdk.Apptentive
import com.apptentive.android.sdk.ApptentiveConfiguration
import com.apptentive.android.sdk.module.engagement.interaction.model.TermsAndConditions
import com.evtetec.wdpro.park.R
import javax.inject.Inject

class ApptentiveFeedbackHandler @Inject constructor(private val context: Context) :
    FeedbackHandler {

    override fun init(application: Application) {
        val apptentiveConfiguration =
            ApptentiveConfiguration(
                application.applicationContext.getString(R.string.apptentive_key),
                application.applicationContext.getString(R.string.apptentive_signature))

        apptentiveConfiguration.setSurveyTermsAndConditions(TermsAndConditions(
            application.applicationContext.getString(R.string.apptentive_terms_condition_text),
            application.applicationContext.getString(R.string.apptentive_terms_condition_link_title),
            application.applicationContext.getString(R.string.apptentive_terms_condition_link)
        ))

        // Registration comes after the terms are set on the configuration, so the registered
        // configuration includes them.
        Apptentive.register(application, apptentiveConfiguration)

    }

    override fun sendCustomPersonData(key: String, value: String) {
        Apptentive.addCustomPersonData(key, value)
    }

    override fun sendEvent(action: String, customData: Map<String, Any>) {
        // Uses the injected context, not the Application given to init, and passes customData
        // through unchanged as the event's custom data.
        Apptentive.engage(context, action, customData)
    }
}
