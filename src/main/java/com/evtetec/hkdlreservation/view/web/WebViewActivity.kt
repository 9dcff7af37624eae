package com.evtetec.hkdlreservation.view.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.android.support.DaggerAppCompatActivity

/**
 * Shows a page that the scanner routes as a web view: a closing toolbar over the page.
 */
class WebViewActivity : DaggerAppCompatActivity() {

    companion object {
        const val KEY_URL = "url"

        fun createIntent(context: Context, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(KEY_URL, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(KEY_URL)
        setContent {
            WebViewContent(url)
        }
    }
}
