package com.evtetec.wdpro.ticketsandpasses.ui.adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.ticketsandpasses.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The passport information list under the tickets and passes: one content row per title, the
 * gray line under the third group only (also on a recycled row), hiding and restoring the
 * content, and the expand callback with the group's title.
 */
@RunWith(RobolectricTestRunner::class)
class PassportInfoAdapterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val parent = FrameLayout(context)

    private fun adapter() = PassportInfoAdapter(
        context,
        mutableListOf("Forget", "Renew", "Legal"),
        mutableListOf("forget text", "renew text", "legal text")
    )

    private fun line(row: View) = row.findViewById<View>(R.id.passport_info_bottom_gray_line).visibility

    @Test
    fun grayLineOnlyUnderTheThirdGroupEvenOnARecycledRow() {
        val adapter = adapter()
        val first = adapter.getChildView(0, 0, true, null, parent)
        assertEquals(View.GONE, line(first))
        // The row of group 0 comes back for group 2: its line shows again, with group 2's text.
        val third = adapter.getChildView(2, 0, true, first, parent)
        assertEquals(View.VISIBLE, line(third))
        assertEquals("legal text", third.findViewById<TextView>(R.id.txt_passport_info_content).text.toString())
    }

    @Test
    fun hiddenContentHasNoGroupsAndIsRestoredOnce() {
        val adapter = adapter()
        adapter.showPassportInfoContent(false)
        assertEquals(0, adapter.groupCount)
        adapter.showPassportInfoContent(true)
        adapter.showPassportInfoContent(true)
        assertEquals(3, adapter.groupCount)
        assertEquals("renew text", adapter.getChild(1, 0))
    }

    @Test
    fun expandingAGroupReportsItsTitle() {
        val adapter = adapter()
        val expanded = mutableListOf<String>()
        adapter.onGroupExpanded(0)
        adapter.setOnGroupExpandedListener { expanded.add(it) }
        adapter.onGroupExpanded(1)
        assertEquals(listOf("Renew"), expanded)
    }
}
