/*
 * Offers a screen for typing a deep link and handing it to the app's navigator. onCreate shows the
 * configured scheme followed by "://" as a label, then wires the launch button to
 * onLaunchButtonClicked.
 */
package com.evtetec.wdpro.park.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di4.Layouts
import app.di4.StringResources
import app.di4.ViewResources
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.deeplink.navigateToDeepLink
import com.evtetec.wdpro.support.util.KeyboardUtil.hideKeyboard
import com.evtetec.wdpro.support.views.HyperionButton

class DeeplinkLauncherActivity : CommonsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_deeplink_launcher)
        val tvSchema = findViewById<TextView>(ViewResources.tv_deeplink_schema)
        tvSchema.text = String.format("%s://", getString(StringResources.deeplink_schema))

        val launchDeepLinkButton = findViewById<HyperionButton>(ViewResources.launch_button)
        launchDeepLinkButton.setOnClickListener(this@DeeplinkLauncherActivity::onLaunchButtonClicked)
    }

    /**
     * The keyboard is hidden first. The field text is then passed unchanged, including an empty
     * string, to navigateToDeepLink.
     */
    private fun onLaunchButtonClicked(view: View) {
        hideKeyboard(this)
        val deeplink = (findViewById<View>(ViewResources.txt_deeplink) as EditText).text.toString()

        /*
         * Attempt navigation
         */
        navigator.navigateToDeepLink(this, deeplink)
    }
}
