/*
 * Shows a dashboard card whose horizontally snapping image carousel wraps around without end, with
 * a title, CTA actions and a checkpoint progress bar kept in step with the centred image. bind
 * stores the card item, sizes the progress view, gives the real list to the inner adapter and
 * jumps to a far position that maps back to the selected index. The adapter reports Int.MAX_VALUE
 * items and maps each position to a real item by modulo. The snap helper's centred view yields the
 * current adapter position. When scrolling stops, that position modulo the real count becomes the
 * card's selected index and drives the title, actions and checkpoint. A reached checkpoint
 * smooth-scrolls one step forward, while dragging pauses the progress and sends swipe analytics.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.views.DebouncedClickListener
import app.ui.cta.isSameDeepLink
import app.media.ImageLoader
import res.R

class TemplateViewHolderShowcaseLargeN(
    pool: RecyclerView.RecycledViewPool,
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<ShowcaseLargeNCardViewItem>(itemView) {
    private val rclrItems: RecyclerView
    private val txvwTitle: TextView
    private val actionsView: ActionsView
    private val progress: CheckpointProgressView
    private val snapper: LinearSnapHelper
    private val adapter: ShowcaseItemAdapter
    /**
     * Card last bound, null before the first bind; the idle handler writes the selected index back
     * into it, so a later bind of the same object restarts at that image.
     */
    private var item: ShowcaseLargeNCardViewItem? = null

    init {
        rclrItems = itemView.findViewById(R.id.tmpshowcase_n_items)
        txvwTitle = itemView.findViewById(R.id.tmpshowcase_n_txvw_title)
        actionsView = itemView.findViewById(R.id.tmpshowcase_n_vw_actions)
        progress = itemView.findViewById(R.id.tmpshowcase_n_progress)

        // The inner carousel takes its holders from the pool passed in, so they can be reused
        // outside this card.
        rclrItems.setRecycledViewPool(pool)

        snapper = LinearSnapHelper()
        // After each fling this helper settles one child in the centre, and currentPos reads the
        // position from that child.
        snapper.attachToRecyclerView(rclrItems)
        adapter = ShowcaseItemAdapter()
        rclrItems.setAdapter(adapter)
        // Horizontal, not reversed, with the slower smooth scroll defined below.
        rclrItems.layoutManager = SmoothLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        progress.setListener(object : CheckpointProgressView.CheckpointListener {
            override fun onReached(position: Int) {
                // The reported position is ignored and the carousel moves one adapter position on;
                // because positions wrap, passing the last real item brings back the first.
                rclrItems.smoothScrollToPosition(currentPosition + 1)
            }
        })
        rclrItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (item != null && currentPosition != RecyclerView.NO_POSITION) {
                            // For example, with 3 real items and centred position 30,000,002,
                            // selected becomes 2.
                            item!!.selected = currentPosition % adapter.realItemCount
                            onItemSelected(item!!.selected, item!!.cardItem.items.size)
                            // Only moves the checkpoint when the scroll landed somewhere else.
                            if (progress.checkpoint != item!!.selected) {
                                progress.setCheckpoint(item!!.selected, false)
                            }
                        }
                        // Resumes even when no card is bound yet.
                        progress.resume()
                    }
                    // Sends the swipe analytics of the item centred as the drag starts, then
                    // pauses the progress.
                    RecyclerView.SCROLL_STATE_DRAGGING -> if (currentPosition != RecyclerView.NO_POSITION) {
                        val swipeAnalytics =
                            adapter.getRealItem(
                                currentPosition % adapter.realItemCount
                            )?.swipeAnalytics
                        swipeAnalytics?.let {
                            actionHandler.handleAction(
                                Action.AnalyticsAction(),
                                it
                            )
                        }
                        progress.pause()
                    }
                    else -> progress.pause()
                }
            }
        })
    }

    override fun bind(cardViewItem: ShowcaseLargeNCardViewItem) {
        item = cardViewItem
        val items = cardViewItem.cardItem.items
        progress.setCheckpoints(items.size, false)
        progress.setCheckpoint(cardViewItem.selected, false)
        adapter.submitList(items)
        // Start far from position 0 so the endless list can be scrolled in both directions
        rclrItems.scrollToPosition(10_000_000 * items.size + cardViewItem.selected)
        // Fills title and actions straight from the selected index instead of waiting for the
        // scroll listener.
        onItemSelected(cardViewItem.selected, items.size)
    }

    /**
     * Adapter position of the centred child, 0 when there is no layout manager or snap view, and
     * possibly NO_POSITION.
     */
    private val currentPosition: Int
        get() = currentPos

    /**
     * Takes a real index; an empty list or an index at or beyond the real count leaves the title
     * and actions unchanged.
     */
    fun onItemSelected(position: Int, itemsCount: Int) {
        val selectedItem = adapter.getRealItem(position)
        selectedItem?.let { item ->
            txvwTitle.text = item.title.text
            actionsView.setActions(
                item.primaryCta,
                item.secondaryCta,
                actionHandler,
                item.primaryCta.isSameDeepLink(item.moduleCta),
                item.secondaryCta.isSameDeepLink(item.moduleCta)
            )

            val r = txvwTitle.context.resources
            // The spoken description gets the title, the 1-based index and the item count, e.g.
            // index 2 of 5 reads as 3 of 5.
            val accessibilityContentDescription =
                r.getString(
                    R.string.accessibility_dashboard_feature_happenings_adjustable,
                    item.title.text, position + 1, itemsCount
                )
            txvwTitle.contentDescription = accessibilityContentDescription
        }
    }

    private inner class ShowcaseItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder keeps the latest item from bind so the click listener acts on whatever is
         * shown now.
         */
        private val image: LottieAnimationView = itemView.findViewById(R.id.image)
        lateinit var item: ShowcaseItem

        init {
            // Clips the image to its view outline.
            image.setClipToOutline(true)
            image.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // Sends the item's module CTA action with its analytics; does nothing when
                    // moduleCta is null.
                    item.moduleCta?.run {
                        actionHandler.handleAction(action, analytics)
                    }
                }
            })
        }

        fun bind(item: ShowcaseItem) {
            this.item = item
            ImageLoader.loadImage(
                image.context,
                image,
                item.imageDefinition,
                R.drawable.card_placeholder
            )
        }

        /**
         * Called from onViewRecycled so a reused view stops its animation and releases its Lottie
         * composition.
         */
        fun clearLottieAnimationOnViewRecycled() {
            image.cancelAnimation()
            val drawable = image.drawable
            if (drawable is LottieDrawable) {
                val lottieDrawable = drawable
                lottieDrawable.clearComposition()
            }
        }
    }

    private inner class ShowcaseItemAdapter : RecyclerView.Adapter<ShowcaseItemViewHolder>() {
        private var list = listOf<ShowcaseItem>()

        fun submitList(list: List<ShowcaseItem>) {
            // Replaces the whole list and redraws everything, without item diffing.
            this.list = list
            notifyDataSetChanged()
        }

        // Effectively endless; positions wrap around the real items
        override fun getItemCount(): Int {
            // Returning 0 for an empty list keeps onBindViewHolder from taking a modulo by zero.
            return if (list.isEmpty()) 0 else Int.MAX_VALUE
        }

        override fun getItemViewType(position: Int): Int {
            // Returns one constant for every position, so all holders share a single view type.
            return CardItem.Template.values().size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowcaseItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.showcase_n_image, parent, false)
            return ShowcaseItemViewHolder(itemView)
        }

        override fun onBindViewHolder(
            holder: ShowcaseItemViewHolder,
            position: Int
        ) {
            // Position 7 with 3 real items binds item 1.
            holder.bind(list[position % list.size])
        }

        override fun onViewRecycled(holder: ShowcaseItemViewHolder) {
            super.onViewRecycled(holder)
            holder.clearLottieAnimationOnViewRecycled()
        }

        fun getRealItem(realPosition: Int): ShowcaseItem? {
            // Null for an empty list or an index at or beyond the real count.
            return if (list.isEmpty() || realPosition >= realItemCount) {
                null
            } else list[realPosition]
        }

        val realItemCount: Int
            get() {
                return list.size
            }
    }

    class SmoothLinearLayoutManager : LinearLayoutManager {
        /**
         * At 420 dpi this gives 130 / 420 ≈ 0.31 ms per pixel.
         */
        private val millisecondsPreInch = 130f

        constructor(context: Context) : super(context, VERTICAL, false)
        constructor(
            context: Context,
            orientation: Int,
            reverseLayout: Boolean
        ) : super(context, orientation, reverseLayout)

        private inner class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return millisecondsPreInch / displayMetrics.densityDpi
            }

            // The layout manager supplies the scroll direction toward the target.
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SmoothLinearLayoutManager.computeScrollVectorForPosition(
                    targetPosition
                )
            }
        }

        /**
         * Every smooth scroll, including the checkpoint advance, goes through the slower scroller
         * instead of the default one.
         */
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State?,
            position: Int
        ) {
            val smoothScroller: LinearSmoothScroller =
                SmoothScroller(recyclerView.context)
            smoothScroller.setTargetPosition(position)
            startSmoothScroll(smoothScroller)
        }
    }

    private val currentPos: Int
        get() {
            // Falls back to 0 when no layout manager or centred view exists.
            val layoutManager = rclrItems.layoutManager ?: return 0
            val centerView = snapper.findSnapView(layoutManager) ?: return 0
            return rclrItems.getChildViewHolder(centerView).adapterPosition
        }

}
