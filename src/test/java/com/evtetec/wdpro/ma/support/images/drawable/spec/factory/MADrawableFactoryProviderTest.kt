/*
 * Checks that MADrawableFactoryProvider picks a factory by the spec's class from the map it is
 * given. When no factory is bound, create returns null and the provider reports
 * MADrawableSpecMissingBindingException through the CrashHelper. Here the map binds only
 * MAColorDrawableSpec to MAColorDrawableFactory, and the helper collects reports into recorded.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.support.images.drawable.spec.MADrawableSpecMissingBindingException
import kotlinx.parcelize.Parcelize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MADrawableFactoryProviderTest {

    /**
     * Has no entry in the provider's map, so creating it takes the missing-binding path.
     */
    @Parcelize
    private class UnboundSpec : MADrawableSpec

    private val recorded = mutableListOf<Throwable>()
    private val provider = MADrawableFactoryProvider(
        object : CrashHelper() {
            override fun recordHandledException(throwable: Throwable) {
                recorded += throwable
            }
        },
        mapOf(MAColorDrawableSpec::class.java to MAColorDrawableFactory())
    )

    @Test
    fun aSpecIsDrawnByTheFactoryBoundToItsClass() {
        val drawable = provider.create(MAColorDrawableSpec(Color.RED)) as ColorDrawable
        assertEquals(Color.RED, drawable.color)
        // A spec with a bound factory must report nothing.
        assertTrue(recorded.isEmpty())
    }

    @Test
    fun aSpecWithNoFactoryGivesNothingAndIsReported() {
        assertNull(provider.create(UnboundSpec()))
        assertTrue(recorded.single() is MADrawableSpecMissingBindingException)
    }
}
