/*
 * A fake UmListManager records the offset and tag of each filtered fetch and keeps its callback
 * without answering, so the test decides when and how each page arrives. The fake is put into
 * BeansContainer's private static instance by reflection, which is where the adapter looks it up.
 * It is removed after each test.
 */
package com.evtetec.messaging.mobile.android.lib.ui.adapter

import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.evtetec.messaging.mobile.android.lib.config.BeansContainer
import com.evtetec.messaging.mobile.android.lib.manager.Callback
import com.evtetec.messaging.mobile.android.lib.manager.UMListSearchFilter
import com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager
import com.evtetec.messaging.mobile.android.lib.manager.UmListManager
import com.evtetec.messaging.mobile.android.lib.model.list.BuList
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The subscription lists' infinite scroll: each page is asked for after the rows already shown, with the list
 * view's search tag (none when it has no tag).
 */
@RunWith(RobolectricTestRunner::class)
class BuListAdapterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each entry here pairs with the callback at the same index in answers.
     */
    private val asked = mutableListOf<Pair<Int, String>>()
    private val answers = mutableListOf<Callback<BuListPage>>()

    private fun useLists() {
        val lists = object : UmListManager {
            override fun fetchListsById(listId: String, callback: Callback<BuList>) {}

            override fun fetchListDataFiltered(filter: UMListSearchFilter, callback: Callback<BuListPage>) {
                asked += filter.offset to filter.tag
                answers += callback
            }
        }
        val beans = HashMap<Class<*>, Any?>().apply { put(UmListManager::class.java, lists); put(UmGuestManager::class.java, null) }
        // UmGuestManager is mapped to null so its lookup finds an entry but no manager.
        BeansContainer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, BeansContainer(beans))
    }

    @After
    fun dropBeans() {
        // Resetting the singleton keeps the fake from leaking into later tests.
        BeansContainer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theNextPageIsAskedForAfterTheRowsShownAndWithTheSearchTag() {
        useLists()
        val adapter = BuListAdapter(context, null, "parks")
        // The first request is made here, at offset 0.
        adapter.init()
        // The page holds two records and says more exist, so scrolling may ask for another page.
        answers[0].onSuccess(Gson().fromJson("""{"hasMoreRecords":true,"records":[{"externalId":"1","name":"Offers"},
            {"externalId":"2","name":"News"}]}""", BuListPage::class.java))
        // Position 1 is the last of the two rows shown, and reaching it asks for the next page at
        // offset 2.
        adapter.getView(1, null, FrameLayout(context))
        // A view with a null tag sends its request with an empty tag.
        BuListAdapter(context, null, null).init()

        assertEquals(listOf(0 to "parks", 2 to "parks", 0 to ""), asked)
    }
}
