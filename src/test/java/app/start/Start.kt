package app.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di4.BaseApplication
import app.di4.ViewResources
import app.facility5.MapViewModel
import app.glue.PrefsStore
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import app.ui.list.MapItemAdapter.MapItemViewHolder
import com.baidu.mapapi.map.TextureMapView
import com.couchbase.lite.Replicator
import com.couchbase.lite.ReplicatorActivityLevel
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlprofile.R as ProfileR
import com.evtetec.hkdlprofile.databinding.FragmentLoginBinding
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.wdpro.facilityui.activities.texts
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.activities.SplashActivity
import com.google.android.material.tabs.TabLayout
import finder.map.FinderMapListItem
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/** The screens of the running app's task, the first FinderActivity (set by [startApp]), the last the top one. */
private val screens = mutableListOf<ActivityController<out Activity>>()

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/**
 * The app started as Android starts it (under [StartRunner]): SplashActivity by the launcher intent that the manifest
 * declares, then the screen that it opens (FinderActivity), run until [shown] holds for its window (at most 20 s).
 * The guest is a returning one: the install tutorial is behind them (the version that TutorialActivity stores when it
 * ends, AppModule's upgradeTutorialVersion 0), so FinderActivity stays on its tabs, and the content store's documents
 * of their earlier run; a first install ([returning] false) has neither, and FinderActivity opens the install tutorial
 * (the next started activity).
 */
fun startApp(returning: Boolean = true, shown: (View) -> Boolean): FinderActivity {
    if (returning) {
        PrefsStore.putInt(app, "lastVersionInstalled", 0)
        // and the content store's documents of an earlier run (a new install's dashboard reads those that it finds when it
        // resumes: LoginCardSource reads the sign-in module once a refresh)
        pullTheContentStore()
    }
    // Android creates the manifest's content providers as the process starts (FirebaseInitProvider: the default
    // FirebaseApp); Robolectric only when one is first asked for
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    shadowOf(Looper.getMainLooper()).idle()
    val next = shadowOf(app).nextStartedActivity
    assertEquals(FinderActivity::class.java.name, next.component!!.className)
    // the splash has finished: Android pauses it before the next screen resumes, and stops it after
    splash.pause()
    val controller = Robolectric.buildActivity(FinderActivity::class.java, next).setup()
    splash.stop().destroy()
    screens.clear()
    screens += controller
    idleUntil { shown(controller.get().window.decorView) }
    return controller.get()
}

private fun field(type: Class<*>, name: String, of: Any) = type.getDeclaredField(name).apply { isAccessible = true }.get(of)

/** The app's content store replications (BaseApplication.initDatabase, which FinderActivity calls), run until each has pulled once. */
@Suppress("UNCHECKED_CAST")
private fun pullTheContentStore() {
    val application = app as BaseApplication
    application.initDatabase()
    val replicated = (field(DatabaseManager::class.java, "replicate", (field(BaseApplication::class.java, "dbManager", application)
        as dagger.Lazy<DatabaseManager>).get()) as Map<DatabaseSyncManager, Boolean>).filterValues { it }.keys
    // each continuous replicator has made its first pass: idle, or offline when its server did not answer
    idleUntil {
        replicated.all { (field(DatabaseSyncManager::class.java, "pullReplicator", it) as Replicator?)?.status?.activityLevel
            .let { it == ReplicatorActivityLevel.IDLE || it == ReplicatorActivityLevel.OFFLINE } }
    }
}

/**
 * The started app on its dashboard, a returning guest signed out: the content store's sign-in card shows, and the core's
 * texts have come from the stand-in (the start fetches them beside the dashboard; the sign-in page takes them as it opens).
 */
fun startedOnTheDashboard(): FinderActivity = startApp { "Sign in to plan your day" in it.shownTexts() &&
    app.localize("login_form_need_help_label") != "login_form_need_help_label" }

/** The stand-in guest: the first account of stubs/data/parkapi/profile/accounts.json ({"username","password","firstName","lastName"}). */
val guest: JSONObject get() = standIns.accounts.first()

/**
 * The started app, signed in as a user signs in: the dashboard's Sign In opens SignInActivity, where the stand-in [guest]
 * signs in ([SignInActivity.signIn]); answers FinderActivity once the dashboard has left the sign-in card.
 */
fun signIn(): FinderActivity {
    val finder = startedOnTheDashboard()
    finder.tapText("Sign In")
    opened<SignInActivity>().signIn()
    idleUntil { "Sign in to plan your day" !in finder.shownTexts() }
    return finder
}

/**
 * Types [username] and [password] into this sign-in screen's login page and taps Sign In, on a device without biometric
 * hardware (the biometric set-up that a first sign-in offers needs the AndroidKeyStore, which Robolectric lacks); answers
 * once the screen closes (signed in) or shows its error banner (fragment tag_test).
 */
fun SignInActivity.signIn(username: String = guest.getString("username"), password: String = guest.getString("password")): SignInActivity {
    Shadow.extract<ShadowBiometricManager>(getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    val host = supportFragmentManager.findFragmentById(ProfileR.id.nav_host_fragment) as NavHostFragment
    val page = DataBindingUtil.getBinding<FragmentLoginBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
    page.emailPhoneTextField.binding.etEmailMobile.setText(username)
    page.emailPhoneTextField.binding.etEmailMobile.onEditorAction(EditorInfo.IME_ACTION_DONE)
    page.passwordTextField.binding.etContent.setText(password)
    shadowOf(Looper.getMainLooper()).idle()
    page.signInButton.performClick()
    idleUntil { isFinishing || supportFragmentManager.findFragmentByTag("tag_test")?.isResumed == true }
    return this
}

/** The guest has let the map show (the map feature toggle, pref `_MapFeatureToggle_`, off on a new install); before [startApp]. */
fun turnTheMapOn() = PrefsStore.putBoolean(app, "_MapFeatureToggle_", true)

/**
 * [link] as Android hands it to the running app: the launcher's hkdl:// filter starts SplashActivity over the top screen
 * (not the task's root, it takes the link and closes at once), and the screen on top again (FinderActivity applies a
 * held link when it resumes) goes on. Answers the screen that the link opened ([nextScreen], within 10 s: the link
 * goes through the Branch and Adobe SDKs' callbacks first, seconds on a loaded machine), or null when it opened none but
 * FinderActivity (a tab).
 */
fun openLink(link: String): Activity? {
    launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))
    return nextScreen(waitMillis = 10_000)
}

private fun launch(link: Intent) {
    // after the start's Branch session has answered (a launch without a link asks Branch for one): DeepLinkDispatcher
    // drops the link that it holds when that answer (none here) comes
    idleUntil { Branch.getInstance()?.let { field(Branch::class.java, "initState_", it).toString() } != "INITIALISING" }
    val launcher = app.packageManager.resolveActivity(link, 0)!!.activityInfo
    assertEquals(SplashActivity::class.java.name, launcher.name)
    val top = screens.last { !it.get().isFinishing }
    top.pause()
    // a screen that finishes in onCreate gets no onStart or onResume
    Robolectric.buildActivity(SplashActivity::class.java, Intent(link).setClassName(launcher.packageName, launcher.name))
        .also { shadowOf(it.get()).setIsTaskRoot(false) }.create()
    top.resume()
}

/**
 * The next screen that the app starts (waiting at most [waitMillis]), created and shown as Android does; null if none.
 * In the running task, an intent for FinderActivity goes to the running one as a new intent (the task's tab host), and
 * a link that the launcher takes goes through SplashActivity ([openLink]); the wait goes on after the first, and starts
 * again once the launcher has the link ([launch] first waits for Branch's answer, as before [openLink]'s wait).
 */
fun nextScreen(waitMillis: Long = 20_000): Activity? {
    var end = System.currentTimeMillis() + waitMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        if (started == null) {
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(50)
            continue
        }
        val name = started.component?.className ?: app.packageManager.resolveActivity(started, 0)!!.activityInfo.name
        val finder = screens.firstOrNull()?.takeIf { !it.get().isDestroyed }
        when {
            finder != null && name == FinderActivity::class.java.name -> (finder as ActivityController<*>).newIntent(started)
            finder != null && name == SplashActivity::class.java.name && started.data != null -> {
                launch(started)
                end = System.currentTimeMillis() + waitMillis
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(name, true, app.classLoader) as Class<Activity>
                val screen = Robolectric.buildActivity(type, started).setup()
                if (finder != null) screens += screen
                shadowOf(Looper.getMainLooper()).idle()
                return screen.get()
            }
        }
    }
}

/** The guest's Back on the top screen: it handles Back (by default it closes), and the screen below it resumes. */
fun pressBack() {
    val top = screens.last { !it.get().isFinishing }
    top.get().onBackPressed()
    shadowOf(Looper.getMainLooper()).idle()
    if (!top.get().isFinishing) return
    top.pause()
    screens.lastOrNull { !it.get().isFinishing }?.apply { pause(); resume() }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The guest leaves the app (Home) and comes back to it: the top screen is paused and stopped, then started and resumed. */
fun leaveAndComeBack() {
    val top = screens.last { !it.get().isFinishing }
    top.pause().stop()
    shadowOf(Looper.getMainLooper()).idle()
    top.restart().resume()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Android's permission screen, which the top screen's request opened, answered by the guest: Allow ([allow]) or Don't
 * allow. The top screen pauses while it shows, gets the answer and resumes.
 */
fun answerThePermissionRequest(allow: Boolean) {
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity?.action)
    val top = screens.last { !it.get().isFinishing }
    val asked = shadowOf(top.get()).lastRequestedPermission
    top.pause()
    if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
    top.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    top.resume()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next screen that the app starts, which must be a [T]. */
inline fun <reified T : Activity> opened(): T {
    val screen = nextScreen()
    assertTrue("opened ${screen?.javaClass?.name}, not ${T::class.java.name}", screen is T)
    return screen as T
}

/** Runs the main looper until [done] holds (at most 20 s). */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}

/** The fragments of this screen, those inside fragments too. */
fun FragmentActivity.allFragments(): List<Fragment> {
    fun under(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + under(it.childFragmentManager.fragments) }
    return under(supportFragmentManager.fragments)
}

/** The shown views of this screen: its window's, its fragments' (a sheet's too) and its shown dialogs'. */
fun Activity.screenViews(): List<View> = (window.decorView.shownViews() +
    ((this as? FragmentActivity)?.allFragments().orEmpty().mapNotNull { it.view }.flatMap { it.shownViews() }) +
    ShadowDialog.getShownDialogs().filter { it.isShowing && it.ownerActivity.let { owner -> owner == null || owner == this } }
        .flatMap { it.window!!.decorView.shownViews() }).distinct()

/** The texts that this screen shows. */
fun Activity.shownTexts(): List<String> = screenViews().mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

/** Taps the shown text [text] (its row or button, the first clickable view that holds it) and runs what the tap posts. */
fun Activity.tapText(text: String) {
    var tapped: View = screenViews().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        ?: throw AssertionError("no shown text \"$text\" in ${shownTexts()}")
    while (!tapped.isClickable) tapped = tapped.parent as View
    tapped.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps tab [index] of FinderActivity's bar and answers the fragment that it opened (the first that [opened] takes). */
fun FinderActivity.tapTab(index: Int, opened: (Fragment) -> Boolean): Fragment {
    findViewById<TabLayout>(ViewResources.bottomTabBar).getTabAt(index)!!.customView!!.performClick()
    var fragment: Fragment? = null
    idleUntil { fragment = allFragments().firstOrNull(opened); fragment?.view?.isShown == true }
    assertTrue("tab $index opened ${allFragments().map { it.javaClass.simpleName }}", fragment != null)
    return fragment!!
}

/** The shown views under [view] (this one first). */
fun View.shownViews(): List<View> = if (!isShown) emptyList() else
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownViews() } } ?: emptyList())

/** The texts that [view] shows, in the tree's order. */
fun View.shownTexts(): List<String> = shownViews().mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

/** The view tree under [view] with ids and texts, one view a line (hidden views marked). */
fun viewTree(view: View, indent: String = ""): String {
    val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
    val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
    val line = indent + view.javaClass.simpleName + id + text + if (view.visibility != View.VISIBLE) " (hidden)" else ""
    val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { viewTree(group.getChildAt(it), "$indent  ") } }
    return (listOf(line) + children.orEmpty()).joinToString("\n")
}

/** A map list's rows as it lays them out: facility rows by name, headers by their text. */
fun RecyclerView.rows(): List<String> {
    measure(0, 0)
    layout(0, 0, 1080, 3000)
    return (0 until childCount).map { getChildAt(it) }.map { row ->
        ((getChildViewHolder(row) as? MapItemViewHolder)?.listItem as FinderMapListItem?)?.name ?: row.texts().joinToString(" ")
    }
}

/** The facilities that the map shows as pins. */
fun MapViewModel.pins() = mapItems.value?.values()?.map { it.uniqueId.substringBefore(';') }?.sorted()

/** A tap on [facility]'s pin (one of [model]'s) where the stand-in map draws it (a degree spans the same pixels both ways). */
fun TextureMapView.tapPin(model: MapViewModel, facility: String) {
    val status = map.mapStatus
    val pin = model.mapItems.value!!.values().first { it.uniqueId.startsWith(facility) }
    val degreesPerPixel = 360 / (256 * Math.pow(2.0, status.zoom.toDouble()))
    val x = (width / 2.0 + (pin.longitude - status.target.longitude) / degreesPerPixel).toFloat()
    // just above the pin's point, inside its icon (anchored at the bottom)
    val y = (height / 2.0 - (pin.latitude - status.target.latitude) / degreesPerPixel).toFloat() - 5f
    val now = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
}
