package com.evtetec.hkdluilib.view.imagecard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOrderHistoryItemBinding
import com.evtetec.hkdluilib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ui kit's image row as an order of the order history lists shows its items (the row layout that both order
 * history adapters inflate): the first three item images, then a card that counts the rest.
 */
@RunWith(RobolectricTestRunner::class)
class ImageCardListViewTest {

    @Test
    fun anOrderRowShowsTheFirstImagesAndACardCountingTheRest() {
        val row = CommerceOrderHistoryItemBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext<Context>()))

        row.imageCardList.bind(ImageCardListDisplayModel(itemList = List(5) { ImageCardDisplayModel(drawable = ColorDrawable(Color.RED)) }))

        val cards = row.imageCardList.getChildAt(0) as ViewGroup
        assertEquals(4, cards.childCount)
        (0 until 3).forEach { assertNotNull(cards.getChildAt(it).findViewById<ImageView>(R.id.image)) }
        assertEquals("+2", cards.getChildAt(3).findViewById<TextView>(R.id.text).text.toString())
    }
}
