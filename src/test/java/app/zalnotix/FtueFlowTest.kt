/*
 * Tests the permission flows under Robolectric, from the deep link through the view models to a
 * live half sheet. A fixed repository of three flows, keyed by id, feeds every view model.
 * Permission state is set on the Robolectric shadow of the application. Each view model reads that
 * state through a freshly built PermissionSettingsRouter, so granting or denying between calls
 * changes what the next load or refresh sees. The last test builds a real FtueActivity whose
 * activity and fragments receive the same fakes through the test application's inject hook before
 * they use them.
 */
package app.zalnotix

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.LocationPermissionPrompt
import app.permissions2.NotificationPermissionPrompt
import app.permissions2.OverridePermissionPrompt
import app.zalnotix.permissions.PermissionFlowViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.ActionModel
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.GradientDirection
import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.PermissionItemModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepSingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepModel
import com.evtetec.wdpro.facility.feature.permissions.model.TextModel
import com.evtetec.wdpro.support.ftue.FtueActivity
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import java.lang.reflect.Proxy
import lorletra.StepByStepViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.ViewIds
import app.permissions.PermissionLauncherHelper
import app.zalnotix.halfstack.HalfStackFragment
import app.zalnotix.halfstack.HalfStackViewModel
import android.widget.Button
import android.content.pm.PackageManager
import java.time.Duration
import android.widget.TextView
import com.evtetec.hkdlprofile.domain.SignInTestApplication

/**
 * The permission flows (FTUE): the `permissions` deep link opens FtueActivity, which picks the
 * flow's screen by its type, and a multi-permission flow completes once its required permissions
 * are granted, as the settings router finds them on the device; a step-by-step guide shows its
 * steps until its permission is on.
 */
@RunWith(RobolectricTestRunner::class)
class FtueFlowTest {

    /**
     * The Robolectric application. Permissions granted or denied on its shadow are what the
     * routers and prompts find on the device.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A fake whose handler answers null to every call, so analytics calls do nothing. A method
     * with a primitive return type would fail on that null, so the fake holds only while the flows
     * call no such method.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, _, _ -> null } as AnalyticsHelper

    /**
     * The url field carries the permission type that the action asks for. "Allow" and "Done" are
     * the incomplete and complete labels, which the location test later reads off the sheet's
     * button.
     */
    private fun action(type: String) = ActionModel(incomplete = TextModel("Allow"), complete = TextModel("Done")).also { it.url = type }

    /**
     * One gradient shared by the full-screen models; no assertion reads its colours.
     */
    private val gradient = GradientModel("#000000", "#FFFFFF", GradientDirection.TOP_TO_BOTTOM)

    /**
     * Three flows keyed by id: "maps" is a single flow of type override, "location" a half flow,
     * and "linking" a multi flow. The first argument of PermissionItemModel marks the camera item
     * required and the microphone item optional, as the multi test's assertions show. Only the
     * camera item carries a step-by-step guide, with two steps.
     */
    private val flows: Map<String, FlowModel> = listOf(
        SingleModel("maps", "override", gradient, null, TextModel("Maps"), TextModel("Show maps"), null, action("override"), null, null),
        HalfModel("location", "location", TextModel("Close"), null, TextModel("Location"), TextModel("Find"), null, action("location"), null),
        MultiModel("linking", null, gradient, TextModel("Link"), TextModel("Permissions"), listOf(
            PermissionItemModel(true, "camera", TextModel("Camera"), TextModel("Scan"), StepByStepSingleModel(gradient, "camera", null,
                TextModel("Allow the camera"), TextModel("In Settings"), listOf(StepModel(TextModel("Open Settings"), null),
                    StepModel(TextModel("Turn on Camera"), null)), action("camera"), null), action("camera")),
            PermissionItemModel(false, "microphone", TextModel("Microphone"), TextModel("Talk"), null, action("microphone"))
        ), action("camera"), null)
    ).associateBy { it.id }

    private val repository = object : PermissionsRepository {
        // An unknown id, such as "nope", yields null. startFlow refuses that flow.
        override fun getLOB(lob: String?) = flows[lob]
    }

    /**
     * Builds a new router on each call, so no two view models share its state. Its location prompt
     * and the other prompts share one LocationPermissionHelper.
     */
    private fun router(): PermissionSettingsRouter {
        val helper = LocationPermissionHelper()
        return PermissionSettingsRouter(context, helper, LocationPermissionPrompt(helper, false, analytics),
            BluetoothPermissionPrompt(context, helper, analytics), NotificationPermissionPrompt(context, helper, analytics),
            OverridePermissionPrompt(analytics))
    }

    @Test
    fun permissionsLinkOpensTheFlowScreen() {
        val handler = FtueDeepLinkHandler(context).registerFlowLink()
        // The cast holds only while the handler answers the link with an IntentNavigationEntry.
        fun intentOf(link: String) = (handler.getNavigationEntry(Uri.parse(link)) as IntentNavigationEntry).target

        // The success link arrives URL-encoded and is expected back decoded; the uppercase FALSE
        // still reads as false.
        val intent = intentOf("hkdl://permissions?feature=linking&success=hkdl%3A%2F%2Ffinder&ignoreOptionals=FALSE")
        assertEquals(FtueActivity::class.java.name, intent.component?.className)
        assertEquals("ftue_start_lob", intent.action)
        assertEquals("linking", intent.getStringExtra("feature"))
        assertEquals("hkdl://finder", intent.getStringExtra("success"))
        // The default passed here is true, so this passes only if the extra is present and false.
        assertFalse(intent.getBooleanExtra("ignoreOptionals", true))
        // Any other value counts as true; an absent one leaves the extra out (the screen's default).
        assertTrue(intentOf("hkdl://permissions?feature=linking&ignoreOptionals=yes").getBooleanExtra("ignoreOptionals", false))
        assertFalse(intentOf("hkdl://permissions?feature=linking").hasExtra("ignoreOptionals"))
        // A link without success gives the intent no success extra.
        assertNull(intentOf("hkdl://permissions?feature=linking").getStringExtra("success"))
    }

    @Test
    fun flowTypePicksTheScreen() {
        // One model serves every call: each startFlow replaces startLob's value, which start reads
        // back.
        val model = FtueViewModel(repository)
        fun start(action: String, lob: String): DocArg {
            // Passes "camera" as the permission for step-by-step flows and false for
            // ignoreOptionals.
            model.startFlow(action, lob, "hkdl://home", "camera", false)
            return model.startLob.value!!
        }
        assertEquals(FlowStyle.FULL_SINGLE, start("ftue_start_lob", "maps").type)
        assertEquals(FlowStyle.HALF_STACK, start("ftue_start_lob", "location").type)
        // Only the multi flow carries the caller's ignoreOptionals.
        assertEquals(DocArg(FlowStyle.FULL_MULTIPLE, "linking", "hkdl://home", ignoreOptionals = false), start("ftue_start_lob", "linking"))
        // Step by step: the half flow keeps its sheet, any other flow is a full screen.
        assertEquals(FlowStyle.STEP_BY_STEP_HALF, start("ftue_step_by_step", "location").type)
        // For a step-by-step flow the DocArg also carries the permission, "camera", and leaves
        // ignoreOptionals at its default.
        assertEquals(DocArg(FlowStyle.STEP_BY_STEP_SINGLE, "linking", "hkdl://home", "camera"), start("ftue_step_by_step", "linking"))
        // An unknown flow or action is refused (FtueActivity then finishes).
        assertThrows(IllegalArgumentException::class.java) { model.startFlow("ftue_start_lob", "nope", null, null, true) }
        assertThrows(IllegalArgumentException::class.java) { model.startFlow("ftue_other", "maps", null, null, true) }
    }

    @Test
    fun multiFlowCompletesWhenItsRequiredPermissionsAreGranted() {
        // Camera granted and microphone denied before any view model loads.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(context).denyPermissions(Manifest.permission.RECORD_AUDIO)

        // Optional permissions ignored: the granted camera completes the flow at once.
        val done = PermissionFlowViewModel(repository, router(), analytics)
        // With ignoreOptionals true only the required camera counts, and it is granted. loadLob
        // therefore completes the flow itself, with no onContinue.
        done.loadLob("linking", "hkdl://finder", true)
        assertEquals("hkdl://finder", done.getOnSuccess().value)
        assertEquals(Activity.RESULT_OK, done.getResult().value)
        assertEquals(true, done.getShouldFinish().value)

        // With the optional microphone counted, the screen shows, its button enabled by the
        // required permission; continuing reports success and closes.
        val shown = PermissionFlowViewModel(repository, router(), analytics)
        shown.loadLob("linking", "hkdl://finder", false)
        // With optionals counted, the loaded screen content is posted instead of a result.
        val content = shown.multiContent.value!!
        assertFalse(content.isComplete)
        assertTrue(content.areRequiredCompleted)
        // The items keep the model's order, camera then microphone: granted, then denied.
        assertEquals(listOf(true, false), content.multiPermission.map { it.isComplete })
        // No result is posted until the guest continues.
        assertNull(shown.getResult().value)
        shown.onContinue()
        assertEquals(Activity.RESULT_OK, shown.getResult().value)
        assertEquals(true, shown.getDismissed().value)
    }

    @Test
    fun aStepByStepGuideShowsItsStepsUntilThePermissionIsOnInTheDeviceSettings() {
        // Camera denied before loading, so the guide starts incomplete.
        shadowOf(context).denyPermissions(Manifest.permission.CAMERA)
        val guide = StepByStepViewModel(repository, router(), analytics)

        // The guide comes from the camera item's StepByStepSingleModel inside the "linking" flow.
        guide.loadStepByStep("linking", "hkdl://finder", "camera")
        assertEquals(listOf("Open Settings", "Turn on Camera"), guide.content.value!!.steps!!.map { it.title.text })
        assertFalse(guide.content.value!!.isComplete)

        // The guest turns the camera on in the device settings and comes back to the guide.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // onFlowStarted reads the permission again, so the camera granted above now shows as
        // complete.
        guide.onFlowStarted()
        assertTrue(guide.content.value!!.isComplete)
    }

    @Test
    fun denialWithoutRationaleIsPermanent() {
        val model = PermissionFlowViewModel(repository, router(), analytics)
        val camera = Manifest.permission.CAMERA
        // The second map is the rationale flag for each permission. It is true here, so this
        // denial is not yet permanent and the live value stays unset.
        assertFalse(model.onPermissionsResult(mapOf(camera to false), mapOf(camera to true)))
        assertNull(model.getPermanentlyDenied().value)
        assertFalse(model.onPermissionsResult(mapOf(camera to false), mapOf(camera to false)))
        assertEquals(true, model.getPermanentlyDenied().value)
    }

    /** FtueActivity for [feature]'s flow, its screens injected as the graph's FTUE injectors do. */
    private fun host(feature: String): ActivityController<FtueActivity> {
        // One helper shared by the location prompts and the permissions util handed to the
        // fragments.
        val helper = LocationPermissionHelper()
        // Any class other than the two named gets a PermissionFlowViewModel cast to T. That cast
        // works only for screens that ask for that class.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                FtueViewModel::class.java -> FtueViewModel(repository)
                HalfStackViewModel::class.java -> HalfStackViewModel(repository, router(), analytics)
                else -> PermissionFlowViewModel(repository, router(), analytics)
            } as T
        }
        (context as SignInTestApplication).inject = {
            if (it is FtueActivity) it.viewModelProviderFactory = factory
            if (it is HalfStackFragment) it.viewModelProviderFactory = factory
            if (it is FtueBaseFragment<*>) {
                // Fragments of FtueBaseFragment get their factory, router, launcher registration,
                // permissions util and analytics here, before they use them.
                it.viewModelFactory = factory
                it.ftueActionHelper = router()
                it.launcherRegistration = PermissionLauncherHelper(LocationPermissionPrompt(helper, false, analytics),
                    BluetoothPermissionPrompt(context, helper, analytics), NotificationPermissionPrompt(context, helper, analytics))
                it.permissionsUtil = helper
                it.analyticsHelper = analytics
            }
        }
        // The same intent the permissions link builds, with no success link and no ignoreOptionals
        // extra.
        val intent = Intent(context, FtueActivity::class.java).setAction("ftue_start_lob").putExtra("feature", feature)
        // setup runs the activity through create, start and resume. The idle then runs the
        // fragment transaction and the work the view models posted to the main looper.
        return Robolectric.buildActivity(FtueActivity::class.java, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The location flow (a half flow) shows its sheet with the flow's texts; its action asks for the
     * location permission, and once granted the sheet shows the action done and closes the host with OK.
     */
    @Test
    @Config(application = SignInTestApplication::class)
    fun theLocationFlowsHalfSheetAsksForLocationAndClosesOnceGranted() {
        // Both location permissions are denied, so the sheet opens with its action incomplete.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = host("location")
        val screen = host.get()

        // The half flow's sheet is hosted in the activity's container.
        val sheet = screen.supportFragmentManager.findFragmentById(ViewIds.container)
        assertTrue(sheet is HalfStackFragment)
        val view = sheet!!.requireView()
        assertEquals("Location", view.findViewById<TextView>(ViewIds.title).text.toString())
        assertEquals("Close", view.findViewById<TextView>(ViewIds.close).text.toString())
        val action = view.findViewById<Button>(ViewIds.action)
        assertEquals("Allow", action.text.toString())
        // Showing the sheet alone does not close the host.
        assertFalse(screen.isFinishing)

        // The click asks for the permissions through the registered launcher. The idle lets that
        // request reach the activity.
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow records the last permission request the activity made, with its code and
        // permissions.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            request.requestedPermissions.toList())

        // The guest allows it in the system's dialog (the host pauses and resumes): the sheet
        // completes and closes the host with OK.
        shadowOf(context).grantPermissions(*request.requestedPermissions)
        // The result goes back to the activity with the same request code, so the launcher that
        // asked receives it.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        host.pause().resume()
        // Advances the main looper's clock by five seconds, so work the sheet posts with a delay
        // of up to five seconds runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("Done", action.text.toString())
        // A completed action is shown disabled.
        assertFalse(action.isEnabled)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
