package app.start

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.facility5.MapViewModel
import app.glue.PrefsStore
import app.ui.list.MapItemAdapter.MapItemViewHolder
import com.evtetec.wdpro.facilityui.activities.texts
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.activities.SplashActivity
import finder.map.FinderMapListItem
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app started as Android starts it (under [StartRunner]): SplashActivity by the launcher intent that the manifest
 * declares, then the screen that it opens (FinderActivity), run until [shown] holds for its window (at most 20 s).
 * The guest is a returning one: the install tutorial is behind them (the version that TutorialActivity stores when it
 * ends, AppModule's upgradeTutorialVersion 0), so FinderActivity stays on its tabs; a first install ([returning] false)
 * has none, and FinderActivity opens the install tutorial (the next started activity).
 */
fun startApp(returning: Boolean = true, shown: (View) -> Boolean): FinderActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    if (returning) PrefsStore.putInt(app, "lastVersionInstalled", 0)
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    shadowOf(Looper.getMainLooper()).idle()
    val next = shadowOf(app).nextStartedActivity
    assertEquals(FinderActivity::class.java.name, next.component!!.className)
    val finder = Robolectric.buildActivity(FinderActivity::class.java, next).setup().get()
    idleUntil { shown(finder.window.decorView) }
    return finder
}

/** Runs the main looper until [done] holds (at most 20 s). */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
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
