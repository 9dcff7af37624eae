/*
 * Drives the option picker dialog inside a FragmentActivity. The first test sets the least and the
 * most choices to 2 and starts with option 0 chosen. Done does nothing with one choice. Tapping 2
 * and then 1 drops the oldest choice, 0, and Done returns [1, 2] and closes the dialog. The second
 * test recreates the activity while the dialog is showing and expects the fragment to be gone.
 */
package com.evtetec.hkdluilib.view.optionpickerdialog

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evtetec.hkdluilib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ui kit's option picker dialog: it opens with its default choices; at the most choices a new tap replaces
 * the oldest one, Done does nothing below the fewest, and it hands back the choices in option order. Made again by
 * the system (a rotation), it has no options or callback to show and closes.
 */
@RunWith(RobolectricTestRunner::class)
class OptionPickerDialogFragmentTest {

    @Test
    fun atTheMostChoicesATapReplacesTheOldestAndDoneWaitsForTheFewest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed: List<Int>? = null
        val model = OptionPickerDialogDisplayModel(title = "Sauces", list = listOf("Ketchup", "Mustard", "Mayonnaise"),
            defaultSelectedIndexList = listOf(0), maxSelection = 2, minSelection = 2, doneText = "Done")
        // The lambda stores the returned list, so null means the callback has not run.
        val picker = OptionPickerDialogFragment(model) { confirmed = it }
        picker.show(activity.supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = picker.requireDialog()
        val options = dialog.findViewById<LinearLayout>(R.id.optionContainer)
        // Option rows are the container's children in list order, one per option.
        fun option(index: Int) = options.getChildAt(index) as OptionItemView
        val done = dialog.findViewById<TextView>(R.id.done)
        assertEquals("Sauces", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(3, options.childCount)

        done.performClick()
        assertNull(confirmed)

        // The click goes to each row's first child, which is the part that takes taps.
        option(2).getChildAt(0).performClick()
        option(1).getChildAt(0).performClick()
        assertFalse(option(0).isSelectedOption)
        assertTrue(option(1).isSelectedOption && option(2).isSelectedOption)

        done.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aPickerOpenWhenTheScreenRotatesClosesInsteadOfFailing() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val model = OptionPickerDialogDisplayModel(title = "Sauces", list = listOf("Ketchup", "Mustard"),
            defaultSelectedIndexList = listOf(0), maxSelection = 1, minSelection = 1, doneText = "Done")
        OptionPickerDialogFragment(model) {}.show(controller.get().supportFragmentManager, "options")
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation rebuilds the fragment without the model and callback that were passed to its
        // constructor.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // No fragment under the tag means the rebuilt picker removed itself.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("options"))
    }
}
