/*
 * Hooks the survey feature into the app's activity lifecycle. start registers one shared callbacks
 * object on the Application. stop unregisters that object, clears it and resets the stored survey
 * id. getOrCreate returns one shared instance, created on its first call.
 */
package com.solraren.android.survey

import android.app.Application
import android.content.Context
import core.CoreModule
import lifecycle.SurveyActivityCallbacks
import logging.Logger
import modules.Module
import repository.SurveyManager
import repository.SurveyRepository
import storage.SurveyStorage

internal class SurveyModule : Module {

    private var surveyId: String? = null

    private val logger = Logger("CSQSurveyModule")

    private val activityCallbacks = SurveyActivityCallbacks()

    /**
     * Built on first access and then cached. It is null when CoreModule has no instance or no
     * preferences store, and that null is kept rather than retried.
     */
    private val moduleProvider by lazy {
        CoreModule.getInstance()?.getPreferencesStore()?.let {
            SurveyManager(repository = SurveyRepository(SurveyStorage(it)))
        }
    }

    override fun start(context: Context) {
        // Taking applicationContext lets any Context, an Activity included, reach the same
        // Application. The cast throws if it is not one.
        val application = context.applicationContext as Application
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun stop(context: Context) {
        val application = context.applicationContext as Application
        application.unregisterActivityLifecycleCallbacks(activityCallbacks)
        activityCallbacks.clear()
        surveyId = null
    }

    fun setSurveyId(surveyID: String?) {
        surveyId = surveyID
    }

    companion object {

        private var instance: SurveyModule? = null

        @JvmStatic
        @Synchronized
        internal fun getOrCreate(): SurveyModule {
            var module = instance
            if (module == null) {
                module = SurveyModule()
                instance = module
            }

            return module
        }
    }
}
