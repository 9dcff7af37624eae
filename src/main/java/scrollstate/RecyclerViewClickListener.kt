package scrollstate

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.valdelio.NavigationEntry

/**
 * The screen that hosts a list's rows and opens what a row's control asks for (the facility detail
 * screen); the rows reach it through [ClickListenerResolver].
 */
interface RecyclerViewClickListener {
    fun onItemClicked(navigationEntry: NavigationEntry<*>, recyclerViewType: AdapterItem)
}
