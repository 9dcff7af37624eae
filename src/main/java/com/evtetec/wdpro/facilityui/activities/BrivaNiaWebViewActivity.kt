package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.support.activities.BaseStackActivity
import app.dashboard.res.StringResources
import app.facility.map2.BrivaNiaWebViewFragment

class BrivaNiaWebViewActivity : BaseStackActivity() {

    /**
     * Factory method to return an Intent for launching this Activity with a web view
     *
     * @param context Usually the current Activity; may be an Application context
     * @param title The web view title
     * @param url The URL to display
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context, title: String, url: String): Intent =
                Intent(context, BrivaNiaWebViewActivity::class.java)
                        .apply {
                            // These keys must match the reads in onCreate.
                            putExtra("webViewTitleExtra", title)
                            putExtra("webViewUrlExtra", url)
                        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and fragment are set only on first creation, so recreation keeps the restored
        // fragment instead of navigating to it twice.
        if (savedInstanceState == null) {
            intent.extras?.getString("webViewTitleExtra")?.also {
                // The spoken description wraps the title in a localized string rather than reading
                // the bare title.
                val contentDesc = getString(StringResources.accessibility_park_hours_web_view_title, it)
                setTitleAndContentDescription(it, contentDesc)
            }
            // With no URL extra, no fragment is shown, although the title is still set.
            intent.extras?.getString("webViewUrlExtra")?.also {
                val request = FragmentNavigationEntry.Builder(BrivaNiaWebViewFragment.newInstance(it)).noPush().build()
                navigator.navigate(request)
            }
        }
    }
}
