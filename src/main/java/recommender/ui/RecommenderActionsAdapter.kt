/*
 * Lists action rows under a title header in a RecyclerView. A delegate adapter, chosen by each
 * item's view type, creates and binds every row. setItems replaces the whole list and redraws
 * everything.
 */
package recommender.ui

import actions.RecommenderActions
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detailmap.RecommenderComponentProvider
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import androidx.collection.SparseArrayCompat

class RecommenderActionsAdapter(context: Context, actions: RecommenderActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<RecyclerViewType> = ArrayList()

    private val delegateAdapters = SparseArrayCompat<Any>()

    init {
        // The application context must implement RecommenderComponentProvider, since the header
        // delegate draws its content from the returned contract.
        val detailMapUiComponent: DetailMapUiComponent = (context.applicationContext as RecommenderComponentProvider).getContract()

        delegateAdapters.put(TITLE_HEADER_ADAPTER_TYPE, TitleHeaderDelegateAdapter(detailMapUiComponent.detailMapUiContract.getScreenContentDelegate()))
        delegateAdapters.put(ACTION_ROW, ActionRowDelegateAdapter(actions))
    }

    /**
     * Stores the given list as is without copying it, and refreshes every row.
     */
    fun setItems(items: List<RecyclerViewType>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding skips an item whose view type has no delegate, though creating its holder would
        // already have failed the cast.
        val item = items[position]
        (delegateAdapters.get(item.getViewType()) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>?)?.onBindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return (delegateAdapters.get(viewType) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>).onCreateViewHolder(parent)
    }
}
