/*
 * Shows an onboarding card as a horizontal carousel of slides, one slide per page, with a row of
 * bar segments that marks the current slide. bind stores the card, builds one gradient background
 * per slide, hands the slides to the inner adapter and scrolls to the saved or default selection.
 * A scroll listener writes the slide that has snapped into place back to the card's selectedItemId
 * and can send swipe analytics, while each slide's holder wires its primary, close and info
 * actions to the shared ActionHandler. The card item, the gradient list and the imageOrder string
 * are shared state read by both the outer and the inner holders, so bind must run before any slide
 * is bound or scrolled.
 */
package com.evtetec.wdpro.support.dashboard.module.onboarding

import app.zalnotix.TypefaceSpan2
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.di2.ColorIds
import app.di2.DrawableIds
import app.di2.FontIds
import app.di2.LayoutIds
import app.di2.ViewIds
import app.glue.PrefsStore
import app.media.ImageLoader
import app.media.ViewUtils

import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.OnboardingCardViewItem
import com.evtetec.wdpro.support.dashboard.OnboardingItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.views.HyperionButton

class TemplateViewHolderOnboarding(itemView: View, private val actionHandler: ActionHandler) : ViewHolder<OnboardingCardViewItem>(itemView) {

    companion object {
        /**
         * Length in milliseconds of the fade-in on an opted-in primary button before the carousel
         * moves on.
         */
        const val COMPLETED_DURATION: Long = 1_000 // millis
        /**
         * Used both as the "no slide found" result of findFirstItemNotOptedIn and as a skip index
         * that can never match, since slide indices start at 0.
         */
        const val OPTED_IN = -1
        /**
         * Side margin in dp, and BOTH_MARGINS adds up both sides (32dp) when sizing paginator
         * segments.
         */
        const val MARGIN = 16F
        const val BOTH_MARGINS = MARGIN * 2
        /**
         * Filled with a 1-based slide number and the slide count, so the third of five slides
         * gives "3:5".
         */
        const val IMAGE_ORDER_FORMAT = "%d:%d"
        /**
         * Equals RecyclerView.NO_POSITION (-1), so the checks against it also filter out holders
         * that have no adapter position.
         */
        const val SWIPE_POS_UNDEFINED = -1
    }

    private val rclrItems: RecyclerView = itemView.findViewById(ViewIds.wizard_items)
    private val paginator: LinearLayout = itemView.findViewById(ViewIds.paginator)

    /**
     * Index i holds the background for slide i, and is rebuilt on every bind before the adapter
     * sees the new list.
     */
    private val itemBackgrounds = ArrayList<Drawable>()
    /**
     * Last value written by setSelectedItemId, attached as "imageorder" to every analytics map
     * built in this holder.
     */
    private var imageOrder = IMAGE_ORDER_FORMAT.format(0, 0)

    private val snapper: PagerSnapHelper = PagerSnapHelper()
    private val adapter: OnboardingItemAdapter
    /**
     * swiped and swipeStartPosition are set when a drag begins and cleared when the scroll
     * settles, so one drag gives at most one swipe event.
     */
    private var swiped = false
    private var swipeStartPosition = SWIPE_POS_UNDEFINED

    /**
     * real card item (not the viewholder instance) currently being viewed
     */
    lateinit var onboardingCardViewItem: OnboardingCardViewItem

    /**
     * The PagerSnapHelper stops each fling on a single slide, and currentPos depends on it through
     * findSnapView.
     */
    init {
        // snap to one item at a time
        snapper.attachToRecyclerView(rclrItems)

        // setup recycler view
        adapter = OnboardingItemAdapter()
        rclrItems.adapter = adapter
        val context = itemView.context
        // Uses the slower smooth-scroll layout manager so autoSwipe moves to the next slide at a
        // visible pace.
        rclrItems.layoutManager = SmoothLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // capture swipe position (SCROLL_STATE_DRAGGING)
        // capture new position on scroll stop (SCROLL_STATE_IDLE)
        rclrItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Depends on onboardingCardViewItem, so a scroll before the first bind would throw on
            // the uninitialised lateinit.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val item = onboardingCardViewItem
                        val pos = currentPosition
                        if (pos != SWIPE_POS_UNDEFINED) {
                            // The selection is saved before the paginator redraw and the analytics
                            // map, so imageOrder already holds the new slide.
                            setSelectedItemId(item, pos)
                            val onboardingItems = item.cardItem.items
                            onItemSelected(currentPosition, onboardingItems.size)
                            if (swiped) {
                                val start = swipeStartPosition
                                swiped = false
                                swipeStartPosition = SWIPE_POS_UNDEFINED
                                // A drag that snaps back to the slide it started on sends no
                                // event, and when it does move, the analytics come from the slide
                                // it landed on.
                                if (start != SWIPE_POS_UNDEFINED // swipe detected
                                    && start != currentPosition
                                ) {
                                    adapter.getRealItem(currentPosition)?.swipeAnalytics?.let {
                                        actionHandler.handleAction(Action.AnalyticsAction(), buildAnalyticMap(it))
                                    }
                                }
                            }
                        }
                    }
                    // Records where the drag started so the idle branch can tell a real page
                    // change from a snap back.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (currentPosition != SWIPE_POS_UNDEFINED) {
                            swipeStartPosition = currentPosition
                            swiped = true
                        }
                    }
                }
            }
        })
    }

    /**
     * bind data to RecyclerView
     */
    override fun bind(cardViewItem: OnboardingCardViewItem) {
        // save for future call backs
        onboardingCardViewItem = cardViewItem

        // Must run before submitList, because OnboardingItemViewHolder.updateView indexes
        // itemBackgrounds by adapter position.
        loadGradients(cardViewItem.cardItem.items)

        val size = cardViewItem.cardItem.items.size
        // Replaces the whole slide list, and the adapter then rebinds every visible slide.
        adapter.submitList(cardViewItem.cardItem.items)

        // Only an empty id is replaced, so a selection kept from an earlier bind survives
        // rebinding. With slides [opted, not, not] the default is index 1, and with every slide
        // opted in it is the last one.
        if (cardViewItem.selectedItemId.isEmpty()) {
            // default is first not opted-in or last if all opted in
            var pos = findFirstItemNotOptedIn(0, OPTED_IN)
            if (pos != OPTED_IN) {
                setSelectedItemId(cardViewItem, pos)
            } else {
                // select last if all opted-in
                pos = size - 1
                setSelectedItemId(cardViewItem, pos)
            }
        }

        // An id that is no longer in the list falls back to index 0. The jump is instant, unlike
        // the smooth scroll used by autoSwipe.
        val index = findItemIndex(cardViewItem.selectedItemId)
        rclrItems.scrollToPosition(index)
        onItemSelected(index, size)
    }

    private fun buildScrollbarSegment(context: Context, resId: Int, itemCount: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(resId)
            adjustViewBounds = true
            // Splits the screen width minus both margins evenly: a 1080px screen at density 3
            // loses 96px, which leaves 984px, or 246px for each of four segments. Each bar is 3dp
            // tall.
            val viewWidth = (Resources.getSystem().displayMetrics.widthPixels - ViewUtils.dpToPixelsInt(
                BOTH_MARGINS,
                context
            )) / itemCount
            val viewHeight = ViewUtils.dpToPixelsInt(3F, context)
            layoutParams = LinearLayoutCompat.LayoutParams(viewWidth, viewHeight)
        }
    }

    /**
     * finds a slide with opted flag false, starting at startPos and wrapping around,
     * ignoring skipPos
     */
    private fun findFirstItemNotOptedIn(startPos: Int, skipPos: Int): Int {
        // Expects a non-empty list, since the first read is items[startPos].
        val items = onboardingCardViewItem.cardItem.items
        var pos = startPos
        do {
            if (!items[pos].optedIn && pos != skipPos) {
                return pos
            }
            // Wraps to 0 after the last slide and stops once it is back at startPos, so each slide
            // is checked at most once.
            pos = (++pos) % items.size
        } while (pos != startPos)
        return -1 // all items opted in
    }

    private fun findItemId(index: Int): String {
        val item = onboardingCardViewItem.cardItem.items[index]
        return item.id
    }

    /**
     * Linear search by id, and the first match wins if ids repeat.
     */
    private fun findItemIndex(itemId: String): Int {
        for ((pos, item) in onboardingCardViewItem.cardItem.items.withIndex()) {
            if (item.id == itemId) {
                return pos
            }
        }
        // Also the result for an empty list, so callers must not index with it unless slides
        // exist.
        return 0 // default to first item
    }

    /**
     * Takes the adapter position of the view the snap helper would settle on, and gives 0 when
     * there is no layout manager or no snap view.
     */
    private val currentPos: Int
        get() {
            val lm = rclrItems.layoutManager ?: return 0
            val snapView = snapper.findSnapView(lm)
            return if (snapView != null) rclrItems.getChildViewHolder(snapView).adapterPosition else 0
        }

    private val currentPosition: Int
        get() = currentPos

    /**
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, which
     * would stop bind.
     */
    private fun loadGradients(items: List<OnboardingItem>) {
        itemBackgrounds.clear()

        for ((index, item) in items.withIndex()) {
            itemBackgrounds.add(
                index,
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(item.startGradientColor),
                        Color.parseColor(item.endGradientColor)
                    )
                ).apply {
                    cornerRadius = 0F
                    // Overrides the TOP_BOTTOM passed to the constructor, so the gradient runs
                    // from left to right.
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            )
        }
    }

    /**
     * Takes the count from the stored card rather than cardData, which gives the same result when
     * called with the card passed to bind.
     */
    private fun setSelectedItemId(cardData: OnboardingCardViewItem, pos: Int) {
        imageOrder = IMAGE_ORDER_FORMAT.format(pos + 1, onboardingCardViewItem.cardItem.items.size)

        cardData.selectedItemId = findItemId(pos)
    }

    /**
     * The card's own analytics are copied first, so the "imageorder" entry written after them
     * replaces any key of that name.
     */
    private fun buildAnalyticMap(ctaAnalytics: Map<String, String>?): MutableMap<String, String> {
        val customMap = mutableMapOf<String, String>()

        ctaAnalytics?.let {
            customMap.putAll(it)
        }

        customMap["imageorder"] = imageOrder

        return customMap
    }

    /**
     * Rebuilds the bars from scratch on each call rather than toggling existing ones.
     */
    private fun syncPaginator(currentPos: Int) {
        paginator.removeAllViews()

        val items = onboardingCardViewItem.cardItem.items
        // One slide needs no indicator, and updateView also hides that slide's scrollbar padding.
        if (items.size == 1) {
            // no pagination if 1 card
            paginator.visibility = View.GONE
            itemView.invalidate()
            return
        }

        paginator.visibility = View.VISIBLE
        // Exactly one bar uses the "on" drawable; a currentPos outside 0 until size leaves every
        // bar off.
        for (i in 0 until items.size) {
            val drawableId = if (i == currentPos) DrawableIds.onboarding_scrollbar_on else DrawableIds.onboarding_scrollbar_off
            paginator.addView(buildScrollbarSegment(paginator.context, drawableId, items.size))
        }
    }

    fun onItemSelected(position: Int, itemCount: Int) {
        syncPaginator(position)
    }

    /**
     * Declared inner so each slide can read the outer card, gradients, RecyclerView and
     * ActionHandler directly.
     */
    inner class OnboardingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val card_item: ConstraintLayout = itemView.findViewById(ViewIds.card_item)
        private val image: ImageView = itemView.findViewById(ViewIds.opt_in_image)
        private val title: TextView = itemView.findViewById(ViewIds.title)
        private val description: TextView = itemView.findViewById(ViewIds.description)
        private val primaryCta: HyperionButton = itemView.findViewById(ViewIds.primaryCta)
        private val cancel: ImageView = itemView.findViewById(ViewIds.cancel)
        private val cancelHit: FrameLayout = itemView.findViewById(ViewIds.cancel_hit)
        private val scrollbarPadding: FrameLayout = itemView.findViewById(ViewIds.scrollbar_padding)
        private lateinit var onboardingItem: OnboardingItem
        /**
         * A single span instance is reused for every text this holder builds.
         */
        private val typefaceSpan =
            TypefaceSpan2(
                Typeface.create(
                    ResourcesCompat.getFont(
                        itemView.context, FontIds.peptasia
                    ), Typeface.NORMAL
                )
            )

        init {
            // Clips the image to its view outline, so a shaped background also masks the picture.
            image.clipToOutline = true
        }

        /**
         * Parses icon as a hexadecimal code point, appends it as one character and sets the icon
         * font on just that character. A null or non-hex icon leaves the text unchanged.
         */
        private fun appendPeptasiaIcon(text: String, icon: String?): CharSequence {
            val ss = icon?.toIntOrNull(16)?.toChar()?.toString()
            if (ss != null) {
                return SpannableString(text + ss).apply {
                    setSpan(typefaceSpan, text.length, text.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return text
        }

        /**
         * locates the next unopted card and navigates to it
         * if there are no unopted cards, the cancel action is invoked
         */
        private fun autoSwipe(item: OnboardingItem, pos: Int) {
            // Clears isActionDone first so a later rebind of this slide does not play the
            // completion animation again.
            val cardItem = onboardingCardViewItem
            cardItem.isActionDone = false

            // Searching from pos with an unmatchable skip value returns pos only if this slide is
            // not opted in, in which case nothing moves.
            val next = findFirstItemNotOptedIn(pos, OPTED_IN)
            if (next == OPTED_IN) {
                // no cards left, so cancel
                cancel(item.closeCta.action)
            } else if (next != pos) {
                rclrItems.smoothScrollToPosition(next)
                setSelectedItemId(cardItem, next)
            }
        }

        /**
         * common method for setting common analytics data for all CTAs in this view holder
         */
        fun buildAnalyticMap(linkType: String, ctaAnalytics: Map<String, String>?): MutableMap<String, String> {
            // Adds the link type on top of the outer map, so a map always has "imageorder" and
            // "link.type".
            val customMap = this@TemplateViewHolderOnboarding.buildAnalyticMap(ctaAnalytics)
            customMap["link.type"] = linkType
            return customMap
        }

        /**
         * shared by the cancel icon and auto swipe
         */
        private fun cancel(action: Action) {
            // remember that onboarding was closed
            PrefsStore.putBoolean(itemView.context, "onboarding.closed", true)
            // The analytics come from the most recently bound slide's closeCta, whatever action
            // the caller passes in.
            actionHandler.handleAction(
                action,
                buildAnalyticMap("SecondaryButton:Dismiss", onboardingItem.closeCta.analytics)
            )
        }

        private fun setComplete(button: HyperionButton) {
            button.setBackgroundResource(DrawableIds.onboarding_cta_bg_selector_complete)
            button.setTextColor(ContextCompat.getColorStateList(button.context, ColorIds.onboarding_cta_color_selector_complete))
        }

        private fun setNotComplete(button: HyperionButton) {
            button.setBackgroundResource(DrawableIds.onboarding_cta_bg_selector_not_complete)
            button.setTextColor(ContextCompat.getColorStateList(button.context, ColorIds.onboarding_cta_color_selector_not_complete))
        }

        private fun setNotOptedIn(button: HyperionButton, item: OnboardingItem) {
            button.isEnabled = true
            // Clears any tint that could remain on a recycled button.
            button.background.colorFilter = null
            button.text = item.primaryCta.text.text
            // Removes a checkmark that setOptedIn may have added while this view showed another
            // slide.
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            button.contentDescription = item.primaryCta.text.accessibilityText
            setNotComplete(button)
        }

        /**
         * Shows completed `state`.
         * This state is shown after `optedIn` with a check mark */
        private fun setOptedIn(button: HyperionButton, item: OnboardingItem) {
            // Disabling the button blocks repeat taps on a slide that is already done.
            button.isEnabled = false
            button.text = item.primaryCtaCompleted.text.text
            // Puts the checkmark at the start (left) with 10dp between it and the text.
            button.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_checkmark, 0, 0, 0)
            button.compoundDrawablePadding = ViewUtils.dpToPixelsInt(10F, primaryCta.context)
            button.contentDescription = item.primaryCtaCompleted.text.accessibilityText
            setComplete(button)
        }

        /**
         * sets the primary button style
         */
        private fun setPrimaryCtaStyle(item: OnboardingItem) {
            if (item.optedIn) {
                setOptedIn(primaryCta, item)
            } else {
                setNotOptedIn(primaryCta, item)
            }
        }

        /**
         * normal display
         * last slide cancel icon
         * hides the scrollbar padding for a single card
         */
        private fun updateView(position: Int) {
            // Requires loadGradients to have filled an entry for this position, otherwise this
            // throws IndexOutOfBoundsException.
            itemView.background = itemBackgrounds[position]

            val cardItem = onboardingCardViewItem
            val items = cardItem.cardItem.items

            // add last item only
            if (position == items.size - 1 && onboardingCardViewItem.cardItem.closeButtonOnLastCard) {
                // Shown only on the last slide when the card asks for it; INVISIBLE elsewhere
                // keeps the layout the same size.
                cancel.visibility = View.VISIBLE
            } else {
                cancel.visibility = View.INVISIBLE
            }

            if (items.size == 1) {
                // A single slide has no paginator, so its reserved space is removed; with more
                // slides it stays as an invisible spacer.
                scrollbarPadding.visibility = View.GONE
            } else {
                scrollbarPadding.visibility = View.INVISIBLE
            }
        }

        fun bind(item: OnboardingItem, pos: Int) {
            // Stored so cancel can read closeCta analytics for whatever slide this recycled holder
            // shows now.
            onboardingItem = item

            updateView(pos)

            val closeCta = item.closeCta
            // close button
            cancel.setOnClickListener {
                // The listener is replaced on every bind so a recycled view never fires the action
                // of an earlier slide.
                cancel(closeCta.action)
            }

            // load the image only when a reference is present
            if (item.imageDefinition.imageRef == null) {
                // Cleared so a recycled view does not keep the previous slide's picture when this
                // one has none.
                image.setImageDrawable(null)
            }
            // A placeholder drawable is shown while the image loads.
            item.imageDefinition.imageRef?.let {
                ImageLoader.loadPicassoImage(
                    image.context,
                    it,
                    image,
                    DrawableIds.card_placeholder
                )
            }

            val titleItem = item.title
            title.text = titleItem.text
            title.contentDescription = titleItem.accessibilityText

            val subtitle = item.subtitle
            description.text = appendPeptasiaIcon(subtitle.text.text, subtitle.icon)
            description.contentDescription = subtitle.text.accessibilityText
            if (subtitle.icon != null) {
                description.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        actionHandler.handleAction(subtitle.action, buildAnalyticMap("AdditionalCTA:MoreInformation", subtitle.analytics))
                    }
                })
            } else {
                description.setOnClickListener(null)
                description.isClickable = false
            }
            // primary action
            val primaryCtaData = item.primaryCta
            val cardItem = onboardingCardViewItem
            // Animates only the selected slide, only after it is opted in, and only while the card
            // flags an action as just done. Other opted-in slides simply show the completed style.
            if (item.optedIn && cardItem.selectedItemId == findItemId(pos) && cardItem.isActionDone) {
                if (cardItem.isActionDone) {
                    // display completed for a duration of time
                    primaryCta.startAnimation(
                        AnimationUtils.loadAnimation(itemView.context, android.R.anim.fade_in)
                            .apply {
                                // Uses the 1-second COMPLETED_DURATION instead of the stock
                                // fade-in length, and the move happens only when the fade ends.
                                duration = COMPLETED_DURATION
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {}

                                    override fun onAnimationRepeat(animation: Animation?) {}

                                    override fun onAnimationEnd(animation: Animation?) {
                                        // Runs after the fade, so the completed state is visible
                                        // before the carousel moves or the card is dismissed.
                                        autoSwipe(item, pos)
                                    }
                                })
                            }
                    )
                } else {
                    // move to the next card not yet opted in
                    autoSwipe(item, pos)
                }
            }

            // style cta based on state
            setPrimaryCtaStyle(item)

            // The debounced listener keeps rapid taps from sending the action twice.
            primaryCta.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Reset before the action is handled, so the completion animation only plays
                    // when the flag is set again afterwards.
                    onboardingCardViewItem.isActionDone = false
                    actionHandler.handleAction(
                        primaryCtaData.action,
                        buildAnalyticMap("PrimaryButton:${item.primaryCta.text.text}", primaryCtaData.analytics)
                    )
                }
            })
        }

    }

    /**
     * Keeps a plain list with no diffing, and every submitList redraws all slides.
     */
    private inner class OnboardingItemAdapter : RecyclerView.Adapter<OnboardingItemViewHolder>() {
        private var list = emptyList<OnboardingItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(LayoutIds.onboarding_item, parent, false)
            return OnboardingItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
            holder.bind(list[position], position)
        }

        override fun getItemCount(): Int {
            return realItemCount
        }

        fun getRealItem(realPosition: Int): OnboardingItem? {
            // Returns null for an empty list or an index past the end instead of throwing.
            return if (list.isNotEmpty() && realPosition < realItemCount) list[realPosition] else null
        }

        val realItemCount: Int
            get() = list.size

        fun submitList(list: List<OnboardingItem>) {
            this.list = list
            // Needed because the list reference is swapped directly and RecyclerView gets no finer
            // change events.
            notifyDataSetChanged()
        }
    }

    /**
     * Custom layout manager for smooth scrolling on the RecyclerView
     */
    class SmoothLinearLayoutManager : LinearLayoutManager {

        /**
         * Milliseconds spent scrolling one inch, and a larger value makes the scroll slower.
         */
        private val millisecondsPreInch = 50f // bigger = slower

        /**
         * Without an orientation argument the layout is vertical, but this card uses the
         * three-argument form with HORIZONTAL.
         */
        constructor(context: Context) : super(context, VERTICAL, false)
        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

        /**
         * Replaces the default scroller so calls to RecyclerView.smoothScrollToPosition use the
         * speed set by millisecondsPreInch.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val context = recyclerView.context
            val smoothScroller: RecyclerView.SmoothScroller = SmoothScroller(context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        private inner class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
            /**
             * Turns the per-inch time into time per pixel: at 480 dpi that is about 0.104 ms, so
             * 1000px takes roughly 104ms.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return millisecondsPreInch / displayMetrics.densityDpi
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Leaves the direction to LinearLayoutManager, so only the speed differs from the
                // default behaviour.
                return this@SmoothLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
            }
        }
    }
}
