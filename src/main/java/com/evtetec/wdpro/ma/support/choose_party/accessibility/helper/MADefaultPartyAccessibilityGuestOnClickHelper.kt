package com.evtetec.wdpro.ma.support.choose_party.accessibility.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.delegates.MAApplyOnceViewAccessibilityDelegate
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.support.list_ui.adapter.accessibility.MAAccessibilityFocusableTitleViewType
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import javax.inject.Inject
import app.tracking.CrashHelper

/**
 * Handles accessibility behavior for party member (guest) click interactions
 * within a [RecyclerView], including navigation, focus management, and
 * announcements for accessibility services such as TalkBack.
 *
 * This helper is primarily responsible for:
 *  - Ensuring guest views are properly focusable in accessibility mode.
 *  - Scrolling to the appropriate item in the [RecyclerView].
 *  - Managing focus transitions between adapter items in the recyclerview.
 *  - Announcing accessibility messages to notify users of important changes.
 */
class MADefaultPartyAccessibilityGuestOnClickHelper @Inject constructor(
    private val crashHelper: CrashHelper
) : MAPartyAccessibilityGuestOnClickHelper, MAViewAccessibilityExtensions {

    /**
     * Finds the title item that matches the given accessibility focus ID.
     *
     * @param allItems The list of all adapter items in the [RecyclerView].
     * @param accessibilityFocusId The accessibility focus ID to match.
     * @return The position of the matching title item, or [TitleToFocusPosition.NoTitle] if none matches.
     */
    private fun getTitleToFocus(
        allItems: List<MADiffUtilAdapterItem>,
        accessibilityFocusId: Int
    ): TitleToFocusPosition {
        // Only the first title with a matching ID is used; later titles with the same ID are
        // ignored.
        val titleToFocus = allItems.filterIsInstance<MAAccessibilityFocusableTitleViewType>().firstOrNull {
                viewType ->
            viewType.accessibilityFocusId == accessibilityFocusId
        }

        return if(titleToFocus != null) {
            // The cast is needed because indexOf takes MADiffUtilAdapterItem. filterIsInstance
            // returns the same instances, so the index is never -1. It counts as an adapter
            // position only while items matches the adapter order.
            val position = allItems.indexOf(titleToFocus as MADiffUtilAdapterItem)
            TitleToFocusPosition.TitleToFocus(position)
        } else {
            TitleToFocusPosition.NoTitle
        }
    }

    /**
     * Clears focus from all views in the [RecyclerView].
     *
     * This ensures that subsequent focus requests are reliable and that
     * previously focused views do not retain focus.
     *
     * @param recyclerView The [RecyclerView] containing the guest views.
     * @param allItems The list of all adapter items in the [RecyclerView].
     */
    private fun clearFocusForAllViews(
        recyclerView: RecyclerView,
        allItems: List<MADiffUtilAdapterItem>
    ) {
        recyclerView.clearFocus()

        // Clear focus for each visible guest view
        allItems.forEachIndexed { index, _ ->
            val guestView = recyclerView.layoutManager?.findViewByPosition(index)
            // findViewByPosition returns null for positions that are not laid out, so only
            // on-screen views are cleared.
            guestView?.clearFocus()
        }
    }

    /**
     * Requests focus for the title view at the given position.
     *
     * @param recyclerView The [RecyclerView] containing the guest views.
     * @param index The position of the title to focus.
     * @param accessibilityMessage The message applied to the view's accessibility node.
     */
    private fun requestFocus(
        recyclerView: RecyclerView,
        index: Int,
        accessibilityMessage: String,
    ) {
        // Get the view for the focused title
        val titleView = recyclerView.layoutManager?.findViewByPosition(index)

        // Prepare view for accessibility focus
        titleView?.isFocusable = true
        // A view that is not focusable in touch mode rejects requestFocus while touch exploration
        // is active. If the title view is still not laid out after the scroll, it is null and
        // every step here is skipped.
        titleView?.isFocusableInTouchMode = true

        //Accessibility Delegate needs to be set prior to request focus
        titleView?.accessibilityDelegate = MAApplyOnceViewAccessibilityDelegate(
            initialDelay = 500L,
            textConfig = { accessibilityEvent ->
                accessibilityEvent.text = accessibilityMessage
                accessibilityEvent.contentDescription = accessibilityMessage
            }
        )

        // Request focus to trigger screen reader
        titleView?.requestFocus()
    }

    /**
     * Configures the [RecyclerView] for accessibility by making it focusable
     * and letting it take focus only after its descendants.
     *
     * @param recyclerView The [RecyclerView] to configure.
     */
    private fun setupRecyclerViewAccessibility(recyclerView: RecyclerView) {
        recyclerView.isFocusable = true

        recyclerView.isFocusableInTouchMode = true

        // The RecyclerView takes focus only when no child accepts it, so the title view wins the
        // focus request.
        recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    /**
     * Focuses on a title view and sets a message for accessibility services.
     * This method scrolls to the matching title item in the [RecyclerView], sets up
     * accessibility properties, clears previous focus and requests focus on the title view.
     *
     * @param items The list of adapter items in the [RecyclerView].
     * @param recyclerView The [RecyclerView] containing all guest views.
     * @param accessibilityMessage The message to announce after focusing the title.
     * @param accessibilityFocusId The accessibility focus ID of the title to focus (-1 if none).
     */
    override fun focusAndAnnounceMessage(
        items: List<MADiffUtilAdapterItem>,
        recyclerView: RecyclerView,
        accessibilityMessage: String,
        accessibilityFocusId: Int
    ) {
        // Nothing happens unless a screen reader is on, the message is non-empty and the focus ID
        // is not -1, which callers pass when there is no title.
        if (
            recyclerView.getAccessibilityManager().isScreenReaderOn()
            && accessibilityMessage.isNotEmpty()
            && accessibilityFocusId != -1
        ) {
            // The work runs 250 ms later, after pending layout, so the title view can be found. It
            // uses the items list captured at call time, not a reread of the adapter.
            recyclerView.postDelayed({

                when (val titleToFocus = getTitleToFocus(
                    allItems = items,
                    accessibilityFocusId = accessibilityFocusId)
                ) {
                    is TitleToFocusPosition.TitleToFocus -> {
                        //Configure RecyclerView for accessibility
                        setupRecyclerViewAccessibility(recyclerView)

                        //Scroll to focused title
                        recyclerView.scrollToPosition(titleToFocus.position)

                        // Wait for the scroll's layout pass so the title view is laid out
                        recyclerView.post {
                            //Clear existing focus
                            clearFocusForAllViews(recyclerView, items)

                            //Request focus on the title
                            requestFocus(
                                recyclerView = recyclerView,
                                index = titleToFocus.position,
                                accessibilityMessage = accessibilityMessage
                            )
                        }
                    }
                    // A missing title is recorded rather than thrown, so the screen keeps working
                    // and focus stays where it was.
                    TitleToFocusPosition.NoTitle -> {
                        // Record a handled exception when no title matches the focus ID.
                        val informationException = IllegalStateException("Accessibility No Title To Focus")
                        crashHelper.recordHandledException(informationException)
                    }
                }
            }, RECYCLERVIEW_ACCESSIBILITY_DELAY)
        }
    }

    /**
     * A position is kept only for a matched title; NoTitle carries no index.
     */
    private sealed class TitleToFocusPosition {
        data class TitleToFocus(val position: Int) : TitleToFocusPosition()
        object NoTitle : TitleToFocusPosition()
    }

    /**
     * Companion object containing constant values for RecyclerView accessibility.
     */
    companion object {
        // Delay before focusing on RecyclerView for accessibility announcements
        private const val RECYCLERVIEW_ACCESSIBILITY_DELAY: Long = 250
    }
}
