/*
 * Hosts one of three health screens in a stack-type activity. createIntent stores a HealthScreen
 * value as a serializable extra. On first creation, onCreate maps it to the matching fragment and
 * places it in the fragment container, and Back closes the whole activity.
 */
package com.evtetec.wdpro.park.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.about.HealthAdvisoryFragment
import app.about.HealthGuidelinesFragment
import app.about.HealthThankYouFragment
import app.di4.ViewResources
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.support.activities.ScreenTypeActivity

class HealthCheckActivity : ScreenTypeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, so recreation does not stack a duplicate.
        synchronized(this) {
            if (savedInstanceState == null) {
                // A missing extra or an unknown value falls through to the guidelines screen.
                val fragment = when (intent.getSerializableExtra(HealthScreenArgument)) {
                    HealthScreen.GUIDELINES -> HealthGuidelinesFragment()
                    HealthScreen.ADVISORY -> HealthAdvisoryFragment.newInstance()
                    HealthScreen.THANK_YOU -> HealthThankYouFragment()
                    else -> HealthGuidelinesFragment()
                }
                navigator.toFragment(fragment)
                    .withContainer(ViewResources.fragment_container)
                    .navigate()
            }
        }
    }

    /**
     * Back finishes the activity directly instead of popping fragments first.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        private const val HealthScreenArgument = "HealthScreenArgument"
        @JvmStatic
        @Synchronized
        fun createIntent(context: Context, healthScreen: HealthScreen): Intent {
            val intent = Intent(context, HealthCheckActivity::class.java)
            intent.putExtra("valdelio_extra_activity_type", ScreenType.STACK)
            intent.putExtra(HealthScreenArgument, healthScreen)
            return intent
        }
    }

    enum class HealthScreen {
        GUIDELINES, ADVISORY, THANK_YOU
    }
}
