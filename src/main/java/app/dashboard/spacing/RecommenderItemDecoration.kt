/*
 * Sets per-card spacing in a recommender list by looking up each child's adapter position in the
 * cards list, so that list needs an entry for every position shown. getItemOffsets tries its cases
 * in a fixed order, and the first match wins. Every case clears the rect before it sets any edge.
 * Each bottom is either the normal or the extended space, chosen by whether the card is last or by
 * what kind of card follows it.
 */
package app.dashboard.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.dashboard.RecommenderCardType
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem

class RecommenderItemDecoration(private val verticalSpaceHeightTop: Int = 0,
                                private val verticalSpaceHeightBottom: Int,
                                private val horizontalSpaceHeightLeft: Int = 0,
                                private val horizontalSpaceHeightRight: Int = 0,
                                private val sectionCardTopSpace: Int,
                                private val extendedVerticalSpaceHeightBottom: Int,
                                private val cards: List<RecommenderCellCardItem>)
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val currentPosition = parent.getChildAdapterPosition(view)
        // A view that is being removed or is not yet bound has no position, so it gets no spacing
        // rather than indexing the list with -1.
        if (currentPosition == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }

        when {
            shouldSkipSpacing(currentPosition) -> {
                outRect.setEmpty()
            }
            // A full-width card at position 0 gets a one-pixel top and the normal bottom, or the
            // extended bottom when it is also the last card.
            isFullWidthCard(currentPosition) -> {
                applyTopForFullWidth(outRect)
                applyBottomSpaceForFullWidth(outRect) { !isLastPosition(currentPosition, cards.size) }
            }
            // Example: for [fullWidth, titled rightAligned, rightAligned], position 1 gets
            // sectionCardTopSpace on top and the normal bottom, because another right-aligned card
            // follows it.
            hasFullWidthSectionTitle(currentPosition) -> {
                applyTopSpaceForFullWidthInSection(outRect)
                applyBottomSpaceForFullWidth(outRect) { isNextCardRightAligned(currentPosition, cards) }
            }
            // Reached by every card that is not right-aligned and by a titled right-aligned card
            // at position 0. If such a card is last in the list it gets only the extended bottom;
            // any other gets all four configured spacings.
            isNormalCard(currentPosition) -> {
                if (isLastPosition(currentPosition, cards.size)) {
                    applyBottomSpace(outRect, true)
                } else {
                    applySpacingForNormalCard(outRect, currentPosition)
                }
            }
            else -> {
                // Right-aligned card without a section title: only a bottom space
                outRect.setEmpty()
                // The bottom is the normal space while another right-aligned card follows, and the
                // extended space otherwise, including for the last card.
                applyBottomSpaceForFullWidth(outRect) { isNextCardRightAligned(currentPosition, cards) }
            }
        }
    }

    private fun applySpacingForNormalCard(outRect: Rect, currentPosition: Int) {
        outRect.apply {
            setEmpty()
            bottom = verticalSpaceHeightBottom
            top = verticalSpaceHeightTop
            left = horizontalSpaceHeightLeft
            right = horizontalSpaceHeightRight
        }
    }

    private fun applyTopSpaceForFullWidthInSection(outRect: Rect) {
        outRect.apply {
            setEmpty()
            top = sectionCardTopSpace
        }
    }

    private fun applyTopForFullWidth(outRect: Rect) {
        outRect.apply {
            setEmpty()
            top = 1
        }
    }

    private fun isNormalCard(currentPosition: Int) =
            !cards[currentPosition].sectionTitle.isNullOrBlank() ||
                    cards[currentPosition].cardType != RecommenderCardType.rightAligned

    private fun isFullWidthCard(currentPosition: Int) =
            cards[currentPosition].cardType == RecommenderCardType.fullWidth && currentPosition == 0

    private fun hasFullWidthSectionTitle(currentPosition: Int) =
            !cards[currentPosition].sectionTitle.isNullOrBlank() &&
                    cards[currentPosition].cardType == RecommenderCardType.rightAligned && currentPosition != 0


    private fun shouldSkipSpacing(currentPosition: Int) =
            cards[currentPosition].cardType == RecommenderCardType.onboarding
                    && currentPosition == 0 && cards.size == 1

    /**
     * Sets only bottom, so the top helpers, which clear the rect, must run before it.
     */
    private fun applyBottomSpaceForFullWidth(outRect: Rect,
                                             evaluation: () -> Boolean) {
        outRect.apply {
            bottom = if (evaluation()) verticalSpaceHeightBottom else extendedVerticalSpaceHeightBottom
        }
    }

    /**
     * For the last card the lookup past the end throws, and that is reported as false.
     */
    private fun isNextCardRightAligned(currentPosition: Int,
                                       cards: List<RecommenderCellCardItem>) =
            try {
                cards[currentPosition + 1].cardType == RecommenderCardType.rightAligned
            } catch (e: IndexOutOfBoundsException) {
                false
            }

    private fun isLastPosition(currentPosition: Int, cardSize: Int) =
            currentPosition == cardSize - 1

    private fun applyBottomSpace(outRect: Rect, shouldApplyExtend: Boolean) {
        outRect.apply {
            setEmpty()
            if (shouldApplyExtend) bottom = extendedVerticalSpaceHeightBottom
        }
    }

}
