package app.start

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.di4.StringResources
import app.di4.ViewResources
import app.facility.map2.FacilityMapFragment3
import app.map3.BaiduMapPresenter
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.activities.MapPermissionActivity
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity
import com.evtetec.wdpro.park.tutorial.TutorialActivity
import app.about.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The guest turns the map on. Tab 1's map (MapModule's ConditionalMapProvider) is the map only once the map feature
 * toggle is on, and it is off on a new install; the guest turns it on by accepting the map: in the install tutorial's
 * map privacy step, or on the More menu's map permission screen (Privacy and Legal, its "maps_settings" item).
 */
@RunWith(StartRunner::class)
class MapConsentTest {

    @Test
    fun aFirstInstallAcceptsTheMapInTheTutorialAndTab1ShowsIt() {
        val finder = startApp(returning = false) { true }
        val tutorial = opened<TutorialActivity>()
        fun tap(button: Int) = tutorial.findViewById<View>(button).performClick().also { idle() }
        idle()
        tap(ViewResources.permission_primary_btn) // welcome: Get Started
        tap(ViewResources.skip_text) // notifications: Skip this step
        tap(ViewResources.permission_primary_btn) // location: its prompt, then the system's request, which the guest denies
        tapDialogButton(tutorial.getString(StringResources.dialog_button_ok))
        val asked = shadowOf(tutorial).lastRequestedPermission
        tutorial.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(tutorial.getString(StringResources.baidu_permission_title),
            tutorial.findViewById<TextView>(ViewResources.permission_title).text.toString())
        tap(ViewResources.permission_primary_btn)
        // the map's prompt: Yes accepts (the positive button), No declines, Learn more is the neutral one
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf(StringResources.dialog_button_yes, StringResources.dialog_button_no, StringResources.dialog_button_learn_more).map(tutorial::getString),
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL).map { ask.getButton(it).text.toString() })
        tapDialogButton(tutorial.getString(StringResources.dialog_button_yes))
        assertTrue(tutorial.isFinishing)
        assertTrue(finder.tab1Map() is BaiduMapPresenter)
    }

    @Test
    fun theMoreMenusMapSettingsSwitchTurnsTheMapOn() {
        val finder = startedOnTheDashboard()
        finder.tapTab(4) { it is MoreFragment }
        idleUntil { "Privacy and Legal" in finder.shownTexts() }
        // its link (hkdl://finder/privacy) opens the launcher, which hands it to the finder screen
        finder.tapText("Privacy and Legal")
        val privacy = opened<PrivacyAndLegalFoundationActivity>()
        idleUntil { "Map Settings" in privacy.shownTexts() }
        privacy.tapText("Map Settings")
        val switch = opened<MapPermissionActivity>().window.decorView.shownViews().filterIsInstance<SwitchCompat>().single()
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(finder.tab1Map() is BaiduMapPresenter)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun tapDialogButton(text: String) {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.shownViews() }
            .filterIsInstance<Button>().first { it.text.toString() == text }.performClick()
        idle()
    }

    /** Taps tab 1 (Finder) and answers the map that its map fragment shows. */
    private fun FinderActivity.tab1Map(): Any? = (tapTab(1) { it is FacilityMapFragment3 } as FacilityMapFragment3).mapProvider
}
