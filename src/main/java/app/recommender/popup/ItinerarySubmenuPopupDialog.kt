/*
 * Bottom-sheet submenu for an itinerary entry that switches among several content panels by state.
 * onCreateView injects dependencies and inflates the layout. onViewCreated then wires the submenu
 * and party lists into their RecyclerViews, sets a themed title from the selected item or the
 * "submenu_title" argument, and enters the Normal state. updateState is the only place _state is
 * written: each SubmenuState toggles which of the submenu, party and confirm containers is
 * visible, caps the sheet height, rebuilds an adapter or reports the state to analytics. viewModel
 * is lateinit and never injected, so it must be assigned before updateState reaches a branch that
 * reads it.
 */
package app.recommender.popup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ActionsListener
import app.binding.ItinerarySubmenuPopupDialogBinding
import app.config2.RecommenderThemer
import app.detailmap.RecommenderComponentProvider
import app.itinerary.ItineraryItem2.ItemType
import app.plan.ActivityListItem
import app.plan.RecommendationItem
import app.recommender.analytics.SubMenuAnalytics
import app.ui.utils.DefaultDateHelper
import app.ui.utils.daysUntil
import app.ui.utils.fragmentViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import events.SubmenuListener
import recommender.ui.PartyListAdapter2
import recommender.ui.RecommenderActionsAdapter
import recommender.ui.RecommenderItemsAdapter
import recommender.ui.SubmenuAdapter
import reminder.GpPurchaseReminderCardContentRepository

/**
 * Serves as its own SubmenuListener and ActionsListener, so the adapters built here are handed
 * this for their callbacks.
 */
class ItinerarySubmenuPopupDialog : BaseBottomSheetDialog(), SubmenuListener, ActionsListener {

    /**
     * Built from the generated bind function, so it wraps an already inflated view, such as the
     * one onCreateView returns, rather than inflating its own.
     */
    private val binding by fragmentViewBinding(ItinerarySubmenuPopupDialogBinding::bind)

    /**
     * The entry the menu was opened for. It drives the title, subtitle and guest list, and when it
     * is non-null the party branches of updateState report analytics and return early.
     */
    private var selectedItem: ActivityListItem? = null
    private var parkId: String? = null
    private var itineraryId: String = ""
    /**
     * The current panel, written only by updateState.
     */
    private var _state = SubmenuState.Normal
    private var recommenderPeekViewSubMenuInputArguments: RecommendationItem? = null

    @Inject
    lateinit var gpPurchaseReminderCardContentRepository: GpPurchaseReminderCardContentRepository

    @Inject
    lateinit var subMenuAnalytics: SubMenuAnalytics

    @Inject
    lateinit var recommenderThemer: RecommenderThemer

    @Inject
    lateinit var dateTimeUtils: DefaultDateHelper

    private lateinit var subMenuAdapter: SubmenuAdapter

    private lateinit var viewPartyAdapter: PartyListAdapter2

    /**
     * Public, and recreated each time the ExpeditedAccess state is entered.
     */
    lateinit var expeditedAccessAdapter: RecommenderItemsAdapter

    private lateinit var geniePlusFeaturesAdapter: RecommenderActionsAdapter

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The
     * ReadOnlyParty and GeniePlusFeatures branches read linked guests and features from it.
     */
    lateinit var viewModel: OnboardingViewModel

    /**
     * Each value maps to one branch of updateState. Normal shows the submenu list, the party
     * values show the guest list, and ConfirmModifyParty also shows the confirm container.
     */
    enum class SubmenuState {
        Normal,
        ReadOnlyParty,
        ModifyParty,
        ConfirmModifyParty,
        ExpeditedAccess,
        TermsAndConditions,
        GeniePlusFeatures
    }

    /**
     * The suppression covers the touch listener set on partyContainer, which consumes events
     * without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are reset on every view creation, so values from an earlier view of this dialog
        // do not carry over.
        selectedItem = null
        parkId = ""
        itineraryId = ""

        // region Setup Normal State
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = RecyclerView.VERTICAL
        // Passing this routes the submenu adapter's callbacks back to the dialog as its
        // SubmenuListener.
        subMenuAdapter = SubmenuAdapter(recommenderThemer, this)
        val itemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        binding.submenuContent.apply {
            layoutManager = mLayoutManager
            adapter = subMenuAdapter
            addItemDecoration(itemDecoration)
        }
        // endregion

        // region Setup Read Only Party State
        val mLayoutManager2 = LinearLayoutManager(requireActivity())
        mLayoutManager2.orientation = RecyclerView.VERTICAL

        // The party list gets its own vertical layout manager, because a LayoutManager can be
        // attached to only one RecyclerView.
        viewPartyAdapter =
            PartyListAdapter2(
                requireActivity(),
                recommenderThemer
            )
        binding.partyContainer.apply {
            layoutManager = mLayoutManager2
            adapter = viewPartyAdapter
        }

        // endregion

        if (selectedItem != null) {
            selectedItem?.let {
                // The title is the first non-null of three values: the reminder repository's card
                // title when the argument is exactly REMOVE_GENIE_REMINDER; the banner title for
                // bundle or premier-pass banners; then shortName. Any other argument string yields
                // null and falls through. For example, a BUNDLE_BANNER item with a null
                // bundleBannerContent ends at shortName.
                val titleText: String = arguments?.getString("submenu_title")?.let {
                    if (it == "REMOVE_GENIE_REMINDER") gpPurchaseReminderCardContentRepository.getCardTitle()
                    else null
                } ?: run {
                    if (it.itemType == ItemType.BUNDLE_BANNER.value ||
                        it.itemType == ItemType.BUNDLE_BANNER_PRE_ARRIVAL.value
                    ) it.bundleBannerContent?.titleText
                    else if (it.itemType == ItemType.PREMIER_PASS_BANNER.value)it.premierBannerUIContent?.titleText
                    else null
                } ?: it.shortName
                binding.popupDialogActivityTitle.text = titleText

                // Only these two types get a dated subtitle. BUNDLE_BANNER_PRE_ARRIVAL gets the
                // banner title above but no subtitle.
                if (it.itemType == ItemType.BUNDLE_BANNER.value ||
                    it.itemType == ItemType.PREMIER_PASS_BANNER.value
                ) {
                    val itemDate = formatItemDate(it)
                    itemDate?.let {
                        showSubtitle(it)
                    }
                }

                // Analytics always records shortName as the button text, even when a different
                // title is displayed.
                val buttonMap = hashMapOf("text" to it.shortName)
                binding.popupDialogActivityTitle.apply {
                    // Theming runs after the text is assigned, so titleToText and titleToColorInt
                    // see the final title rather than the layout's default text.
                    text = recommenderThemer.titleToText(text)
                    setTextColor(
                        recommenderThemer.titleToColorInt(
                            text,
                            requireContext()
                        )
                    )
                }
                subMenuAnalytics.submenuButtonMap = buttonMap
            }
            binding.spinnerAnimationView.visibility = View.GONE
            // Every touch on the party list is handled by forwardTouchEvent, which keeps the
            // parent from intercepting the scroll.
            binding.partyContainer.setOnTouchListener { pView, event -> forwardTouchEvent(pView, event) }
            updateState(SubmenuState.Normal)
        } else {
            // Without a selected item, the title comes only from the submenu_title argument. If
            // that is absent, the layout's own text is kept and still themed.
            arguments?.let {
                it.getString("submenu_title")?.let { title ->
                    binding.popupDialogActivityTitle.text = title
                }
            }
            binding.popupDialogActivityTitle.apply {
                text = recommenderThemer.titleToText(text)
                setTextColor(
                    recommenderThemer.titleToColorInt(
                        text,
                        requireContext()
                    )
                )
            }
            updateState(SubmenuState.Normal)
        }
    }

    /**
     * Returns null when the item has no startDate. Otherwise the date is formatted in the zone of
     * time, with the pattern "'Today', MMM d" when daysUntil gives 0 and "EEE, MMM d" otherwise.
     */
    private fun formatItemDate(selectedItem: ActivityListItem): String? {
        val itemDate = selectedItem.startDate ?: return null
        val isToday: Boolean = time.daysUntil(itemDate) == 0
        val format = if (isToday) {
            dateTimeUtils.formatMillis(
                itemDate.time,
                "'Today', MMM d",
                time.timeZone
            )
        } else {
            dateTimeUtils.formatMillis(
                itemDate.time,
                "EEE, MMM d",
                time.timeZone
            )
        }
        // The formatted text is used as a format string with itemDate as an unused argument, so
        // text with no % specifiers comes back unchanged.
        return String.format(format, itemDate)
    }

    /**
     * Sets visibility as well as text, because the subtitle view stays as the layout declares
     * until this runs.
     */
    private fun showSubtitle(subtitle: String) {
        binding.popupDialogActivitySubtitle.apply {
            visibility = View.VISIBLE
            text = subtitle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (context?.applicationContext as RecommenderComponentProvider).contract().inject(this)
        return ItinerarySubmenuPopupDialogBinding.inflate(inflater, container, false).root
    }

    /**
     * The new state is stored first and then the matching branch runs; calling it again with the
     * same state repeats that branch's work.
     */
    fun updateState(newState: SubmenuState) {
        _state = newState

        when (_state) {
            SubmenuState.Normal -> {
                binding.submenuContent.visibility = View.VISIBLE
                binding.partyContainer.visibility = View.GONE
                binding.confirmContainer.visibility = View.GONE
            }
            SubmenuState.ReadOnlyParty -> {
                // With a selected item, this branch only pushes guests to the adapter, tracks the
                // state and returns from updateState. The height cap and visibility changes below
                // run only when selectedItem is null.
                selectedItem?.run {
                    premierBannerUIContent
                    viewPartyAdapter.setGuests(guestList, viewModel.getLinkedGuests().value)
                    subMenuAnalytics.trackSubmenuState(this@ItinerarySubmenuPopupDialog.javaClass.simpleName)
                    return
                }
                (dialog as BottomSheetDialog)
                    .behavior
                    .maxHeight = (resources.displayMetrics.heightPixels * 0.75).toInt()
                // The sheet is capped at three quarters of the screen height; a 2400 px screen,
                // for example, gives an 1800 px maximum.
                binding.submenuContent.visibility = View.GONE
                binding.partyContainer.visibility = View.VISIBLE
                binding.confirmContainer.visibility = View.GONE
            }
            SubmenuState.ModifyParty -> {
                // This is the same early return as ReadOnlyParty, but without loading guests.
                selectedItem?.run {
                    subMenuAnalytics.trackSubmenuState(this@ItinerarySubmenuPopupDialog.javaClass.simpleName)
                    return
                }
                (dialog as BottomSheetDialog)
                    .behavior
                    .maxHeight = (resources.displayMetrics.heightPixels * 0.75).toInt()
                binding.submenuContent.visibility = View.GONE
                binding.partyContainer.visibility = View.VISIBLE
                binding.confirmContainer.visibility = View.GONE
            }
            SubmenuState.ConfirmModifyParty -> {
                binding.submenuContent.visibility = View.GONE

                // There is no early return here, so the panels switch whether or not an item is
                // selected; only the tracking depends on it.
                selectedItem?.run {
                    subMenuAnalytics.trackSubmenuState(this@ItinerarySubmenuPopupDialog.javaClass.simpleName)
                }
                binding.partyContainer.visibility = View.VISIBLE
                binding.confirmContainer.visibility = View.VISIBLE
            }
            SubmenuState.ExpeditedAccess -> {
                // Only the adapter, height cap and title change here. The container visibilities
                // stay as the previous state left them, as in TermsAndConditions.
                expeditedAccessAdapter = RecommenderItemsAdapter(requireActivity())
                (dialog as BottomSheetDialog)
                    .behavior
                    .maxHeight = (resources.displayMetrics.heightPixels * 0.75).toInt()
                binding.popupDialogActivityTitle.apply {
                    text = recommenderThemer.titleToText(text)
                    setTextColor(
                        recommenderThemer.titleToColorInt(
                            text,
                            requireContext()
                        )
                    )
                }
            }
            SubmenuState.TermsAndConditions -> {
                (dialog as BottomSheetDialog)
                    .behavior
                    .maxHeight = (resources.displayMetrics.heightPixels * 0.75).toInt()
                binding.popupDialogActivityTitle.apply {
                    text = recommenderThemer.titleToText(text)
                    setTextColor(
                        recommenderThemer.titleToColorInt(
                            text,
                            requireContext()
                        )
                    )
                }
            }
            SubmenuState.GeniePlusFeatures -> {

                // A fresh adapter, with this as its ActionsListener, replaces the previous one on
                // each entry. A null features value is shown as an empty list, and unlike the
                // other non-Normal states no height cap is applied.
                geniePlusFeaturesAdapter = RecommenderActionsAdapter(requireActivity(), this)
                binding.geniePlusFeaturesContent.adapter = geniePlusFeaturesAdapter
                val geniePlusFeaturesList = viewModel.getgeniePlusFeatures().value ?: emptyList()
                geniePlusFeaturesAdapter.setItems(geniePlusFeaturesList)
                binding.popupDialogActivityTitle.apply {
                    text = recommenderThemer.titleToText(text)
                    setTextColor(
                        recommenderThemer.titleToColorInt(
                            text,
                            requireContext()
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Stops the parent from intercepting the gesture, feeds the event to the touched view
         * itself, and returns true so the event counts as consumed.
         */
        private fun forwardTouchEvent(pView: View?, motionEvent: MotionEvent): Boolean {
            pView?.parent?.requestDisallowInterceptTouchEvent(true)
            pView?.onTouchEvent(motionEvent)
            return true
        }
    }
}
