/*
 * Shows a dashboard card that holds up to five mobile food orders as a horizontally paging
 * carousel, with a row of dots beneath it. bind trims the incoming list and rebuilds the dots when
 * the count changes. It then hands the list to the inner ListAdapter, whose diff matches cards by
 * txnhubId text. Once that list is applied, bind may jump back to the first card and resizes the
 * carousel. A scroll listener keeps currentDotPosition, the highlighted dot and the carousel
 * height in step with the fully visible card whenever scrolling stops. Each card holder fills its
 * texts, status animations and click handlers.
 */
package com.evtetec.wdpro.support.dashboard.orderstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.DashboardMobileOrderCardItem
import com.evtetec.wdpro.support.dashboard.OrderStatusListItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.HyperionButton
import icons.IconFontHelper
import resources.R

/**
 * multiItemResId is the layout inflated for every card, and actionHandler receives the deep link
 * built when a card or its button is clicked.
 */
class TemplateViewHolderOrderStatus(
    itemView: View,
    val actionHandler: ActionHandler,
    private val multiItemResId: Int
) :
    ViewHolder<CardViewItem<DashboardMobileOrderCardItem>>(itemView) {

    companion object {
        /**
         * bind keeps only the first items up to this count; seven orders give five cards and five
         * dots.
         */
        const val MAX_VISIBLE_CARDS = 5

        /**
         * Icon-font code handed to IconFontHelper for every dot that is not the selected one.
         */
        const val DOT_CIRCLE = "e27c"

        const val STORE_LOCATION = "e46c"

        /**
         * Compared with item.redemptionStatus in OrderStatusViewHolder.bind; any other value falls
         * to the else branches there.
         */
        const val REDEMPTION_STATUS_10 = 10
        const val REDEMPTION_STATUS_20 = 20
        const val REDEMPTION_STATUS_30 = 30

        /**
         * The transaction id is appended as is, with nothing added after it.
         */
        const val FOOD_ORDER_DEEPLINK = "hkdl://fulfillment/myexperience?transactionId="

        /**
         * Two items count as the same card when their txnhubId texts match, and two null ids also
         * match. Contents are equal when orderId matches as well, so a change only in title,
         * status or other fields is not reported as a content change and the card is not rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderStatusListItem>() {
            override fun areItemsTheSame(
                oldItem: OrderStatusListItem,
                newItem: OrderStatusListItem
            ): Boolean {
                return oldItem.txnhubId?.text == newItem.txnhubId?.text
            }

            override fun areContentsTheSame(
                oldItem: OrderStatusListItem,
                newItem: OrderStatusListItem
            ): Boolean {
                return oldItem.orderId == newItem.orderId && oldItem.txnhubId?.text == newItem.txnhubId?.text
            }
        }
    }

    /**
     * Index of the highlighted dot. The scroll listener sets it, a new first transaction resets it
     * to 0, and setupDotIndicator reapplies it after rebuilding the dots.
     */
    private var currentDotPosition = 0
    private val itemAdapterOrder = OrderItemAdapter()
    private val dotIndicator: LinearLayout = itemView.findViewById(R.id.dotIndicator)
    private val rvOrderCards: RecyclerView = itemView.findViewById(R.id.rvOrderCards)
    /**
     * Size of the last bound list, starting at 0, so the first bind of a non-empty list builds the
     * dots, while a later bind of the same size leaves them as they are.
     */
    private var currentItemCount = 0

    init {
        rvOrderCards.layoutManager =
            LinearLayoutManager(rvOrderCards.context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, list updates swap cards without change animations.
        rvOrderCards.itemAnimator = null
        rvOrderCards.adapter = itemAdapterOrder
        // Snapping settles each fling on one card. Because every card is screen-wide, an idle
        // carousel normally has exactly one completely visible card.
        PagerSnapHelper().attachToRecyclerView(rvOrderCards)
        rvOrderCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Only idle states are handled. When no card is fully visible, pos is -1 and the
                // dots stay as they are, but a height update is still attempted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = rv.layoutManager as? LinearLayoutManager
                    val pos = lm?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
                    if (pos >= 0) {
                        currentDotPosition = pos
                        updateDotIndicator(pos)
                    }
                    updateRvHeight(rv)
                }
            }
        })
    }

    /**
     * With zero or one item the row is hidden and returns before its children are touched.
     * Otherwise it holds one TextView per item with a 16 px end margin. If currentDotPosition is
     * past the new count (4 after shrinking to 3), no dot is marked until the next scroll.
     */
    private fun setupDotIndicator(itemCount: Int) {
        dotIndicator.isVisible = itemCount > 1
        if (itemCount <= 1) return

        dotIndicator.removeAllViews()
        for (i in 0 until itemCount) {
            TextView(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { marginEnd = 16 }
                dotIndicator.addView(this)
            }
        }
        // Mark current dot
        updateDotIndicator(currentDotPosition)
    }

    /**
     * The selected dot gets the drawable and empty text. Every other dot gets the gray icon glyph
     * at 9sp. All backgrounds are cleared.
     */
    private fun updateDotIndicator(position: Int) {
        for (i in 0 until dotIndicator.childCount) {
            val dot = dotIndicator.getChildAt(i) as TextView
            if (i == position) {
                dot.text = ""
                dot.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_indigator, 0, 0, 0)
            } else {
                dot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                dot.setTextAppearance(R.style.Peptasia)
                IconFontHelper.setIcon(dot, DOT_CIRCLE, null, null)
                dot.setTextColor(ContextCompat.getColor(dot.context, R.color.text_light_gray))
                dot.textSize = 9f
            }
            dot.background = null
        }
    }

    /**
     * Measures the fully visible card at the carousel's exact width with an unbounded height, then
     * sets the carousel to that height so it fits the current card. It returns quietly when no
     * card is fully visible or the view is not laid out yet. layoutParams are reassigned only when
     * the height differs.
     */
    private fun updateRvHeight(rv: RecyclerView) {
        val lm = (rv.layoutManager as? LinearLayoutManager) ?: return
        val pos = lm.findFirstCompletelyVisibleItemPosition()
        if (pos < 0) return
        val view = lm.findViewByPosition(pos) ?: return
        view.measure(
            View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val height = view.measuredHeight
        if (rv.layoutParams.height != height) {
            rv.layoutParams = rv.layoutParams.apply { this.height = height }
        }
    }


    override fun bind(cardViewItem: CardViewItem<DashboardMobileOrderCardItem>) {
        val newItems = cardViewItem.cardItem.items.take(MAX_VISIBLE_CARDS)
        // A different first transaction replaced a shown list: go back to the first card once the list is applied.
        val currentFirstId = itemAdapterOrder.currentList.firstOrNull()?.txnhubId?.text
        // False on the first bind, since the shown list is empty. A shown first id "A" against a
        // new first id "B" gives true, and so does an empty new list against "A".
        val isNewTransaction =
            currentFirstId != null && currentFirstId != newItems.firstOrNull()?.txnhubId?.text
        // Dots are rebuilt before submitList so they exist when the commit callback marks dot 0.
        if (currentItemCount != newItems.size) {
            currentItemCount = newItems.size
            setupDotIndicator(newItems.size)
        }
        // Copying into a new ArrayList means ListAdapter always diffs, because it ignores a submit
        // of the same list instance. The callback runs only after the new list is committed.
        itemAdapterOrder.submitList(ArrayList(newItems)) {
            if (isNewTransaction) {
                rvOrderCards.scrollToPosition(0)
                currentDotPosition = 0
                updateDotIndicator(0)
            }
            // Posted so the measurement runs after the carousel has laid out the new cards, since
            // findViewByPosition needs laid-out views.
            rvOrderCards.post { updateRvHeight(rvOrderCards) }
        }
    }

    inner class OrderItemAdapter() :
        ListAdapter<OrderStatusListItem, OrderStatusViewHolder>(DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(multiItemResId, parent, false)
            // Each card spans the full screen width so a snapped page shows exactly one card.
            val rvWidth = parent.resources.displayMetrics.widthPixels
            view.layoutParams = RecyclerView.LayoutParams(
                rvWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return OrderStatusViewHolder(view)
        }

        override fun onBindViewHolder(holder: OrderStatusViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    inner class OrderStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mobileOrderCard = itemView.findViewById<CardView>(R.id.mobile_order_card)
        private val tvTitle = itemView.findViewById<TextView>(R.id.tvPickup_staus_title)
        private val tvDescription = itemView.findViewById<TextView>(R.id.tvPickup_status_description)
        private val tvStoreName = itemView.findViewById<TextView>(R.id.tvStoreName)
        private val tvStoreLocation = itemView.findViewById<TextView>(R.id.tvStoreLocation)
        private val lottieProgressBar = itemView.findViewById<LottieAnimationView>(R.id.lottieProgressBar)
        private val lottieStatus = itemView.findViewById<LottieAnimationView>(R.id.lottieOrderStatus)
        private val ctaViewOrderDetails = itemView.findViewById<HyperionButton>(R.id.ctaViewOrderDetails)

        fun bind(item: OrderStatusListItem) {
            // Title
            tvTitle.text = item.title.text

            // Subtitle
            tvDescription.text = item.subtitle?.text

            tvStoreName.text = item.storeName?.text

            IconFontHelper.setIcon(tvStoreLocation, STORE_LOCATION, null, null)
            tvStoreLocation.setTextColor(
                ContextCompat.getColor(
                    tvStoreLocation.context,
                    R.color.text_light_gray
                )
            )

            ctaViewOrderDetails.text = item.viewOrderDetail?.text

            // One listener serves both the button and the whole card. It reads txnhubId from the
            // item bound here, and a null id makes a click do nothing.
            val orderClickListener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens the order's details through its transaction deep link.
                    val transactionId = item.txnhubId?.text ?: return
                    this@TemplateViewHolderOrderStatus.actionHandler.handleDeepLink(FOOD_ORDER_DEEPLINK + transactionId)
                }
            }

            ctaViewOrderDetails.setOnClickListener(orderClickListener)
            mobileOrderCard.setOnClickListener(orderClickListener)

            // Both animations follow the order's redemption status.
            when (item.redemptionStatus) {
                REDEMPTION_STATUS_10 -> lottieProgressBar.setAnimation(R.raw.progress_bar_status_01)
                REDEMPTION_STATUS_20 -> lottieProgressBar.setAnimation(R.raw.progress_bar_status_02)
                REDEMPTION_STATUS_30 -> lottieProgressBar.setAnimation(R.raw.progress_bar_status_03)
                else -> lottieProgressBar.setAnimation(R.raw.progress_bar_status_01)
            }

            // For an unknown status the progress bar falls back to stage one, while the status
            // animation falls back to the preparing animation.
            when (item.redemptionStatus) {
                REDEMPTION_STATUS_10 -> lottieStatus.setAnimation(R.raw.ready_for_food)
                REDEMPTION_STATUS_20 -> lottieStatus.setAnimation(R.raw.preparing_my_food)
                REDEMPTION_STATUS_30 -> lottieStatus.setAnimation(R.raw.enjoy_your_meal)
                else -> lottieStatus.setAnimation(R.raw.preparing_my_food)
            }
        }
    }


}
