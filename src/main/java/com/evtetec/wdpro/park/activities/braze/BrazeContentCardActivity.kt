/*
 * Shows Braze content cards under a titled toolbar. createIntent stores the title extra, and
 * onCreate reads it back and sets up the toolbar and its navigation click. It then places a
 * ContentCardsFragment into its container on first creation only.
 */
package com.evtetec.wdpro.park.activities.braze

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.braze.ui.contentcards.ContentCardsFragment
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.widget.TaltaTo

class BrazeContentCardActivity : BaseActivity() {
    companion object BrazeIntentFactory {
        fun createIntent(context: Context, title: String) : Intent {
            val brazeIntent = Intent(context, BrazeContentCardActivity::class.java)
            brazeIntent.putExtra("title", title)
            return brazeIntent
        }
    }

    /**
     * Assigned in onCreate after setContentView. Because it is lateinit, reading it before that
     * throws.
     */
    private lateinit var taltaTo: TaltaTo

    private fun onNavigateClick(view: View) {
        onBackPressedDispatcher.f()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_braze_content_card)

        taltaTo = findViewById<TaltaTo>(R.id.toolbar_braze_inbox)

        val title = intent.getStringExtra("title")
        // A null or empty title leaves the header title unset by this activity.
        if (!title.isNullOrEmpty()) taltaTo.setHeaderTitle(title)

        taltaTo.setUpNavigationDrawer(this)
        // This is set after setUpNavigationDrawer, so this listener replaces any navigation click
        // listener set there.
        taltaTo.toolbar.setNavigationOnClickListener { view -> onNavigateClick(view) }

        // Only on first creation, so a recreated activity does not stack a second
        // ContentCardsFragment over the restored one.
        if (savedInstanceState == null) {
            navigator.to(ContentCardsFragment())
                    .withContainer(R.id.fragment_container_braze_inbox)
                    .noPush()
                    .navigate()
        }
    }
}
