package com.evtetec.wdpro.mmdp.changetheme.custom.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import javax.inject.Named

/**
 * This class looks if the view should grow its shadow.
 * It should whenever the first recycler child is not entirely visible.
 * The role of this class is to assign the correct fixed elevation values
 */
class HeaderShadowBehavior @Inject constructor(
    @Named("ELEVATION_WHEN_CHILD_UNDER") private val elevationWhenChildUnder: Float,
    @Named("ELEVATION_WHEN_NOTHING_BELLOW") private val elevationWhenNothingUnder: Float
) {
    companion object {
        /**
         * Anything other than 0 counts as scrolled. findFirstCompletelyVisibleItemPosition returns
         * NO_POSITION (-1) when no item is fully visible, including an empty list, so that case
         * also gets elevationWhenChildUnder.
         */
        val FIRST_RECYCLER_VIEW_CHILD_POSITION = 0
    }

    /**
     * Called whenever a recycler view is scrolled
     */
    fun onRecyclerScrolled(generalListLayoutManager: LinearLayoutManager, viewToIncreaseShadowOn: View) {
        // if the first top child is already fully visible, there is no need for a mayor shadow
        if (FIRST_RECYCLER_VIEW_CHILD_POSITION != generalListLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            // increase if it is not possible to see the top of the list
            viewToIncreaseShadowOn.elevation = elevationWhenChildUnder
        } else {
            // remove if you can see the whole header
            viewToIncreaseShadowOn.elevation = elevationWhenNothingUnder
        }
    }
}
