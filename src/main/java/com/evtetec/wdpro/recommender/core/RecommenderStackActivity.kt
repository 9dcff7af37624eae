/*
 * Hosts the recommender screens: closing the activity plays a pull-down exit animation, and
 * fragments that implement BackPressListener get the first chance to handle back presses. Extras
 * from a new intent are handed to a PreplanningFragment found in the fragment manager. When the
 * activity is recreated from saved state, crashHelper records a handled exception.
 */
package com.evtetec.wdpro.recommender.core

import android.content.Intent
import android.os.Bundle
import app.backpress.BackPressListener
import app.guide.ValdelioProvider
import app.resources2.AnimationResources
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalFoundationStackActivity
import app.detailmap.RecommenderComponentProvider
import recommender.ui2.PreplanningFragment

class RecommenderStackActivity : DaggerOptionalFoundationStackActivity(), ValdelioProvider {
    /**
     * The transition is set after super.finish(). It passes do_nothing as the entering animation
     * and pull_down_to_bottom as the exiting one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimationResources.do_nothing, AnimationResources.pull_down_to_bottom)
    }

    private lateinit var prePlanningFragment: PreplanningFragment

    /**
     * Fragments are asked in the fragment manager's list order. The first BackPressListener that
     * returns true ends the loop, so later fragments and the default handling never see that
     * press. The default handling runs only when no fragment consumes the press.
     */
    override fun onBackPressed() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BackPressListener && fragment.onBackPressed()) {
                // back press consumed, don't propagate it
                return
            }
        }
        super.onBackPressed()
    }

    override fun getValdelioConfig(): Navigator = maNavigator


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as RecommenderComponentProvider).contract
        throw NullPointerException()
    }

    /**
     * The fragment is looked up again on every intent. If none is found, the field keeps any
     * earlier value. The isInitialized check keeps the lateinit field from being read before any
     * fragment was found. The extras are passed on as they are, even when null.
     */
    override fun onNewIntent(intent: Intent) {
        supportFragmentManager.fragments.filterIsInstance<PreplanningFragment>().firstOrNull()?.let { prePlanningFragment = it }
        if (::prePlanningFragment.isInitialized) {
            prePlanningFragment.restoreMerlinStep(intent.extras)
        }
        super.onNewIntent(intent)
    }

    /**
     * A non-null savedInstanceState means the activity is being recreated. That case is only
     * recorded as a handled exception, and startup carries on.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState != null) {
            crashHelper.recordHandledException(Exception("RecommenderStackActivity is trying to restore"))
        }
    }

    companion object
}
