/*
 * Opens FtueActivity with the ftue_step_by_step action for the location feature, then checks the
 * step-by-step sheet before and after the permission is granted. A one-item PermissionsRepository
 * serves the location HalfModel, and one ViewModelProvider.Factory makes either FtueViewModel or
 * StepByStepViewModel. app.inject, set before the activity is built, hands that factory, the
 * settings router, the permission prompts and a no-op analytics proxy to the activity and
 * fragments as they are created. Location starts denied, so the sheet shows its incomplete texts.
 * Granting it, then pausing and resuming the host, is expected to switch the action to its
 * complete text and finish the activity with RESULT_OK.
 */
package ftue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.ViewIds
import app.permissions.PermissionLauncherHelper
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.LocationPermissionPrompt
import app.permissions2.NotificationPermissionPrompt
import app.permissions2.OverridePermissionPrompt
import app.zalnotix.FtueBaseFragment
import app.zalnotix.FtueViewModel
import app.zalnotix.PermissionSettingsRouter
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.ActionModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepHalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepModel
import com.evtetec.wdpro.facility.feature.permissions.model.TextModel
import com.evtetec.wdpro.support.ftue.FtueActivity
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The step-by-step sheet of a half permission flow, as FtueBaseFragment.createFtueIntent opens it (FtueActivity,
 * action ftue_step_by_step, the flow as feature): the sheet shows the flow's guide and its steps while the
 * permission is off; once the guest turns it on in the device settings and comes back, the sheet completes and
 * closes the host with OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class StepByStepHalfFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()

    /**
     * A dynamic proxy that answers every AnalyticsHelper call with null; that works for methods
     * returning objects or Unit, but a method with a primitive return type would throw.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, _, _ -> null } as AnalyticsHelper

    /**
     * An action whose incomplete text is Allow and complete text is Done; url carries the
     * permission type, which is location both for the half and for its step-by-step action.
     */
    private fun action(type: String) = ActionModel(incomplete = TextModel("Allow"), complete = TextModel("Done")).also { it.url = type }

    /**
     * The step-by-step model's texts are what the sheet is expected to show: Turn on location as
     * the title, Not now on the close control, and the two step descriptions in order.
     */
    private val location = HalfModel("location", "location", TextModel("Close"), null, TextModel("Location"), TextModel("Find"),
        StepByStepHalfModel(TextModel("Not now"), "location", null, TextModel("Turn on location"), TextModel("In Settings"),
            listOf(StepModel(TextModel("Open Settings"), null), StepModel(TextModel("Turn on Location"), null)), action("location"), null),
        action("location"), null)

    private val repository = object : PermissionsRepository {
        // Returns the flow only for the lob location; any other value, including null, gives null.
        override fun getLOB(lob: String?) = location.takeIf { lob == it.id }
    }

    @Test
    fun theGuideShowsItsStepsUntilTheGuestTurnsThePermissionOn() {
        // Fine and coarse location are both denied, so the permission reads as off when the sheet
        // first checks it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val helper = LocationPermissionHelper()
        val prompt = LocationPermissionPrompt(helper, false, analytics)
        // The same helper and location prompt are passed to the router here and to
        // PermissionLauncherHelper during injection.
        val router = PermissionSettingsRouter(app, helper, prompt, BluetoothPermissionPrompt(app, helper, analytics),
            NotificationPermissionPrompt(app, helper, analytics), OverridePermissionPrompt(analytics))
        // As app.di5.ViewModelModule maps them.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                FtueViewModel::class.java -> FtueViewModel(repository)
                else -> StepByStepViewModel(repository, router, analytics)
            } as T
        }
        // The checks are separate ifs rather than a when, so a component that matches more than
        // one type gets every matching field set.
        app.inject = {
            if (it is FtueActivity) it.viewModelProviderFactory = factory
            if (it is StepByStepHalfFragment) it.viewModelProviderFactory = factory
            if (it is FtueBaseFragment<*>) {
                it.viewModelFactory = factory
                it.ftueActionHelper = router
                it.launcherRegistration = PermissionLauncherHelper(prompt, BluetoothPermissionPrompt(app, helper, analytics),
                    NotificationPermissionPrompt(app, helper, analytics))
                it.permissionsUtil = helper
                it.analyticsHelper = analytics
            }
        }
        // The feature extra must equal the HalfModel's id, because getLOB returns the flow only
        // for location.
        val intent = Intent(app, FtueActivity::class.java).setAction("ftue_step_by_step").putExtra("feature", "location")
        val host = Robolectric.buildActivity(FtueActivity::class.java, intent).setup()
        // Idling runs the fragment transactions and other work that setup queued, before the sheet
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.get()

        val sheet = screen.supportFragmentManager.findFragmentById(ViewIds.container)
        assertTrue(sheet is StepByStepHalfFragment)
        val view = sheet!!.requireView()
        assertEquals("Turn on location", view.findViewById<TextView>(ViewIds.title).text.toString())
        assertEquals("Not now", view.findViewById<TextView>(ViewIds.close).text.toString())
        val steps = view.findViewById<RecyclerView>(ViewIds.step_by_step)
        // A RecyclerView has no child rows until it is measured and laid out; the fixed bounds
        // give it room for both step rows, so childCount covers the two descriptions.
        steps.measure(0, 0)
        steps.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Open Settings", "Turn on Location"),
            (0 until steps.childCount).map { steps.getChildAt(it).findViewById<TextView>(ViewIds.description).text.toString() })
        val button = view.findViewById<Button>(ViewIds.action)
        assertEquals("Allow", button.text.toString())
        assertEquals(false, screen.isFinishing)

        // The guest turns location on in the device settings and comes back to the sheet.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Pausing and then resuming stands for the guest returning from the device settings; the
        // sheet's check on resume should now find the permission granted.
        host.pause().resume()
        // idleFor also runs tasks posted with delays of up to 5 s, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("Done", button.text.toString())
        // The result the activity set before finishing is read through its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
