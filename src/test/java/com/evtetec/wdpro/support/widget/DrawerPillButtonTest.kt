/*
 * Checks the order of work when a checkable DrawerPillButton is clicked: the button is already
 * selected by the time its click listener runs, so the listener reads the new state.
 */
package com.evtetec.wdpro.support.widget

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.support.views.DebouncedClickListener
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pill of the filters' single-choice groups (FilterGroupView): a tap selects it and reaches the group's listener. */
@RunWith(RobolectricTestRunner::class)
class DrawerPillButtonTest {

    @Test
    fun aTappedCheckablePillWithAClickListenerIsSelectedBeforeTheListenerRuns() {
        val button = DrawerPillButton(ApplicationProvider.getApplicationContext())
        button.setCheckedModeEnabled(true)
        var selectedWhenClicked = false
        // Uses the default interval. The single performClick below is the first tap on this
        // listener, so it is not dropped.
        button.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                selectedWhenClicked = v.isSelected
            }
        })
        button.performClick()
        assertTrue(button.isSelected)
        assertTrue(selectedWhenClicked)
    }
}
