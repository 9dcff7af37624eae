package com.evtetec.commerce.hkdlcommercelib.features.textinstuction

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.evtetec.commerce.hkdlcommercelib.CommerceShopTest
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The shop's text pages (terms, cancellation policy: TextInstructionFragment on the commerce graphs) as the page's
 * factory builds their view model from the app's commerce component: the page shows the web store text it is opened
 * with as it is, and a file the store does not hold shows the system error view with no text.
 */
class TextInstructionViewModelTest : CommerceShopTest() {

    private fun TextInstructionViewModel.open(url: String) {
        getTextFromUrl(url)
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (isLoading.value && System.currentTimeMillis() < end)
    }

    @Test
    fun thePageShowsTheStoresTextAndTheSystemErrorViewForAFileTheStoreDoesNotHold() {
        val terms = "<p>Tickets are not refundable.</p>\nSee the park rules."
        shop.coreApi.putStoreFile("/dpa/tnc.html", terms)
        app.join(shop)
        val page = TextInstructionViewModel.factory.create(TextInstructionViewModel::class.java,
            MutableCreationExtras().apply { set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, app) })

        page.open("${shop.server.baseUrl()}webc/store/dpa/tnc.html")
        assertEquals(terms, page.content.value)
        assertNull(page.emptyViewStatus.value)

        page.open("${shop.server.baseUrl()}webc/store/dpa/none.html")
        assertEquals("", page.content.value)
        assertEquals(EmptyStatus.SystemError, page.emptyViewStatus.value)
    }
}
