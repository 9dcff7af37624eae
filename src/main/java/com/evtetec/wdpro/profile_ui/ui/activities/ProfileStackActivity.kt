/*
 * Stack activity that is launched with the BAYMAX_SCREEN design and, when created, navigates to a
 * fragment passed in as a pending navigation extra. It always reports the same screen design and
 * passes dismiss tracking on to avatar fragments.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarDismissListener
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils
import com.evtetec.wdpro.support.activities.BaseStackActivity

public open class ProfileStackActivity : BaseStackActivity(), ScreenBaymaxDesign {

    companion object {
        /**
         * Extra key for intent extra:  FragmentNavigationEntry
         */
        const val PENDING_NAVIGATION = "pending_navigation"

        @JvmStatic
        fun createDefaultIntent(context: Context, pendingNavigation: FragmentNavigationEntry? = null): Intent {
            val intent = Intent(context, ProfileStackActivity::class.java)

            if (pendingNavigation != null) {
                intent.putExtra(PENDING_NAVIGATION, pendingNavigation)
            }

            // The design extra is always BAYMAX_SCREEN, which matches getScreenDesign; no bottom
            // bar flag is written.
            intent.putExtra("ProfileBaymaxDesign.ScreenBaymaxConfigKey", ScreenBaymaxDesign.Type.BAYMAX_SCREEN)

            return intent
        }
    }

    private var bottomBarView: View? = null
    private var snowballNavigationUtils: NavigationUtils? = null

    public override fun getBottomBarView(): View? {
        return bottomBarView
    }

    override fun getNavigator(): Navigator {
        return navigator
    }

    public override fun getScreenDesign(): ScreenBaymaxDesign.Type = ScreenBaymaxDesign.Type.BAYMAX_SCREEN

    public override fun getSnowballNavigationUtils(): NavigationUtils? {
        return snowballNavigationUtils
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null, and then no fragment is pushed from this path.
        val pendingNavigation = intent.getParcelableExtra<FragmentNavigationEntry>(PENDING_NAVIGATION)

        if (pendingNavigation != null) {
            // The entry's target must be a Fragment; any other type makes the cast throw
            // ClassCastException.
            navigator.to(pendingNavigation.target as Fragment)
                    .build()
                    .navigate()
        }
    }

    override fun trackDismiss() {
        // Only fragments that implement AvatarDismissListener are notified; the safe cast skips
        // the rest, and an empty fragment list does nothing.
        supportFragmentManager.fragments.forEach { (it as? AvatarDismissListener)?.onAvatarDismiss() }
    }
}
