/*
 * Drives a RecyclerView of party, blank-space, add-party and title-header rows. The screen
 * contract and party-name contract come from the application's component provider. Each row's view
 * type picks the delegate that creates and binds it. items is public and mutable, and assigning it
 * sends no notify, so the caller has to refresh the view.
 */
package recommender.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.detailmap.RecommenderComponentProvider
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import androidx.collection.SparseArrayCompat

class RecommenderItemsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val contract: ItemsListContract
    var items: List<RecyclerViewType> = ArrayList()
    private val recommenderPartyListDelegateAdapter: RecommenderPartyListDelegateAdapter

    private val delegateAdapters = SparseArrayCompat<Any>()

    init {
        val detailMapUiComponent: DetailMapUiComponent = (context.applicationContext as RecommenderComponentProvider).getContract()
        contract = detailMapUiComponent.detailMapUiContract
        // The party delegate is kept in a field as well as in the delegate table.
        recommenderPartyListDelegateAdapter = RecommenderPartyListDelegateAdapter(detailMapUiComponent.partyNameViewContract)

        delegateAdapters.put(RECOMMENDER_PARTY_VIEW_TYPE, recommenderPartyListDelegateAdapter)
        delegateAdapters.put(ITINERARY_SPACE_RITEM, RecommenderItineraryBlankSpaceDelegateAdapter(context.getResources()))
        // A tap on add-party is forwarded to the screen contract rather than handled in this
        // adapter.
        delegateAdapters.put(ADD_PARTY_PASS_TYPE, AddPartyDelegateAdapter(object : AddPartyActionListener {
            override fun onAddPartySelected() {
                contract.onAddPartySelected()
            }
        }))
        delegateAdapters.put(TITLE_HEADER_ADAPTER_TYPE, TitleHeaderDelegateAdapter(contract.getScreenContentDelegate()))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Items whose view type has no registered delegate are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (delegateAdapters.get(item.getViewType()) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>?)?.onBindViewHolder(holder, item)
    }

    /**
     * An unregistered view type makes this cast throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return (delegateAdapters.get(viewType) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>).onCreateViewHolder(parent)
    }
}
