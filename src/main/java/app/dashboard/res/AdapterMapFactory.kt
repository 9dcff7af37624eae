package app.dashboard.res

import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemDelegate
import app.ui.list.MapDelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType

class AdapterMapFactory {

    fun toAdapterRegistry(adapters: Map<@JvmSuppressWildcards Int, @JvmSuppressWildcards ItemDelegate<*, *>>): MapDelegateAdapter {
        val map = HashMap<Int, ItemDelegate<RecyclerView.ViewHolder, RecyclerViewType>>()
        adapters.forEach { entry ->
            @Suppress("UNCHECKED_CAST")
            map[entry.key] = entry.value as ItemDelegate<RecyclerView.ViewHolder, RecyclerViewType>
        }
        return MapDelegateAdapter(adapterMap = map)
    }
}
