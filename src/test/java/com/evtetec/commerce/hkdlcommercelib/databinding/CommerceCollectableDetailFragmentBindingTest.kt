package com.evtetec.commerce.hkdlcommercelib.databinding

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The collectible's detail page as CollectableDetailFragment gets it: DataBindingUtil finds its
 * binding through the app-wide mapper, which hands the layout on to commerce's mapper; the
 * section's title, description (CMS markup shown as text) and percentage fill the page.
 */
@RunWith(RobolectricTestRunner::class)
class CommerceCollectableDetailFragmentBindingTest {

    private val context: Context = ApplicationProvider.getApplicationContext<Context>().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    @Test
    fun detailPageBindsTheSectionThroughTheAppMapper() {
        val binding = DataBindingUtil.inflate<CommerceCollectableDetailFragmentBinding>(
            LayoutInflater.from(context), R.layout.commerce_collectable_detail_fragment, null, false
        )
        binding.section = CollectableListItem(
            title = "Frozen memories", cardImageUrl = "", detailImageUrl = "",
            description = "Find <b>all</b> badges", displayOrder = 1, isVisible = true,
            isAvailable = true, scope = "public", actionLink = "", requestLogin = false,
            maxNumberOfCollectablesShown = 3, percentage = "2/3"
        )
        binding.executePendingBindings()

        assertEquals("Frozen memories", binding.textViewTitle.text.toString())
        assertEquals("Find all badges", binding.textViewDesc.text.toString())
        assertEquals("2/3", binding.textViewPercentage.text.toString())
    }
}
