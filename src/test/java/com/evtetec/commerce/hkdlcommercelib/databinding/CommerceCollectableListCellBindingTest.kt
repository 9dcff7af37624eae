/*
 * Inflates the collectibles list row, binds a CollectableListItem through the generated
 * CommerceCollectableListCellBindingImpl and reads the views back. The section helper builds
 * sections of three collectibles where only the achieved count and the finished flag change, so
 * each test checks just the mark's visibility and the percentage colour. executePendingBindings
 * runs the binding at once, so the assertions see the bound values straight away.
 */
package com.evtetec.commerce.hkdlcommercelib.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A row of the collectibles list: its name, play button and percentage come from the section;
 * the achievement mark shows only for a finished section, and the percentage is grey until one
 * collectible is achieved.
 */
@RunWith(RobolectricTestRunner::class)
class CommerceCollectableListCellBindingTest {

    /**
     * The row is inflated from this context, so it carries an AppCompat light theme.
     */
    private val context: Context = ApplicationProvider.getApplicationContext<Context>().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    /**
     * The percentage is built as "achieved/3" to match maxNumberOfCollectablesShown, so achieved 3
     * gives "3/3".
     */
    private fun section(achieved: Int, finished: Boolean) = CollectableListItem(
        title = "Frozen memories", cardImageUrl = "", detailImageUrl = "", description = "",
        displayOrder = 1, isVisible = true, isAvailable = true, scope = "public", actionLink = "",
        requestLogin = false, maxNumberOfCollectablesShown = 3,
        achieved = achieved, percentage = "$achieved/3", isFinished = finished, playButtonText = "Play"
    )

    /**
     * The Impl is built directly on the inflated root with an empty DataBindingComponent, so no
     * mapper lookup through DataBindingUtil is involved.
     */
    private fun bind(item: CollectableListItem): CommerceCollectableListCellBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.commerce_collectable_list_cell, null)
        return CommerceCollectableListCellBindingImpl(object : DataBindingComponent {}, root).apply {
            section = item
            executePendingBindings()
        }
    }

    @Test
    fun finishedSectionShowsItsMarkAndBluePercentage() {
        // All 3 of 3 are achieved and the section is finished, so the mark shows and the
        // percentage takes hyperion_blue_700.
        val cell = bind(section(achieved = 3, finished = true))

        assertEquals("Frozen memories", cell.sectionName.text.toString())
        assertEquals("Play", cell.playButton.text.toString())
        assertEquals("3/3", cell.percentTextView.text.toString())
        assertEquals(View.VISIBLE, cell.achievement.visibility)
        assertEquals(ContextCompat.getColor(context, R.color.hyperion_blue_700), cell.percentTextView.currentTextColor)
    }

    @Test
    fun sectionNotStartedHidesTheMarkAndGreysThePercentage() {
        // No collectible is achieved, so the percentage is grey400, and the unfinished section
        // hides the mark as GONE rather than INVISIBLE.
        val cell = bind(section(achieved = 0, finished = false))

        assertEquals(View.GONE, cell.achievement.visibility)
        assertEquals(ContextCompat.getColor(context, R.color.grey400), cell.percentTextView.currentTextColor)
    }
}
