/*
 * Builds submenu rows on DelegationAdapter, which supplies items and delegateAdapters. It
 * registers a title header and five action-row delegates, and every action delegate shares one
 * SubmenuActions handler. Each row's view type picks the delegate that creates and binds its
 * holder.
 */
package recommender.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.BackgroundImageType
import app.config2.RecommenderThemer
import app.model.NamedIcon
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import events.SubmenuActions

class SubmenuAdapter(recommenderThemer: RecommenderThemer, private val submenuActions: SubmenuActions)
    : DelegationAdapter<RecyclerViewType>() {

    init {

        // The header passes null for the contract, together with an empty NamedIcon and the
        // background image type, so its look comes from the themer and these defaults.
        delegateAdapters.put(TITLE_HEADER_ADAPTER_TYPE,
                RecommenderTitleHeaderDelegateAdapter(null, recommenderThemer, NamedIcon(),
                        BackgroundImageType.BackgroundBackgroundImageUrl))
        delegateAdapters.put(MODIFY_GUEST_VIEW_TYPE,
                ModifyGuestDelegateAdapter(submenuActions))
        delegateAdapters.put(EDIT_ATTRACTION_VIEW_TYPE,
                EditAttractionDelegateAdapter(submenuActions))
        delegateAdapters.put(VIEW_SELECTIONS_VIEW_TYPE,
                ViewSelectionsDelegateAdapter(submenuActions))
        delegateAdapters.put(PRINT_SELECTIONS_VIEW_TYPE,
                PrintSelectionsDelegateAdapter(submenuActions))
        delegateAdapters.put(REMOVE_FROM_PRIORITY_VIEW_TYPE,
                RemoveFromPriorityDelegateAdapter(submenuActions))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Rows whose view type has no delegate are not bound at all.
        val delegateAdapter = delegateAdapters.get(item.getViewType())
        if (delegateAdapter != null) {
            delegateAdapter!!.onBindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Creating a holder for an unregistered view type fails at this cast.
        return (delegateAdapters.get(viewType) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>).onCreateViewHolder(parent)
    }
}
