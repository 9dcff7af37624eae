/*
 * Shows a party list in a RecyclerView, with a fixed title header followed by the included guests
 * in sorted order. setGuests resolves plain guests to linked guests through linkedGuestUtils and
 * passes them on to setIncludedGuests, which can also be called directly. Either way the items are
 * rebuilt and the whole view is refreshed. Each item's view type selects one of two delegate
 * adapters registered at construction, which create and bind the rows.
 */
package recommender.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cards2.AccessibleCardItem
import app.cards2.AnimateRecyclerViewHolder
import app.cards2.CardComparator
import app.config2.BackgroundImageType
import app.config2.RecommenderThemer
import app.detailmap.RecommenderComponentProvider
import app.guestlist.GuestItem
import app.itinerary.LinkedGuest
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.service.model.itinerary.Guest
import com.google.common.collect.Lists
import com.google.common.collect.FluentIterable
import header.TitleHeader
import androidx.collection.SparseArrayCompat

class PartyListAdapter2(context: Context, recommenderThemer: RecommenderThemer) : RecyclerView.Adapter<AnimateRecyclerViewHolder>() {

    private var recyclerParent: RecyclerView? = null
    val items = ArrayList<AccessibleCardItem>()
    private val yourPartyViewItem = TitleHeader.TitleHeaderModel(10031,
            BackgroundImageType.ItineraryPartyDescription)


    private val includedGuests = ArrayList<GuestItem>()

    private val delegateAdapters = SparseArrayCompat<Any>()

    /**
     * Must be assigned before setGuests runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkedGuestUtils: CardComparator

    init {
        // The application context has to implement RecommenderComponentProvider and return a
        // non-null contract; otherwise the cast or the !! throws during construction.
        val detailMapUiComponent = (context.applicationContext as RecommenderComponentProvider).getContract()
        delegateAdapters.put(TITLE_HEADER_ADAPTER_TYPE, RecommenderTitleHeaderDelegateAdapter(detailMapUiComponent!!.detailMapUiContract,
                recommenderThemer))
        delegateAdapters.put(YOUR_PARTY_VIEW_TYPE, GuestCardDelegateAdapter())
    }

    /**
     * Rebuilds items from scratch with the header always at position 0, so three guests give four
     * items with guests at 1 to 3.
     */
    private fun updateList() {
        items.clear()
        yourPartyViewItem.accessibilityStringType = BackgroundImageType.ItinerarySubmenuViewPartyHeaderAccessibility
        items.add(yourPartyViewItem)

        val listItems = Lists.newArrayList(FluentIterable.from(includedGuests).toSortedList(GuestItem.comparator()))
        for (index in listItems.indices) {
            val item = listItems[index] as GuestItem
            // Each guest learns its place in the sorted list and the total, e.g. the second of
            // three gets index 1 and count 3.
            item.setItemIndex(index)
            item.setItemCount(listItems.size)
        }
        items.addAll(listItems)
    }

    override fun onBindViewHolder(holder: AnimateRecyclerViewHolder, position: Int) {
        val item = items[position]
        // Animation is switched on for every bound row, including rebinds.
        holder.setAnimate(true)
        (delegateAdapters.get(item.getViewType()) as DelegateAdapter<AnimateRecyclerViewHolder, RecyclerViewType>).onBindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimateRecyclerViewHolder {
        // A view type with no registered delegate makes this cast fail.
        return (delegateAdapters.get(viewType) as DelegateAdapter<AnimateRecyclerViewHolder, RecyclerViewType>).onCreateViewHolder(parent) as AnimateRecyclerViewHolder
    }

    fun setGuests(included: List<Guest>?, linkedGuests: List<LinkedGuest>?) {
        val guestList = ArrayList<LinkedGuest>()
        if (included != null) {
            for (guest in included) {
                // Guests with no matching linked guest are left out, and a null included list
                // gives an empty party.
                linkedGuestUtils.findLinkedGuest(guest, linkedGuests)?.let { guestList.add(it) }
            }
        }
        setIncludedGuests(guestList)
    }

    /**
     * A null list clears the guests, so only the header remains.
     */
    fun setIncludedGuests(included: List<LinkedGuest>?) {
        includedGuests.clear()
        included?.forEach {
            includedGuests.add(GuestItem(it,true))
        }
        updateList()
        dataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun dataSetChanged(){
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerParent = recyclerView
    }

}
