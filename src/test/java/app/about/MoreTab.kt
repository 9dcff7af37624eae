package app.about

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.HomeGraph
import app.sections.SectionAdapter
import app.viewmodel2.ViewModelFactory2
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.valdelio.NavigationEntry
import dashboard.MoreViewModel
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/**
 * The More tab as the main screen holds it (MoreFragment with FinderModule's row adapters and MoreViewModel over [home]'s
 * feature menu, in a [MoreTab.Host]), once the sections have come as the menu document and the badge counts arrive.
 */
internal class MoreTab(home: HomeGraph) {

    /** The main screen's part here: it carries out the navigations its tabs hand it. */
    class Host : FragmentActivity(), NavigationExecutor {
        val navigated = mutableListOf<NavigationEntry<*>>()
        override fun navigate(navigationId: String?, navigationEntry: NavigationEntry<*>) {
            navigated.add(navigationEntry)
        }
    }

    val rows = SectionAdapter(mutableMapOf(1001 to home.finder.provideMoreAdapter2(), 1002 to home.finder.provideMoreAdapter(),
        1003 to home.finder.provideMoreAdapter4(), 1004 to home.finder.provideMoreAdapter3()))
    private val fragment = MoreFragment.create().apply {
        home.injectBase(this)
        moreAdapter = rows
        val model = home.more(home.cards(emptySet()))
        viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(MoreViewModel::class.java to Provider { model }))
        ioDispatcher = Dispatchers.IO
    }
    val host: Host = Robolectric.buildActivity(Host::class.java).apply {
        get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup().get()
    val list: RecyclerView

    init {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        list = fragment.requireView().requireViewById(databinding.R.id.more_screen_recycler_view)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown().any { "Privacy and Legal" in it }) break
            Thread.sleep(50)
        }
    }

    /** The visible texts of each row. */
    fun shown() = (0 until list.childCount).map { list.getChildAt(it).texts() }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotBlank() && visibility == View.VISIBLE }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
