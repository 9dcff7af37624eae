/*
 * Shows Braze content cards in an activity with a toolbar. createIntent puts a title into the
 * intent, and onCreate applies that title to the toolbar header. onCreate then sets up navigation
 * and hosts a ContentCardsFragment in the layout's container.
 */
package com.evtetec.wdpro.hkdl.braze

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.injection2.BrazeInboxIds
import app.injection2.BrazeLayoutRes
import com.braze.ui.contentcards.ContentCardsFragment
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.widget.TaltaTo

class BrazeContentCardActivity : ScreenTypeActivity() {

    private lateinit var taltaTo: TaltaTo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BrazeLayoutRes.activity_braze_content_card)
        taltaTo = findViewById(BrazeInboxIds.toolbar_braze_inbox)
        val title = intent.getStringExtra(INTENT_EXTRA_TITLE)
        // A null or empty title leaves the toolbar's existing header unchanged.
        if (!title.isNullOrEmpty()) {
            taltaTo.setHeaderTitle(title)
        }
        taltaTo.setUpNavigationDrawer(this)
        taltaTo.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and adding another would create a duplicate.
        if (savedInstanceState == null) {
            navigator.to(ContentCardsFragment())
                .withContainer(BrazeInboxIds.fragment_container_braze_inbox)
                .noPush()
                .navigate()
        }
    }

    companion object {

        private const val INTENT_EXTRA_TITLE = "title"

        /**
         * onCreate reads the title back under this same key.
         */
        fun createIntent(context: Context, title: String): Intent {
            return Intent(context, BrazeContentCardActivity::class.java)
                .apply {
                    putExtra(INTENT_EXTRA_TITLE, title)
                }
        }
    }
}
