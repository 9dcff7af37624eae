package app.start

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di4.StringResources
import app.di4.ViewResources
import app.facility.map2.FacilityMapFragment3
import app.map3.BaiduMapPresenter
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.activities.MapPermissionActivity
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity
import com.evtetec.wdpro.park.activities.SplashActivity
import com.evtetec.wdpro.park.tutorial.TutorialActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aFirstInstallAcceptsTheMapInTheTutorialAndTab1ShowsIt() {
        val finder = startApp(returning = false) { true }
        val tutorial = opened(TutorialActivity::class.java)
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
        tapDialogButton(tutorial.getString(StringResources.dialog_button_yes))
        assertTrue(tutorial.isFinishing)
        assertTrue(finder.tab1Map() is BaiduMapPresenter)
    }

    @Test
    fun theMoreMenusMapSettingsSwitchTurnsTheMapOn() {
        val finder = startApp { "Sign in to plan your day" in it.shownTexts() }
        finder.tapTab(4)
        idleUntil { "Privacy and Legal" in finder.shownTexts() }
        finder.tapText("Privacy and Legal")
        // its link (hkdl://finder/privacy) opens the launcher, which hands it to the finder screen
        opened(SplashActivity::class.java)
        opened(FinderActivity::class.java)
        val privacy = opened(PrivacyAndLegalFoundationActivity::class.java)
        idleUntil { "Map Settings" in privacy.shownTexts() }
        privacy.tapText("Map Settings")
        val switch = opened(MapPermissionActivity::class.java).window.decorView.shownViews().filterIsInstance<SwitchCompat>().single()
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(finder.tab1Map() is BaiduMapPresenter)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The activity that was started next (the one that takes its link, if it names none), created and shown as Android does. */
    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun tapDialogButton(text: String) {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.shownViews() }
            .filterIsInstance<Button>().first { it.text.toString() == text }.performClick()
        idle()
    }

    private fun Activity.shownTexts() = window.decorView.shownTexts()

    private fun Activity.tapText(text: String) {
        var tapped: View = window.decorView.shownViews().filterIsInstance<TextView>().first { it.text.toString() == text }
        while (!tapped.isClickable) tapped = tapped.parent as View
        tapped.performClick()
        idle()
    }

    private fun FinderActivity.allFragments(): List<Fragment> {
        fun under(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
        return under(supportFragmentManager)
    }

    private fun FinderActivity.tapTab(index: Int) =
        findViewById<TabLayout>(ViewResources.bottomTabBar).getTabAt(index)!!.customView!!.performClick()

    /** Taps tab 1 (Finder) and answers the map that its map fragment shows. */
    private fun FinderActivity.tab1Map(): Any? {
        tapTab(1)
        var map: FacilityMapFragment3? = null
        idleUntil { map = allFragments().filterIsInstance<FacilityMapFragment3>().firstOrNull(); map?.view != null }
        return map!!.mapProvider
    }
}
