package com.evtetec.wdpro.park.checklist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evtetec.wdpro.support.activities.ScreenTypeActivity

import annotations.ExportedApi

import app.di4.ViewResources

/**
 * Hosts the checklist screen.
 */
class ChecklistActivity : ScreenTypeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing event id becomes an empty string, so the fragment always receives a non-null
        // id.
        navigator.to(ChecklistFragment.newInstance(intent.getStringExtra(EVENT_ID_PARAM) ?: ""))
            .noPush().withContainer(ViewResources.fragment_container).navigate()
    }

    companion object {
        /**
         * The same key is written by createIntent and read by onCreate, so both sides change
         * together.
         */
        private const val EVENT_ID_PARAM = "eventIdParam"

        /**
         * Creates an intent to open the Checklists screen.
         *
         * @param context - Context from which the screen should be opened.
         * @param eventId - event id
         * @return Intent, from which the Checklists screen should be opened.
         */
        @ExportedApi
        @JvmStatic
        fun createIntent(context: Context, eventId: String) =
            Intent(context, ChecklistActivity::class.java).apply {
                putExtra(EVENT_ID_PARAM, eventId)
            }
    }
}
