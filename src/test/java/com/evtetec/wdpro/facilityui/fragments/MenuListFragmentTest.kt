/*
 * Decodes a menus JSON answer with GsonDecoder and adds MenuListFragment for the first menu to a
 * bare FragmentActivity. Each adapter position is then bound by hand and its row text is read. The
 * expected view types show the order of a group header, its items and a closing disclaimer.
 */
package com.evtetec.wdpro.facilityui.fragments

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.facility.model.Menus
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.httpclient.Decoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One tab of the dining menu screen: a menu of the menus service, as its page lists it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuListFragmentTest {

    /**
     * There is one menu with two groups. The first names its entries with MobileShort and prices
     * per serving and per bottle. The second is an alcoholic beverage group named with MobileLong
     * and priced per glass and per bottle.
     */
    private val answer = """{"facilityId":"f1","menus":[{"id":"m1","menuType":"Lunch","menuGroups":[
        {"names":{"MobileShort":"Mains"},"menuItems":[
            {"names":{"MobileShort":"Char siu rice"},"prices":{"PerServing":{"withoutTax":88.5},"PerBottle":{"withoutTax":300}}}]},
        {"menuGroupType":"Alcoholic Beverage","names":{"MobileLong":"Wine"},"menuItems":[
            {"names":{"MobileLong":"House red"},"prices":{"PerGlass":{"withoutTax":68},"PerBottle":{"withoutTax":320}}}]}]}]}"""

    @Test
    fun aMenuPageListsEachGroupWithItsItemsAndPrices() {
        // The decoder returns a general type, so the result is cast to Menus.
        val menus = Decoder.GsonDecoder().decode(answer.byteInputStream(), Menus::class.java) as Menus
        val menu = menus.menus[0]
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its list exists for findViewById right
        // below.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MenuListFragment.newInstance(menu, menu.menuType)).commitNow()

        @Suppress("UNCHECKED_CAST")
        val adapter = activity.findViewById<RecyclerView>(R.id.menu_list).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The recycler is never laid out here, so each row comes from creating a holder under a
        // throwaway FrameLayout parent and binding it at its position.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
                .also { adapter.onBindViewHolder(it, position) }.itemView
        }
        // This helper reads the text of a child TextView, found by its id.
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        // groups, items, then the disclaimer
        assertEquals(listOf(0, 1, 0, 1, 2), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // Rows 0 and 2 are group headers, one named by MobileShort and the other by MobileLong.
        assertEquals("Mains", rows[0].text(R.id.txt_title_meal))
        assertEquals("Wine", rows[2].text(R.id.txt_title_meal))
        // a price per serving is the one price shown, whatever else the item has
        assertEquals("Char siu rice", rows[1].text(R.id.txt_dish))
        // 88.5 becomes "$88" and ".50". The per-bottle price of 300 on this item is not shown.
        assertEquals("$88" to ".50", rows[1].text(R.id.txt_dish_price) to rows[1].text(R.id.txt_dish_cents))
        assertEquals(View.VISIBLE to View.GONE, rows[1].findViewById<View>(R.id.regular_price).visibility to rows[1].findViewById<View>(R.id.wine_price).visibility)
        // a glass and a bottle price are both shown, in the wine prices
        assertEquals("House red", rows[3].text(R.id.txt_dish))
        // 68 becomes "$68" and ".00", and 320 becomes "$320" and ".00".
        assertEquals(listOf("$68", ".00", "$320", ".00"),
            listOf(R.id.txt_glass_price, R.id.txt_glass_cents, R.id.txt_bottle_price, R.id.txt_bottle_cents).map { rows[3].text(it) })
        assertEquals(View.GONE to View.VISIBLE, rows[3].findViewById<View>(R.id.regular_price).visibility to rows[3].findViewById<View>(R.id.wine_price).visibility)
    }
}
