/*
 * A collapsible plans section: a header row with an open/closed icon, above a body that shows a
 * loader, a plan list, a no-plans message or a warning with retry. The caller owns the open/closed
 * state. setupView stores the plans state, fills the body for it and wires the header tap, which
 * asks the caller to toggle and then reads the new state back. Each refresh swaps the icon, shows
 * or hides the body container and rebuilds the header's content description. That description is
 * announced in every state except Loading. Call setupView again with a new Config whenever the
 * plans state changes.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates.expanded_plans

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.announceMessage
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.extensions.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.support.review_selection.R
import com.evtetec.wdpro.ma.support.review_selection.databinding.MaReviewSelectionPlansExpandedListBinding
import com.evtetec.wdpro.ma.view_commons.views.MAWarningView

class MAReviewSelectionExpandedPlansListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MAViewAccessibilityExtensions {

    companion object {
        /**
         * Interval handed to the header's debounced click listener.
         */
        private const val DEBOUNCED_CONTAINER_CLICK_INTERVAL_IN_MILLIS = 50
    }

    /**
     * The view keeps no open/closed flag of its own. onContainerStateChange must flip the caller's
     * state, and onGetContainerState must already return the flipped value, because the tap
     * handler reads it straight after toggling.
     */
    data class Config(
        val plansState: PlansState,
        val onContainerStateChange: () -> Unit,
        val onGetContainerState: () -> ContainerState
    )

    /**
     * Every state carries headerText. Its text fills the visible header, and its accessibilityText
     * builds the spoken description in every state but Loading.
     */
    sealed class PlansState(
        open val headerText: TextWithAccessibility
    ) {
        data class Loading(override val headerText: TextWithAccessibility) : PlansState(headerText)
        data class PlansRetrieved(
            override val headerText: TextWithAccessibility,
            val plansDuringThisTime: List<String>,
        ) : PlansState(headerText)

        data class NoPlansFound(
            override val headerText: TextWithAccessibility,
            val noPlansText: TextWithAccessibility
        ) : PlansState(headerText)

        data class Failure(
            override val headerText: TextWithAccessibility,
            val warningViewConfig: MAWarningView.Config,
            val retryCTA: () -> Unit
        ) : PlansState(headerText)
    }

    /**
     * The resource string is appended after a comma to the header text, giving "<header>, <state
     * string>" as the header's content description.
     */
    enum class ContainerState(@StringRes val stateAccessibilityResourceId: Int) {
        Opened(R.string.ma_expanded_state_accessibility),
        Closed(R.string.ma_collapsed_state_accessibility)
    }

    private val closedIcon = context.getString(R.string.icon_norgie_closed)
    private val openIcon = context.getString(R.string.icon_norgie_opened)
    private val binding: MaReviewSelectionPlansExpandedListBinding
    private val accessibilityManager: AccessibilityManager
    /**
     * Read by the tap lambda, so a tap always uses the state from the latest setupView. It is null
     * only before the first setupView.
     */
    private var latestPlanState: PlansState? = null

    init {
        accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        binding = MaReviewSelectionPlansExpandedListBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Only the root is excluded; its children stay reachable, so screen reader focus lands on
        // the header container rather than the whole layout.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private val plansHeaderContainer: ConstraintLayout
        get() = binding.clMaReviewSelectionPlansHeaderContainer

    /**
     * This must run after the first init block, since plansHeaderContainer reads binding, which is
     * assigned there. Accessibility services then report the header as a button.
     */
    init {
        plansHeaderContainer.setAccessibilityClassName(Button::class.java)
    }

    private fun updateAccessibility(
        containerState: ContainerState,
        plansState: PlansState
    ) {
        val containerStateDescription = context.getString(containerState.stateAccessibilityResourceId)
        // Loading uses the plain text and announces nothing. Other states use accessibilityText
        // and also announce the result. For example, accessibilityText "Plans" while Closed gives
        // "Plans, " followed by the collapsed string.
        val accessibilityDescription = if (plansState is PlansState.Loading) {
            "${plansState.headerText.text}, $containerStateDescription"
        } else {
            "${plansState.headerText.accessibilityText}, $containerStateDescription".also {
                accessibilityManager.announceMessage(it)
            }
        }
        binding.clMaReviewSelectionPlansHeaderContainer.contentDescription =
            accessibilityDescription
    }

    /**
     * When plansState is null (before any setupView) only the icon and body visibility change; the
     * description is left alone.
     */
    private fun updateContainerStateUI(containerState: ContainerState, plansState: PlansState?) {
        when (containerState) {
            ContainerState.Opened -> {
                binding.tvMaReviewSelectionPlansHeaderIcon.text = openIcon
                binding.planContainer.visibility = View.VISIBLE
            }

            ContainerState.Closed -> {
                binding.tvMaReviewSelectionPlansHeaderIcon.text = closedIcon
                binding.planContainer.visibility = View.GONE
            }
        }
        if (plansState != null) updateAccessibility(containerState, plansState)
    }

    private fun updateWarningViewConfigIfAccessibilityIsOn(warningConfig: MAWarningView.Config): MAWarningView.Config {
        // The retry is wrapped only while a screen reader is on. If retryAction is null, the copy
        // keeps it null, so no retry is added.
        return if (accessibilityManager.isScreenReaderOn()) {
            // Moves focus back to the header before running the original retry action
            warningConfig.copy(
                retryAction = warningConfig.retryAction?.copy(
                    retryCTA = {
                        plansHeaderContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        warningConfig.retryAction?.retryCTA?.invoke()
                    }
                )
            )
        } else {
            warningConfig
        }
    }

    /**
     * Moves input focus to the header, then sends both a focus event and an accessibility focus
     * event so the screen reader lands on it.
     */
    fun setAccessibilityFocusToHeader() {
        plansHeaderContainer.requestFocus()
        plansHeaderContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        plansHeaderContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    fun setupView(config: Config) {
        latestPlanState = config.plansState

        // The icon is reset to closed on every setup; the call at the end then sets the real icon
        // from the caller's state.
        binding.tvMaReviewSelectionPlansHeaderIcon.text = closedIcon
        binding.tvMaReviewSelectionPlansHeaderIcon.isVisible = true
        binding.tvMaReviewSelectionPlansHeaderText.text = config.plansState.headerText.text
        // Re-registered on each setupView, so the lambda uses the newest config's callbacks.
        binding.clMaReviewSelectionPlansHeaderContainer.setOnDebouncedClickListener(
            interval = DEBOUNCED_CONTAINER_CLICK_INTERVAL_IN_MILLIS,
            onClickCTA = {
                latestPlanState?.takeIf { it is PlansState.Loading }?.let {
                    announceForAccessibility(latestPlanState?.headerText?.accessibilityText)
                }
                config.onContainerStateChange.invoke()
                updateContainerStateUI(config.onGetContainerState.invoke(), latestPlanState)
            },
        )

        when (val state = config.plansState) {
            is PlansState.Failure -> {
                binding.plansLoader.visibility = View.GONE
                binding.warningView.visibility = View.VISIBLE
                binding.warningView.config =
                    updateWarningViewConfigIfAccessibilityIsOn(state.warningViewConfig)
            }

            is PlansState.Loading -> {
                binding.plansLoader.visibility = View.VISIBLE
                binding.warningView.visibility = View.GONE
                binding.lvMaReviewSelectionPlansList.visibility = View.GONE
                binding.warningView.visibility = View.GONE
                binding.tvNoPlansFound.visibility = View.GONE
            }

            is PlansState.NoPlansFound -> {
                binding.plansLoader.visibility = View.GONE
                binding.tvNoPlansFound.visibility = View.VISIBLE
                binding.tvNoPlansFound.text = state.noPlansText.text
            }

            is PlansState.PlansRetrieved -> {
                binding.plansLoader.visibility = View.GONE
                binding.lvMaReviewSelectionPlansList.visibility = View.VISIBLE

                // A fresh adapter is built on every setup with a PlansRetrieved state.
                val adapter =
                    MAReviewSelectionPlansDuringThisTimeAdapter(state.plansDuringThisTime)

                binding.lvMaReviewSelectionPlansList.apply {
                    setHasFixedSize(true)
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                    )
                }
                adapter.notifyDataSetChanged()
            }
        }
        // Applies the caller's current open/closed state, so the icon, body visibility and
        // description match the new content.
        updateContainerStateUI(config.onGetContainerState.invoke(), latestPlanState)
    }
}
