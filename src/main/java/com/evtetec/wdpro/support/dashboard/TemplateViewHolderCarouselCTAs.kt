/*
 * Shows a dashboard card as a horizontal row of call-to-action buttons. bind colors the card from
 * a hex string, falling back to white, and submits the card's items to the inner CTAItemAdapter.
 * Once the list is committed, it rebinds every row, because each CarouselCTAsViewHolder sets its
 * width and divider from the adapter's current item count. A click on a row goes through a
 * debounced listener to the shared ActionHandler, using the CTA of the item that row was last
 * bound to.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di2.ColorIds
import app.di2.ViewIds
import app.media.ViewUtils
import app.ui.cta.setIconAndColors
import com.evtetec.wdpro.support.views.DebouncedClickListener

class TemplateViewHolderCarouselCTAs(
    itemView: View,
    private val actionHandler: ActionHandler,
    private val multiItemResId: Int
) :
    ViewHolder<CardViewItem<MultiCardItemBase>>(itemView) {
    private var itemListSize = 0
    private val itemAdapterCTA: CTAItemAdapter = CTAItemAdapter()
    private val itemListVwCTA: RecyclerView = itemView.findViewById(ViewIds.rv_tmp_item_list_cta)
    private var itemList: List<ShowcaseItem> = emptyList()

    init {
        itemListVwCTA.apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // With no item animator, the full-range rebind after each submit redraws the rows
            // without running change animations.
            itemAnimator = null
            adapter = itemAdapterCTA
        }
    }

    override fun bind(cardViewItem: CardViewItem<MultiCardItemBase>) {
        val cardItem = cardViewItem.cardItem
        itemView.setBackgroundColor(
            ViewUtils.resolveColorString(
                itemView.context,
                cardItem.backgroundColorHex,
                ColorIds.white
            )
        )
        itemAdapterCTA.submitList(cardItem.items) {
            // Width and divider depend on the item count, so rows the diff kept are rebound too.
            itemAdapterCTA.notifyItemRangeChanged(0, itemAdapterCTA.itemCount)
        }
        itemList = cardItem.items
        itemListSize = itemAdapterCTA.itemCount
    }

    /**
     * An inner class, so the rows it creates can reach the outer holder's layout id and
     * ActionHandler.
     */
    inner class CTAItemAdapter : ListAdapter<ShowcaseItem, CarouselCTAsViewHolder>(DIFF_CALLBACK) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselCTAsViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(multiItemResId, parent, false)
            return CarouselCTAsViewHolder(this, view)
        }

        override fun onBindViewHolder(holder: CarouselCTAsViewHolder, position: Int) {
            holder.bind(getItem(position), position)
        }

        fun getItemAt(position: Int): ShowcaseItem = getItem(position)
    }

    inner class CarouselCTAsViewHolder(
        private val itemAdapterCTA: CTAItemAdapter,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val buttonContainer: ConstraintLayout =
            itemView.findViewById(ViewIds.button_container)
        private val textviewCTAButton: TextView = itemView.findViewById(ViewIds.textview_cta)
        private val textviewCTAIcon: TextView = itemView.findViewById(ViewIds.textview_cta_icon)

        private val divider: View = itemView.findViewById(ViewIds.divider)
        lateinit var item: ShowcaseItem

        /**
         * This is only called from onBindViewHolder for a valid position, so itemCount is at least
         * 1 here and the division below cannot be by zero.
         */
        fun bind(showcaseItem: ShowcaseItem, position: Int) {
            val context = itemView.context

            val displayMetrics = context.resources.displayMetrics
            val widthInPixels = displayMetrics.widthPixels

            // Few CTAs share the screen width evenly; more of them keep their own width and scroll.
            val layoutWidthForItem =
                if (itemAdapterCTA.itemCount <= MAX_VISIBLE_CTAS) {
                    widthInPixels / itemAdapterCTA.itemCount
                } else {
                    RecyclerView.LayoutParams.WRAP_CONTENT
                }

            itemView.layoutParams =
                RecyclerView.LayoutParams(
                    layoutWidthForItem,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            // The listener below reads this field when the click happens, so it acts on the most
            // recent item bound to this row.
            item = showcaseItem

            buttonContainer.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // An item with no moduleCta has a clickable container that does nothing.
                    item.moduleCta?.let { actionHandler.handleAction(it.action, it.analytics) }
                }
            })

            textviewCTAIcon.setIconAndColors(showcaseItem.imageDefinition.imageRef, null, null)

            with(textviewCTAButton) {
                text = showcaseItem.title.text
                contentDescription = showcaseItem.title.text
            }

            // Only the last position hides its divider. INVISIBLE keeps the divider's space, so
            // the last row measures the same as the others.
            val isDividerVisible = position != (itemAdapterCTA.itemCount - 1)
            divider.visibility = if (isDividerVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        private const val MAX_VISIBLE_CTAS = 3

        /**
         * Both checks use full equality, so an item with any changed field counts as a different
         * item instead of an updated one.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowcaseItem>() {
            override fun areItemsTheSame(oldItem: ShowcaseItem, newItem: ShowcaseItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ShowcaseItem,
                newItem: ShowcaseItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
