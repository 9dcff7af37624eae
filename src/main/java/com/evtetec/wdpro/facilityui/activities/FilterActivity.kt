/*
 * Lets the user edit a FilterState passed in the intent by hosting a FilterFragment as the root
 * screen. When the fragment reports a final selection, the activity returns that state to its
 * caller under "result_filter_state" and closes with a slide-down transition.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dashboard.res.AnimationResources
import app.dashboard.res.LayoutIds
import app.beldelin.FilterFragment
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState

class FilterActivity : CommonsBaseActivity(), FilterFragment.FilterSelectionListener {

    companion object {

        @JvmStatic
        fun newIntent(context: Context, filterState: FilterState): Intent {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra("filter_state", filterState)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_base)

        if (savedInstanceState == null) {
            // If the extra is missing, no fragment is added and the base layout stays empty.
            if (intent.getSerializableExtra("filter_state") != null) {
                val filterState = intent.getSerializableExtra("filter_state") as FilterState
                val fragment = FilterFragment.newInstance(filterState, false)
                navigator.toFragment(fragment)
                    .noPush()
                    .navigate()
            }
        }
    }

    override fun onFilterStateSelected(filterState: FilterState?) {
        // A null selection closes the screen without setting a result, so the caller gets the
        // default RESULT_CANCELED.
        if (filterState != null) {
            setResult(RESULT_OK, Intent().putExtra("result_filter_state", filterState))
        }
        finish()
        // Called after finish so the closing animation replaces the default one.
        overridePendingTransition(AnimationResources.do_nothing, AnimationResources.pull_down_to_bottom)
    }

    /**
     * Changes to single filters are ignored here; only the final state from onFilterStateSelected
     * matters.
     */
    override fun onFilterSelected(filter: Any) {}

    override fun onFilterDeselected(filter: Any) {}

    override fun onFilterDismissed() {}

    override fun onFiltersCleared() {}
}
