package app.dashboard.res

import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemDelegate
import app.ui.list.MapDelegateAdapter
import app.ui.list.MapItemAdapter
import app.ui.list.MapListHeaderDelegate
import app.ui.list.MapListSectionHeaderDelegate
import app.ui.list.RecommenderInfoWindowDelegate
import com.evtetec.wdpro.commons.adapter.AdapterItem
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

/**
 * The map's row delegates (info window and map list), keyed by the view type of the rows they
 * show: FinderMapListItem 1, HeaderListItem 2, SectionHeaderListItem 3, CardListItem 4 (a map
 * pin's card, as the finder's pin mapper makes it).
 */
@Module
class AdapterMapFactory {

    @Provides
    fun toAdapterRegistry(adapters: Map<@JvmSuppressWildcards Int, @JvmSuppressWildcards ItemDelegate<*, *>>): MapDelegateAdapter {
        val map = HashMap<Int, ItemDelegate<RecyclerView.ViewHolder, AdapterItem>>()
        adapters.forEach { entry ->
            @Suppress("UNCHECKED_CAST")
            map[entry.key] = entry.value as ItemDelegate<RecyclerView.ViewHolder, AdapterItem>
        }
        return MapDelegateAdapter(adapterMap = map)
    }

    @Provides @IntoMap @IntKey(1)
    fun provideMapItemDelegate(delegate: MapItemAdapter): ItemDelegate<*, *> = delegate

    @Provides @IntoMap @IntKey(2)
    fun provideHeaderDelegate(delegate: MapListHeaderDelegate): ItemDelegate<*, *> = delegate

    @Provides @IntoMap @IntKey(3)
    fun provideSectionHeaderDelegate(delegate: MapListSectionHeaderDelegate): ItemDelegate<*, *> = delegate

    @Provides @IntoMap @IntKey(4)
    fun provideCardDelegate(delegate: RecommenderInfoWindowDelegate): ItemDelegate<*, *> = delegate
}
