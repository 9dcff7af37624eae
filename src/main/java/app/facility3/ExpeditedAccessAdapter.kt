/*
 * Shows expedited access experiences in a RecyclerView in one of two modes, standard or flex, with
 * sticky section headers. Each set call first replaces the delegate map with that mode's
 * delegates. It then rebuilds the items from an available header and a standby header, sends the
 * facility ids to the injected schedule provider, and refreshes the list. Creating and binding
 * rows looks up the delegate by view type, and the sticky header callbacks resolve header models
 * through getHeaderType and getStickyHeaderItem. The injection in init must fill facilityManager
 * and themer before either set call, because both are read there.
 */
package app.facility3

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.RecommenderThemer
import app.config2.StringResources
import app.decoration.StickyHeaderBinder
import app.detailmap.DetailMapProvider
import app.guide.GuideActions
import app.itinerary.FacilityHolder
import app.itinerary.NextAvailEAExperience
import app.recycler.EmptyViewAdapter
import app.recycler.TitleHeaderDelegate
import app.resources2.DimenResources
import collection.SearchSuggestionDeserializer
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import schedule.ScheduleProvider
import sticky.StickyHeaderAdapter

class ExpeditedAccessAdapter(
        private val context: Context,
        private val actions: GuideActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter<RecyclerView.ViewHolder>,
        ExpeditedAccessActions {
    internal lateinit var facilityManager: ScheduleProvider
    internal lateinit var themer: RecommenderThemer
    /**
     * Returned by getNextHeaderOffset: the shadow height plus the rule height, both read once from
     * dimension resources.
     */
    private val nextHeaderOffset: Int
    /**
     * Rows in display order. The set methods add only header models, and every position index in
     * the binding callbacks refers to this list.
     */
    private var items: MutableList<RecyclerViewType>
    /**
     * Maps a view type to the delegate that creates and binds its rows, and holds only one mode's
     * delegates at a time.
     */
    private val delegateAdapters = SearchSuggestionDeserializer<Any>()

    /**
     * The view types of these header models are keys in the delegate map and in the sticky header
     * lookups.
     */
    private val getExpeditedAccessHeaderViewItem: TitleHeaderDelegate.HeaderModel
    private val getExpeditedAccessStandbyHeaderViewItem: TitleHeaderDelegate.HeaderModel
    private val getFlexExpeditedAccessHeaderViewItem: TitleHeaderDelegate.HeaderModel
    private val getFlexExpeditedAccessStandbyHeaderViewItem: TitleHeaderDelegate.HeaderModel

    init {
        nextHeaderOffset = context.resources.getDimensionPixelOffset(DimenResources.recommender_shadow_height) + context.resources.getDimensionPixelOffset(DimenResources.recommender_hr_height)
        items = ArrayList()

        getExpeditedAccessHeaderViewItem = TitleHeaderDelegate.HeaderModel(10070,
                StringResources.GetExpeditedAccessHeaderTitle, getDescriptionForHeader = StringResources.GetExpeditedAccessHeaderDescription)
        getExpeditedAccessStandbyHeaderViewItem = TitleHeaderDelegate.HeaderModel(10072,
                StringResources.GetExpeditedAccessStandbyHeaderTitle, getDescriptionForHeader = StringResources.GetExpeditedAccessStandbyHeaderDescription)

        getFlexExpeditedAccessHeaderViewItem = TitleHeaderDelegate.HeaderModel(10074,
                StringResources.GetFlexExpeditedAccessHeaderTitle, getDescriptionForHeader = StringResources.GetFlexExpeditedAccessHeaderDescription)
        getFlexExpeditedAccessStandbyHeaderViewItem = TitleHeaderDelegate.HeaderModel(10075,
                StringResources.GetFlexExpeditedAccessStandbyHeaderTitle, getDescriptionForHeader = StringResources.GetFlexExpeditedAccessStandbyHeaderDescription)

        (context.applicationContext as DetailMapProvider).contract.inject(this)
    }

    /**
     * Standard mode set: clearing first drops any flex delegates, so flex view types stop
     * resolving. 10073 matches the type UnavailableExperienceItem reports.
     */
    private fun registerExpeditedDelegates() {
        delegateAdapters.clear()
        delegateAdapters.put(54321111, EmptyViewAdapter(context))
        delegateAdapters.put(getExpeditedAccessHeaderViewItem.viewType, TitleHeaderDelegate(themer))
        delegateAdapters.put(10071, FacilityCardAdapter(context, this))

        delegateAdapters.put(getExpeditedAccessStandbyHeaderViewItem.viewType, TitleHeaderDelegate(themer))
        delegateAdapters.put(10073, UnavailableExperienceDelegate(context))
    }

    /**
     * Flex mode set: 10076 matches the type FlexAccessItem reports.
     */
    private fun registerFlexDelegates() {
        delegateAdapters.clear()
        delegateAdapters.put(getFlexExpeditedAccessHeaderViewItem.viewType, TitleHeaderDelegate(themer))
        delegateAdapters.put(10076, FlexAccessDelegate(context, this))
        delegateAdapters.put(getFlexExpeditedAccessStandbyHeaderViewItem.viewType, TitleHeaderDelegate(themer))
        delegateAdapters.put(10077, ExperienceAdapter(context))
    }

    /**
     * Returns null for any type that is not a header, so both sticky binders skip it.
     */
    private fun getStickyHeaderItem(viewType: Int): RecyclerViewType? {
        return when (viewType) {
            getExpeditedAccessHeaderViewItem.viewType -> getExpeditedAccessHeaderViewItem
            getExpeditedAccessStandbyHeaderViewItem.viewType -> getExpeditedAccessStandbyHeaderViewItem
            getFlexExpeditedAccessHeaderViewItem.viewType -> getFlexExpeditedAccessHeaderViewItem
            getFlexExpeditedAccessStandbyHeaderViewItem.viewType -> getFlexExpeditedAccessStandbyHeaderViewItem
            else -> null
        }
    }

    /**
     * For example, two available holders and a null standby array give items holding only the
     * available header, one addRequest with two ids, and a full refresh. Two empty inputs leave
     * the list empty.
     */
    fun setExpeditedAccessExperiences(availableEAExperiences: Array<FacilityHolder>, unavailableEAExperiences: Array<FacilityHolder>?) {
        registerExpeditedDelegates()

        items.clear()
        if (availableEAExperiences.isNotEmpty()) {
            items.add(getExpeditedAccessHeaderViewItem)
            val accessAvailabilityItems = availableEAExperiences.map { it.facilityId }
            this.facilityManager.addRequest(accessAvailabilityItems)
        }

        // A null standby array is treated like an empty one, so no header and no request are
        // added.
        if (unavailableEAExperiences != null && unavailableEAExperiences.isNotEmpty()) {
            items.add(getExpeditedAccessStandbyHeaderViewItem)
            val accessAvailabilityItems = unavailableEAExperiences.map { it.facilityId }
            this.facilityManager.addRequest(accessAvailabilityItems)
        }

        dataSetChanged()
    }

    /**
     * Flex version of the standard setter. The standby input already holds facility ids, so it is
     * passed as a list without mapping.
     */
    fun setFlexExperiences(availableEAExperiences: Array<NextAvailEAExperience>, unavailableEAExperienceFacilityIds: Array<String>?) {
        registerFlexDelegates()

        items.clear()
        if (availableEAExperiences.isNotEmpty()) {
            items.add(getFlexExpeditedAccessHeaderViewItem)
            val accessAvailabilityItems = availableEAExperiences.map { it.facilityId }
            this.facilityManager.addRequest(accessAvailabilityItems)
        }

        if (unavailableEAExperienceFacilityIds != null && unavailableEAExperienceFacilityIds.isNotEmpty()) {
            items.add(getFlexExpeditedAccessStandbyHeaderViewItem)
            this.facilityManager.addRequest(unavailableEAExperienceFacilityIds.asList())
        }

        dataSetChanged()
    }

    /**
     * A full refresh is needed because each set call may change both the rows and the delegate
     * map.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun dataSetChanged() {
        notifyDataSetChanged()
    }

    /**
     * Position 0 always gives -1. With the available header at 0 and the standby header at 1,
     * position 1 gives the standby type: 10072 in standard mode or 10075 in flex mode.
     */
    override fun getHeaderType(position: Int): Int {
        if (position <= 0) {
            return -1
        }

        // Each search accepts either mode's type, so no mode flag is needed. A result of -1 means
        // that header is absent.
        val accessHeaderIndex = items.indexOfFirst { it.viewType == getExpeditedAccessHeaderViewItem.viewType || it.viewType == getFlexExpeditedAccessHeaderViewItem.viewType }
        val accessStandbyHeaderIndex = items.indexOfFirst { it.viewType == getExpeditedAccessStandbyHeaderViewItem.viewType || it.viewType == getFlexExpeditedAccessStandbyHeaderViewItem.viewType }

        return when {
            // Standby is checked first because it sits after the available header, so later
            // positions belong to it.
            accessStandbyHeaderIndex != -1 && position >= accessStandbyHeaderIndex -> items[accessStandbyHeaderIndex].viewType
            accessHeaderIndex != -1 && position >= accessHeaderIndex -> items[accessHeaderIndex].viewType
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getNextHeaderOffset(): Int {
        return nextHeaderOffset
    }

    /**
     * Every position is reported as a header, whatever its type.
     */
    override fun isHeader(position: Int): Boolean {
        return true
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, itemType: Int) {
        val adapterItem = getStickyHeaderItem(itemType)

        // This unchecked cast requires the delegate registered under a header type to implement
        // StickyHeaderBinder.
        if (adapterItem != null) {
            (this.delegateAdapters.get(adapterItem.viewType) as StickyHeaderBinder<RecyclerView.ViewHolder, RecyclerViewType>).onBindViewHolder(viewHolder, adapterItem)
        }
    }

    override fun onBindStickyHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, itemType: Int) {
        val adapterItem = getStickyHeaderItem(itemType)

        if (adapterItem != null) {
            (this.delegateAdapters.get(adapterItem.viewType) as StickyHeaderBinder<RecyclerView.ViewHolder, RecyclerViewType>).onBindStickyHeaderViewHolder(viewHolder, adapterItem)
        }
    }

    /**
     * Thanks to the nullable cast, a type with no delegate leaves the row unbound instead of
     * throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val delegateAdapter = this.delegateAdapters.get(item.viewType) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>?
        delegateAdapter?.onBindViewHolder(holder, item)
    }

    /**
     * This non-null cast throws if the view type is missing from the current mode's map.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegateAdapter = this.delegateAdapters.get(viewType) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>
        return delegateAdapter.onCreateViewHolder(parent)
    }
}
