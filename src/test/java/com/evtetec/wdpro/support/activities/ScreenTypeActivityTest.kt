/*
 * Checks how a ScreenTypeActivity opened with ScreenType.STACK behaves. StackScreen sets a theme
 * and an analytics proxy that records tracked actions, and then lets the base class build the
 * stack layout. The first test checks that back first pops the fragment back stack, then finishes
 * the screen and tracks "Dismiss". The second checks that, with the confirm panel enabled, back
 * opens a dialog: its negative button keeps the screen and its positive button finishes it.
 */
package com.evtetec.wdpro.support.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.widget.TaltaTo
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ScreenTypeActivityTest {

    /** A screen that the navigator opens as a stack (the extra that IntentNavigationEntry.Builder.withScreenType puts). */
    class StackScreen : ScreenTypeActivity() {
        /**
         * Records the first argument of each trackAction call, in order.
         */
        val actions = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            // Every proxied call returns null; only trackAction is recorded.
            analyticsHelper = Proxy.newProxyInstance(
                AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)
            ) { _, method, args ->
                if (method.name == "trackAction") actions += args[0] as String
                null
            } as AnalyticsHelper
            // Theme and analytics are set before super.onCreate, so the base class can use them
            // while it builds the screen.
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * setup() takes the activity through create, start and resume with the STACK extra, which
     * decides its screen type.
     */
    private fun stackScreen(): StackScreen = Robolectric.buildActivity(
        StackScreen::class.java,
        Intent().putExtra(IntentNavigationEntry.EXTRA_ACTIVITY_TYPE, ScreenType.STACK)
    ).setup().get()

    @Test
    fun aStackScreenHasTheHeaderAndBackPopsItsFragmentsBeforeItCloses() {
        val screen = stackScreen()
        assertEquals(ScreenType.STACK, screen.type)
        // In a stack screen the component's toolbar is the layout's R.id.toolbar view, and there
        // is no bottom bar, so getBottomBar throws.
        assertSame(screen.findViewById<TaltaTo>(R.id.toolbar), screen.stackComponent.toolbar)
        assertThrows(UnsupportedOperationException::class.java) { screen.getBottomBar() }

        // The commit is asynchronous; idling the looper applies it, so the back stack holds one
        // entry before back is pressed.
        screen.supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, Fragment()).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
        // The first back pops that entry and leaves the screen open.
        screen.onBackPressed()
        assertEquals(0, screen.supportFragmentManager.backStackEntryCount)
        assertFalse(screen.isFinishing)

        // With an empty back stack, back finishes the screen and tracks "Dismiss" exactly once.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(listOf("Dismiss"), screen.actions)
    }

    @Test
    fun withTheConfirmPanelOnBackAsksAndOnlyLeaveCloses() {
        val screen = stackScreen()
        (screen.stackComponent as StackComponent).enableConfirmPanel()

        screen.onBackPressed()
        val stay = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The negative button closes the dialog and keeps the screen. Idling runs anything the
        // click posted before isFinishing is checked.
        stay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)

        screen.onBackPressed()
        val leave = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Only the positive button finishes the screen.
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
    }
}
