/*
 * Shows a RecyclerView list by handing each row to a delegate adapter that matches the item's
 * viewType, using the items and delegateAdapters that BaseItemAdapter holds. It also keeps two
 * lists of InterestMenuItem, one selected and one available. setSavedInterests refills the
 * available list through facilityManager, so the injection in init must have run first.
 * getSelectedInterests returns each selected item's PreferenceOption data.
 */
package app.planning

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.RecommenderThemer
import app.detailmap.RecommenderComponentProvider
import app.guide.PlanningActions
import app.plan.RecommenderScreen
import app.recycler.BaseItemAdapter
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.google.common.collect.Lists
import events.MenuClickListener
import events.TabMenuGridCategoryAdapterActions
import ftue.viewmodels.OnboardingViewModel
import model.TabItem
import schedule.ScheduleProvider

// Adapter for the planning interests section; keeps the selected and available interests
class PlanningInterestsAdapter(
    context: Context,
    private val prePlanningType: RecommenderScreen,
    tabMenuGridCategoryAdapterActions: TabMenuGridCategoryAdapterActions,
    recommenderThemer: RecommenderThemer,
    private val viewModel: OnboardingViewModel,
    menuClickListener: MenuClickListener,
    private val actions: PlanningActions
) : BaseItemAdapter() {
    private var headers: MutableList<Any> = ArrayList()
    private var selectedInterestsList: MutableList<InterestMenuItem> = ArrayList()
    private var availableInterestsList: MutableList<InterestMenuItem> = ArrayList()
    private var currentPosition = -1
    var tabsMenuAdapterPosition = -1
        private set

    /**
     * Reading this before the injection in init has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var facilityManager: ScheduleProvider

    /**
     * The cast throws ClassCastException if the application object does not implement
     * RecommenderComponentProvider.
     */
    init {
        (context.applicationContext as RecommenderComponentProvider).getRecommenderComponent().inject(this)
    }

    fun getTabItems(): List<TabItem> = viewModel.getTabItems()

    // Data of every interest the user has selected
    override fun getSelectedInterests(): List<Any> {
        // Unwraps each selected InterestMenuItem into its PreferenceOption, keeping the list
        // order.
        val selectedInterests = Lists.newArrayList<Any>()
        for (interest in selectedInterestsList) {
            selectedInterests.add(interest.menuItemData)
        }
        // toList returns a new read-only list, so callers cannot change the adapter's list through
        // it.
        return selectedInterests.toList()
    }

    /**
     * Empties the selection and replaces every available item with the items that facilityManager
     * builds from the saved interest strings.
     */
    fun setSavedInterests(savedInterests: List<String>) {
        selectedInterestsList.clear()
        val interests = ArrayList<InterestMenuItem>()
        availableInterestsList.clear()
        interests.addAll(facilityManager.getInterestItems(savedInterests))
        availableInterestsList.addAll(interests)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException if an item in items does not implement RecyclerViewType.
        return (items[position] as RecyclerViewType).viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as RecyclerViewType
        val adapter = delegateAdapters.get(item.viewType)
        // If no delegate is registered for the view type, binding is skipped and the holder keeps
        // its old content.
        if (adapter != null) {
            (adapter as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>).onBindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is no null check here, so the cast throws if no delegate is registered for
        // viewType.
        val adapter = delegateAdapters.get(viewType) as DelegateAdapter<RecyclerView.ViewHolder, RecyclerViewType>
        return adapter.onCreateViewHolder(parent)
    }
}
