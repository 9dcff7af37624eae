/*
 * Shows a tappable header above a horizontal list of selected guests and shows or hides that list.
 * setupView must run before the view is useful: it applies the initial state through updateUI,
 * records it in expansionState, attaches a new party-member adapter, adds the spacing decoration
 * only once, and installs the header click handler. Each click flips expansionState, redraws
 * through updateUI, announces the header's new content description and reports the new state
 * through the callback.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates.expanded_party

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.announceMessage
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.review_selection.MAReviewSelectionGuestModel
import com.evtetec.wdpro.ma.support.review_selection.R
import com.evtetec.wdpro.ma.support.review_selection.databinding.MaReviewSelectionPartyMemberExpandedListBinding
import com.evtetec.wdpro.ma.view_commons.decorators.MARecyclerViewOffsetDecoration
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener

/**
 * An expandable header that shows the selected party members in a horizontal list.
 */
class MAReviewSelectionExpandedPartyListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MAViewAccessibilityExtensions {

    /**
     * The safe cast leaves this null if the service is unavailable, and then click announcements
     * are simply skipped.
     */
    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    private val binding = MaReviewSelectionPartyMemberExpandedListBinding.inflate(LayoutInflater.from(context), this, true)

    private val headerContainer = binding.clMaReviewSelectionPartyHeaderContainer

    private val closedIcon = context.getString(R.string.icon_norgie_closed)

    private val openIcon = context.getString(R.string.icon_norgie_opened)

    /**
     * Holds the state currently on screen; the click handler reads it to decide the next state, so
     * it must be updated after every redraw.
     */
    private var expansionState: State = State.Collapsed

    /**
     * Each state carries the string resource appended to the header's content description, so the
     * spoken text always matches what is shown.
     */
    sealed class State(val accessibilityTextResource: Int) {
        object Expanded : State(R.string.ma_expanded_state_accessibility)
        object Collapsed : State(R.string.ma_collapsed_state_accessibility)
    }

    /**
     * Kept so that repeated setupView calls add the spacing decoration only once instead of
     * stacking offsets on every rebind.
     */
    private var rvOffsetDecoration: MARecyclerViewOffsetDecoration? = null

    /**
     * Sets the header icon and list visibility for the given state, then rebuilds the content
     * description, for example accessibility text "Party" plus state text S gives "Party, S".
     */
    private fun updateUI(state: State, headerText: TextWithAccessibility) {
        when (state) {
            State.Expanded -> {
                binding.tvMaReviewSelectionPartyHeaderIcon.text = openIcon
                binding.lvMaReviewSelectionPartyList.visibility = VISIBLE
            }
            State.Collapsed -> {
                binding.tvMaReviewSelectionPartyHeaderIcon.text = closedIcon
                binding.lvMaReviewSelectionPartyList.visibility = GONE
            }
        }

        val stateText = resources.getString(state.accessibilityTextResource)

        headerContainer.contentDescription = "${headerText.accessibilityText}, $stateText"
    }

    init {
        // Makes accessibility services present the header container as a button.
        setAccessibilityClassName(headerContainer, Button::class.java)
    }

    /**
     * Setting up the ExpandedPartyListView.
     */
    @Suppress("LongParameterList")
    fun setupView(
        rendererFactory: MAAssetTypeRendererFactory,
        usesAdmissionTypeIcons: Boolean,
        headerText: TextWithAccessibility,
        selectedGuests: List<MAReviewSelectionGuestModel>,
        isExpanded: Boolean,
        onPartyContainerState: (Boolean) -> Unit
    ) {
        binding.tvMaReviewSelectionPartyHeaderIcon.visibility = VISIBLE

        binding.tvMaReviewSelectionPartyHeaderText.text = headerText.text

        // This local shadows the field, so the field is only written after updateUI has drawn the
        // initial state.
        val expansionState = if (isExpanded) State.Expanded else State.Collapsed

        updateUI(expansionState, headerText)

        this.expansionState = expansionState

        // A new adapter is built on every call, so the list always reflects the guests passed in
        // most recently.
        val adapter = MAReviewSelectionPartyMemberAdapter(selectedGuests, rendererFactory, usesAdmissionTypeIcons)

        binding.lvMaReviewSelectionPartyList.setHasFixedSize(true)

        binding.lvMaReviewSelectionPartyList.adapter = adapter

        binding.lvMaReviewSelectionPartyList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The first call builds the decoration with the start margin on the first item and the
        // given running margins through the end of the list.
        if (rvOffsetDecoration == null) {
            val horizontalMargin = R.dimen.ma_review_party_member_margin
            val startMargins = ViewMargins(horizontalMargin, 0, 0, 0)
            val runningMargins = ViewMargins(horizontalMargin, 0, horizontalMargin, 0)
            rvOffsetDecoration = MARecyclerViewOffsetDecoration(
                MARecyclerViewOffsetDecoration.MADefaultOffsetMeasuringStrategy(
                    context,
                    startMargins,
                    MARecyclerViewOffsetDecoration.MADefaultOffsetMeasuringStrategy.ListPositionMarginOverride.EndOfList(
                        runningMargins
                    )
                )
            )

            binding.lvMaReviewSelectionPartyList.addItemDecoration(rvOffsetDecoration!!)
        }

        adapter.notifyDataSetChanged()

        // Clicks closer together than the interval are dropped, so a quick double tap cannot flip
        // the state twice.
        headerContainer.setOnDebouncedClickListener(DEBOUNCED_CONTAINER_CLICK_INTERVAL_IN_MILLIS) {
            val newExpansionState =
                when (this@MAReviewSelectionExpandedPartyListView.expansionState) {
                    State.Expanded -> State.Collapsed
                    State.Collapsed -> State.Expanded
                }

            updateUI(newExpansionState, headerText)

            // Runs after updateUI so the announcement reads the freshly built description with the
            // new state.
            accessibilityManager?.announceMessage(headerContainer.contentDescription.toString())

            this.expansionState = newExpansionState

            // Passes true when the list is now shown and false when it is now hidden.
            onPartyContainerState(this.expansionState == State.Expanded)
        }
    }

    companion object {
        private const val DEBOUNCED_CONTAINER_CLICK_INTERVAL_IN_MILLIS = 50
    }
}
