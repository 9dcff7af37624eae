package com.evtetec.id.android.localdata

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The LightBox page's local data requests: a list of keys asks for their values (each starts
 * empty), a data object stores values (JSON nulls as ""), a callback names the page function to
 * answer; text that is no JSON object, or neither keys nor data, is refused.
 */
@RunWith(RobolectricTestRunner::class)
class DIDLocalDataTest {

    @Test
    fun keysAskForValuesAndDataStoresThem() {
        val request = DIDLocalData("""{"callback":"onData","keys":["a","b","a"]}""")
        assertTrue(request.hasCallback())
        assertEquals("onData", request.callback)
        assertEquals(setOf("a", "b"), request.data.keys().asSequence().toSet())
        assertEquals("", request.data.getString("a"))

        val stored = DIDLocalData("""{"data":{"a":"1","b":null}}""")
        assertFalse(stored.hasCallback())
        assertEquals("1", stored.data.getString("a"))
        assertEquals("", stored.data.getString("b"))

        val byKeys = DIDLocalData.getDataWithKeys("x")
        assertEquals(listOf("x"), byKeys.data.keys().asSequence().toList())
    }

    @Test
    fun textThatIsNoRequestIsRefused() {
        for (bad in listOf("not json", """{"callback":"f"}""", """["a"]""")) {
            try {
                DIDLocalData(bad)
                throw AssertionError("accepted $bad")
            } catch (expected: DIDLocalData.LocalDataException) {
            }
        }
    }
}
