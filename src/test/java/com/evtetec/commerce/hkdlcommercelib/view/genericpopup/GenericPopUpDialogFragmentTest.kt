/*
 * Shows GenericPopUpDialogFragment on a FragmentActivity, recreates the activity as a rotation
 * would, then finds the fragment again by its tag and reads the title and confirm button of its
 * dialog.
 */
package com.evtetec.commerce.hkdlcommercelib.view.genericpopup

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.checkout.CheckoutPopUpType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The checkout's pop-up dialog: the fragment manager makes it again after a rotation (or a restored process), and
 * the new one shows the same texts.
 */
@RunWith(RobolectricTestRunner::class)
class GenericPopUpDialogFragmentTest {

    @Test
    fun aPopUpOpenWhenTheScreenRotatesIsShownAgainWithItsTexts() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val model = GenericPopUpDialogDisplayModel(type = CheckoutPopUpType.LeaveCheckoutPage, title = "Leave checkout?",
            contentList = listOf("Your basket is kept."), confirmButtonText = "Leave")
        GenericPopUpDialogFragment(model).show(controller.get().supportFragmentManager, "popUp")
        // Idling commits the pending show so the dialog fragment is in place before the activity
        // is recreated.
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment manager rebuilds the dialog fragment on recreation, so the one found below
        // is a new instance under the same tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val popUp = controller.get().supportFragmentManager.findFragmentByTag("popUp") as GenericPopUpDialogFragment
        val dialog = popUp.requireDialog()
        assertEquals("Leave checkout?", dialog.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Leave", dialog.findViewById<TextView>(R.id.confirmButton).text.toString())
    }
}
