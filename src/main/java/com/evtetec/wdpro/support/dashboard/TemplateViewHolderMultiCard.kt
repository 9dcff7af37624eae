/*
 * Binds a dashboard card that has a title, a subtitle, action buttons and a horizontally scrolling
 * row of items. The row layout is chosen by multiItemResId: a video thumbnail, a carousel card or
 * a square navigation tile. Construction sets up a horizontal LinearLayoutManager, a snap helper
 * whose position changes start a visibility pass, and one of two item decorations. bind then
 * styles the card and submits its items to the inner ListAdapter, which creates the matching inner
 * holder. On attach and on each snap, the visible thumbnails are found through the tag chain from
 * row view to thumbnail to DrawablePayload, and the fully visible GIF thumbnails are passed to
 * gifAnimator. pendingAnimations is shared by the animator and the image targets, and it is
 * cleared before each animation pass and on detach.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import app.media.AccessibilityHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Hashtable
import kotlin.math.roundToInt
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.media.ImageLoader
import app.media.ViewUtils

/**
 * Holder for one multi-card row. multiItemResId must be one of the three layouts handled in
 * ItemAdapter.onCreateViewHolder, because any other value makes view creation throw. It also
 * decides which decoration init installs and whether bind resizes the card.
 */
class TemplateViewHolderMultiCard constructor(
    itemView: View,
    internal val actionHandler: ActionHandler,
    @LayoutRes private val multiItemResId: Int = LayoutIds.showcase_n_multicard_item_thumb
) : ViewHolder<CardViewItem<MultiCardItemBase>>(itemView) {

    /**
     * Per-thumbnail GIF start actions, keyed by ImageView. The map is shared with gifAnimator and
     * with every HybridImageTarget that loadImages creates. onViewUpdated clears it before each
     * animation pass, and onViewDetached clears it as well.
     */
    private val pendingAnimations = Hashtable<ImageView, () -> Unit>()

    private val gifAnimator = LinearGifAnimator(pendingAnimations)

    private val itemAdapter: ItemAdapter

    private val itemListVw: RecyclerView

    private var titleVw: TextView?

    private var subtitleVw: TextView?

    private var actionsVw: ActionsView?

    private val carouselVerticalPadding: Int

    private val carouselHelper: HubCarouselHelper

    /**
     * Thumbnails of the latest visible range, including partly visible edge items; resetViews
     * walks this list.
     */
    private var allVisibleItems: List<ImageView>? = null

    /**
     * Item count of the latest bind, used as the total in video item content descriptions. It is
     * assigned before submitList, so rows bound for the new list read the new count.
     */
    private var itemListSize: Int = 0

    /**
     * Tile size (first) and gap between tiles (second) for the navigation layout. The pair is
     * computed once, on first access, and for that layout the first access happens in init when
     * DynamicOffsetDecorator is built.
     */
    private val navigationItemDimens: Pair<Int, Int> by lazy { computeNavigationItemDimens() }

    internal val roundedCornerRadius: Float

    /**
     * Each snap to a new position runs a visibility pass with swipe analytics turned on, unlike
     * the pass started from onViewAttached.
     */
    private val snapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChanged(position: Int) {
            onViewUpdated(true)
        }
    }

    private var dynamicOffsetDecorator: DynamicOffsetDecorator? = null

    private var itemDecoration: ItemDecorator? = null

    /**
     * Offsets for the navigation layout. The edge margin is a dimen resource, while the inner gap
     * is already in pixels because it comes from computeNavigationItemDimens.
     */
    private inner class DynamicOffsetDecorator(
        context: Context,
        @DimenRes private val edgeMargin: Int,
        private val internalMarginPx: Int
    ) : RecyclerView.ItemDecoration() {

        private val edgeMarginPx: Int = context.resources.getDimensionPixelSize(edgeMargin)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With four items, index 0 gets a left edge margin only, and index 3 gets the inner
            // gap on the left and the edge margin on the right. Indexes 1 and 2 get the inner gap
            // on the left. A single item matches the first branch only, so it gets no right
            // margin. A view with no adapter position (-1) takes the else branch.
            val index = parent.getChildAdapterPosition(view)
            when {
                index == 0 -> outRect.left = edgeMarginPx
                index == parent.adapter?.itemCount?.minus(1) -> {
                    outRect.left = internalMarginPx
                    outRect.right = edgeMarginPx
                }
                else -> outRect.left = internalMarginPx
            }
        }
    }

    /**
     * Default decoration for the video and carousel layouts. It applies the same edge and inner
     * offsets and draws a rounded, blurred shadow behind every laid-out child.
     */
    internal inner class ItemDecorator(
        private val context: Context,
        @DimenRes private val edgeMargin: Int,
        @DimenRes private val internalMargin: Int
    ) : RecyclerView.ItemDecoration() {

        private val internalMarginPx: Int = context.resources.getDimensionPixelSize(internalMargin)
        private val edgeMarginPx: Int = context.resources.getDimensionPixelSize(edgeMargin)
        private val blurRadius = context.resources.getDimension(DimenIds.multi_item_shadow_blur_radius)
        private val shadowPaint = Paint(0)
        /**
         * 20 percent of 255, which truncates to 51; used as the alpha of every shadow colour.
         */
        private val shadowOpacity = (255 * 0.2f).toInt()
        private val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, roundedCornerRadius)
            .build()
        /**
         * Shadow colour for the MaterialShapeDrawable path. It starts at the default resource
         * colour and is replaced whenever a non-null shadowColor is set.
         */
        private var effectiveShadowColorPreAndroid9 =
            context.resources.getColor(ColorIds.multi_item_default_shadow_color, context.theme)
        /**
         * A non-null colour updates both the paint's shadow layer and the composite colour. Null
         * is stored, but the previous paint and composite colour stay in place.
         */
        var shadowColor: Int? = null
            set(value) {
                value?.let { color ->
                    shadowPaint.setShadowLayer(blurRadius, 0f, 0f, ColorUtils.setAlphaComponent(color, shadowOpacity))
                    // Blends the card colour at alpha 51 over white at alpha 51, giving a single
                    // colour for the compat shadow.
                    effectiveShadowColorPreAndroid9 =
                        ColorUtils.compositeColors(
                            ColorUtils.setAlphaComponent(color, shadowOpacity),
                            ColorUtils.setAlphaComponent(Color.WHITE, shadowOpacity)
                        )
                }
                field = value
            }

        /**
         * Draws a rounded rectangle over the child's bounds in parent coordinates with
         * shadowPaint, so the blurred shadow layer shows around the child with the card corner
         * radius.
         */
        internal fun drawShadowForAndroidPieOnwards(c: Canvas, vw: View) {
            c.drawRoundRect(
                RectF(
                    vw.left.toFloat(),
                    vw.top.toFloat(),
                    vw.right.toFloat(),
                    vw.bottom.toFloat()
                ),
                roundedCornerRadius,
                roundedCornerRadius,
                shadowPaint
            )
        }

        /**
         * Builds a new shape drawable on each call and sets it as the child's background, so the
         * shadow is drawn by the view itself rather than on the decoration canvas.
         */
        private fun drawShadowForPreAndroidPie(c: Canvas, vw: View) {
            val materialShape =
                MaterialShapeDrawable(shapeAppearanceModel)
            materialShape.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            materialShape.setShadowColor(effectiveShadowColorPreAndroid9)
            materialShape.setShadowRadius(blurRadius.toInt())
            vw.background = materialShape
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Same offset rules as DynamicOffsetDecorator, but here both margins come from dimen
            // resources.
            val index = parent.getChildAdapterPosition(view)
            when {
                index == 0 -> outRect.left = edgeMarginPx
                index == parent.adapter?.itemCount?.minus(1) -> {
                    outRect.left = internalMarginPx
                    outRect.right = edgeMarginPx
                }
                else -> outRect.left = internalMarginPx
            }
        }

        /**
         * onDraw runs before the children are drawn, so each shadow lands beneath its child. Only
         * the layout manager's current children are visited, not every adapter item.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val createShadow: (Canvas, View) -> Unit = ::drawShadowForAndroidPieOnwards
            parent.layoutManager?.let { lm ->
                for (i in 0 until lm.childCount) {
                    lm.getChildAt(i)?.let {
                        createShadow(c, it)
                    }
                }
            }
        }
    }

    /**
     * Fits HUB_NAVIGATION_ITEM_COUNT tiles across the screen width minus two normal margins.
     * Example with width 1080, normal margin 16 and small margin 8: the available width is 1048
     * and each tile is (1048 - 3*8)/4 = 256. If the minimum tile width were 260, tiles become 260
     * wide and the gap becomes (1048 - 1040)/3 = 2 after integer division.
     */
    private fun computeNavigationItemDimens(): Pair<Int, Int> {
        val resources = itemView.context.resources
        val screenWidth = ViewUtils.getScreenWidth(itemView.context)
        val multiContainerMargin = resources.getDimensionPixelSize(DimenIds.margin_normal)
            .times(2)
        val navigationItemWidth =
            itemView.context.resources.getDimensionPixelSize(DimenIds.hub_navigation_item_min_width)
        val multiContainerItemMargin =
            resources.getDimensionPixelSize(DimenIds.margin_small)
        val possibleAvailableWidth = screenWidth - multiContainerMargin
        val calculatedItemWidth =
            (possibleAvailableWidth - multiContainerItemMargin.times(HUB_NAVIGATION_ITEM_COUNT.dec())) / HUB_NAVIGATION_ITEM_COUNT

        return if (calculatedItemWidth < navigationItemWidth) {
            val multicardItemCalculatedMargin =
                (possibleAvailableWidth - navigationItemWidth.times(HUB_NAVIGATION_ITEM_COUNT)) / HUB_NAVIGATION_ITEM_COUNT.dec()
            navigationItemWidth to multicardItemCalculatedMargin
        } else {
            calculatedItemWidth to multiContainerItemMargin
        }
    }

    /**
     * Returns three lists: the fully visible thumbnails, their items, and all visible thumbnails
     * including partly shown edge items. It returns null when layout has not yet produced usable
     * positions.
     */
    private fun getVisibilityData(layoutManager: LinearLayoutManager): Triple<List<ImageView>, List<ShowcaseItem>, List<ImageView>>? {
        val firstVisibleCompletelyViewPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleCompletelyViewPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisibleCompletelyViewPosition == RecyclerView.NO_POSITION ||
            lastVisibleCompletelyViewPosition == RecyclerView.NO_POSITION ||
            lastVisibleCompletelyViewPosition >= itemAdapter.itemCount
        ) {
            // Layout probably not yet fully displayed, trying later.
            return null
        }
        // Example: item 2 partly shown, items 3 to 5 fully shown and item 6 partly shown. The
        // first two lists then cover items 3 to 5, and the third list holds thumbnails for items 2
        // to 6.
        val visibleItemViews = mutableListOf<ImageView>()
        val visibleItems = mutableListOf<ShowcaseItem>()
        (firstVisibleCompletelyViewPosition..lastVisibleCompletelyViewPosition).forEach {
            // Each row view's tag is its thumbnail, set in ItemViewHolder's init. A position
            // without a laid-out view adds no thumbnail, but its item is still added.
            layoutManager.findViewByPosition(it)?.let { view ->
                visibleItemViews.add(view.tag as ImageView)
            }
            itemAdapter.getItemAt(it).let(visibleItems::add)
        }

        val allItemViews = mutableListOf<ImageView>().apply { addAll(visibleItemViews) }

        // check and add views for the items that are partially visible
        val actualFirstViewPosition = layoutManager.findFirstVisibleItemPosition()
        // Partly visible edge thumbnails are added only when they differ from the fully visible
        // ends, and they go at the front or back so the list stays in screen order.
        if (actualFirstViewPosition != firstVisibleCompletelyViewPosition) {
            layoutManager.findViewByPosition(actualFirstViewPosition)?.let { view ->
                allItemViews.add(0, view.tag as ImageView)
            }
        }
        val actualLastViewPosition = layoutManager.findLastVisibleItemPosition()
        if (actualLastViewPosition != lastVisibleCompletelyViewPosition) {
            layoutManager.findViewByPosition(actualLastViewPosition)?.let { view ->
                allItemViews.add(view.tag as ImageView)
            }
        }
        return Triple(visibleItemViews.toList(), visibleItems.toList(), allItemViews.toList())
    }

    /**
     * Handles attach and snap changes. It stores the new visible set, resets its thumbnails,
     * starts GIFs for fully visible thumbnails and can report a swipe.
     */
    private fun onViewUpdated(isLogSwipeAnalytics: Boolean = false) {
        val linearLayoutMgr = itemListVw.layoutManager as LinearLayoutManager?

        linearLayoutMgr?.let {
            // find the views displayed in current view
            val visibilityData = getVisibilityData(it)
            if (visibilityData != null) {
                allVisibleItems = visibilityData.third

                // once we show new views, remove animation queued for previous Ones
                resetViews()

                // now animate gif if available for the current views
                pendingAnimations.clear()
                // Only fully visible thumbnails whose DrawablePayload reports a GIF are animated.
                // Partly visible ones are reset but not started.
                gifAnimator.animate(
                    views = visibilityData.first.filter {
                        val payload = it.tag as? DrawablePayload
                        payload?.hasGif ?: false
                    }
                )
                if (isLogSwipeAnalytics) {
                    val item = visibilityData.second
                    // The payload is the first fully visible item's swipeAnalytics plus the number
                    // of fully visible thumbnails under screen.variant. If that item has no
                    // swipeAnalytics, null is passed.
                    actionHandler.handleAction(
                        Action.AnalyticsAction(),
                        item[0].swipeAnalytics?.plus(mapOf("screen.variant" to visibilityData.first.size.toString()))
                    )
                }
            } else {
                // When layout is not ready, the pass is retried later through itemView.post, and
                // it keeps retrying until getVisibilityData returns data. Nothing happens when the
                // list has no LinearLayoutManager.
                itemView.post {
                    onViewUpdated(isLogSwipeAnalytics)
                }
            }
        }
    }

    /**
     * Called when the adapter recycles a holder. It clears the thumbnail and cancels the Glide
     * requests loadImages started for the GIF-frame, GIF and static targets.
     */
    private fun recycleView(holder: ItemViewHolder) {
        // remove image
        holder.itemThumb.setImageDrawable(null)

        // cancel gif targeted requests
        holder.firstGifFrameTarget?.let { holder.requestManager.clear(it) }
        holder.gifTarget?.let { holder.requestManager.clear(it) }
        holder.requestManager.clear(holder.staticImageTarget)
    }

    private fun resetView(imgView: ImageView) {
        // Only thumbnails carrying a DrawablePayload, which VideoItemViewHolder sets, are reset;
        // any other thumbnail returns here.
        val payload = imgView.tag as? DrawablePayload ?: return

        // remove any gif animation attached to the view
        payload.gifDrawable?.let {
            if (it.isRunning) {
                it.stop()
            }
        }

        // put first frame pic if available
        payload.firstFrame?.let {
            // Shows the stored first frame, so a stopped GIF displays a still image rather than
            // whatever frame it stopped on.
            imgView.setImageBitmap(it)
        }
    }

    private fun resetViews() {
        allVisibleItems?.forEach(::resetView)
    }

    /**
     * Builds the horizontal list once per holder. The adapter is attached last, after layout
     * manager, snap handling and decoration are in place.
     */
    init {
        itemListVw = itemView.findViewById<View>(ViewIds.tmp_item_lst) as RecyclerView
        titleVw = itemView.findViewById(ViewIds.tmp_txvw_title)
        subtitleVw = itemView.findViewById(ViewIds.tmp_txvw_subtitle)
        actionsVw = itemView.findViewById(ViewIds.tmpshowcase_n_vw_actions)
        carouselVerticalPadding =
            itemView.resources.getDimensionPixelSize(DimenIds.margin_xsmall).times(2)
        carouselHelper = HubCarouselHelper.getInstance(itemView.context)
        roundedCornerRadius = itemView.resources.getDimension(DimenIds.dashboard_image_view_round)

        itemListVw.layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL, false
        )
        // The snap helper and scroll listener report snap position changes to
        // snapPositionChangeListener, which drives GIF playback and swipe analytics while
        // scrolling.
        val linearSnapHelper = FirstItemSnapHelper()
        linearSnapHelper.attachToRecyclerView(itemListVw)
        itemListVw.addOnScrollListener(
            SnapScrollListener(
                snapPositionChangeListener,
                linearSnapHelper
            )
        )

        // add item decoration
        if (multiItemResId == LayoutIds.showcase_n_multicard_navigation_item) {
            // Navigation tiles use the computed pixel gap, so four tiles spread evenly across the
            // width. Reading navigationItemDimens here triggers its one-time computation.
            dynamicOffsetDecorator = DynamicOffsetDecorator(
                itemView.context,
                DimenIds.margin_normal,
                navigationItemDimens.second
            )
            itemListVw.addItemDecoration(dynamicOffsetDecorator!!)
        } else {
            // Only this branch sets itemDecoration, so the shadow colour set in bind applies only
            // to the video and carousel layouts.
            itemDecoration =
                ItemDecorator(itemView.context, DimenIds.margin_normal, DimenIds.margin_small)
            itemListVw.addItemDecoration(itemDecoration!!)
        }

        itemListVw.setHasFixedSize(true)
        // With no item animator, list changes from submitList appear without change or move
        // animations.
        itemListVw.itemAnimator = null
        itemAdapter = ItemAdapter()
        itemListVw.adapter = itemAdapter
    }

    override fun bind(cardViewItem: CardViewItem<MultiCardItemBase>) {
        val cardItem = cardViewItem.cardItem
        // The default shadow colour resource is passed as the fallback. For the navigation layout
        // itemDecoration is null, so this assignment does nothing.
        itemDecoration?.shadowColor = ViewUtils.resolveColorString(
            itemView.context,
            cardItem.itemShadowColorHex,
            ColorIds.multi_item_default_shadow_color
        )
        itemView.setBackgroundColor(
            ViewUtils.resolveColorString(
                itemView.context,
                cardItem.backgroundColorHex,
                ColorIds.white
            )
        )
        titleVw?.text = cardItem.title?.text
        subtitleVw?.text = cardItem.subtitle?.text

        actionsVw?.setActions(cardItem.primaryCta, cardItem.secondaryCta, actionHandler)

        // Only the carousel layout resizes the card: two extra-small margins plus the height the
        // carousel helper computes for these items.
        if (multiItemResId == LayoutIds.showcase_n_multicard_carousel_thumb) {
            itemView.layoutParams.height =
                carouselVerticalPadding + carouselHelper.calculateItemHeight(cardItem.items)
        }

        itemListSize = cardItem.items.size
        // ListAdapter diffs the new list against the current one with DIFF_CALLBACK before rows
        // are rebound.
        itemAdapter.submitList(cardItem.items)
    }

    /**
     * Base for the three row holders. The tag set in init lets visibility code reach the thumbnail
     * from any row view.
     */
    abstract inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val itemThumb: LottieAnimationView = itemView.findViewById<View>(ViewIds.multicard_item_thumb) as LottieAnimationView

        /**
         * recycleView uses this manager to cancel this holder's requests.
         */
        val requestManager = Glide.with(itemView.context)

        var firstGifFrameTarget: HybridImageTarget<Bitmap>? = null

        var gifTarget: HybridImageTarget<Drawable>? = null

        var staticImageTarget: HybridImageTarget<Drawable>? = null

        init {
            itemView.tag = itemThumb
        }

        open fun bind(item: ShowcaseItem, position: Int) {
            itemView.setOnClickListener(ItemViewHolderBindClickListener(item, this@TemplateViewHolderMultiCard))
        }

        /**
         * When imageRef exists, this requests both a bitmap of its first frame and the full
         * drawable for GIF playback. The fallback image is always requested, and its target's last
         * flag is true only when imageRef is null or empty.
         */
        protected fun loadImages(imageDefinition: ImageDefinition) {
            val requestManager = Glide.with(itemView.context)
            imageDefinition.imageRef?.let {
                firstGifFrameTarget =
                    requestManager.asBitmap().placeholder(DrawableIds.card_placeholder).load(it).into(
                        HybridImageTarget(
                            itemThumb,
                            ImageTargetType.GifFrame,
                            pendingAnimations,
                            true
                        )
                    )
                gifTarget = requestManager.load(it).into(HybridImageTarget(itemThumb, ImageTargetType.Gif, pendingAnimations))
            }
            staticImageTarget = requestManager
                .load(imageDefinition.imageFallback)
                .placeholder(DrawableIds.card_placeholder)
                .into(
                    HybridImageTarget(
                        itemThumb,
                        ImageTargetType.StaticImage,
                        pendingAnimations,
                        imageDefinition.imageRef.isNullOrEmpty()
                    )
                )
        }
    }

    /**
     * Row holder for the video thumbnail layout, which is the constructor's default layout.
     */
    inner class VideoItemViewHolder(itemView: View) : ItemViewHolder(itemView) {

        private val playButton: ImageView? = itemView.findViewById(ViewIds.play_button)

        init {
            itemThumb.apply {
                // The outline extends one radius below the view, so clipping rounds only the top
                // corners. With radius 12 on a 200-high view, the rectangle spans 0 to 212.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        val radius = roundedCornerRadius
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height + radius.roundToInt(),
                            radius
                        )
                    }
                }
                clipToOutline = true
            }
        }

        override fun bind(item: ShowcaseItem, position: Int) {
            super.bind(item, position)
            // set drawable payload as tag
            if (itemThumb.tag == null) {
                itemThumb.tag = DrawablePayload()
            }
            (itemThumb.tag as DrawablePayload).apply {
                resetFields()
                hasGif = item.imageDefinition.imageRef != null
            }

            loadImages(item.imageDefinition)

            // The description uses a 1-based position against itemListSize, so the first of five
            // items reads as 1 of 5. The description is left unchanged when the title has no
            // accessibility text.
            item.title.accessibilityText?.let {
                itemView.contentDescription = itemThumb.context.resources.getString(
                    StringIds.accessibility_dashboard_muticard_item,
                    it, position + 1, itemListSize
                )
            }
            playButton?.apply {
                visibility = if (item.isShowPlayButton) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Row holder for carousel cards. An image area rounded at the top sits above a text area
     * rounded at the bottom, so together they form one rounded card.
     */
    inner class CarouselItemViewHolder(itemView: View) : ItemViewHolder(itemView) {

        private val imageWrapperVw = itemView.findViewById<ConstraintLayout>(ViewIds.image_wrapper)

        private val placeHolderVw: TextView = itemView.findViewById(ViewIds.place_holder_vw)

        private val titleVw = itemView.findViewById<TextView>(ViewIds.title_vw)

        private val subtitleVw = itemView.findViewById<TextView>(ViewIds.subtitle_vw)

        private val textWrapperVw = itemView.findViewById<ConstraintLayout>(ViewIds.text_wrapper)

        init {
            TextViewCompat.setLineHeight(
                titleVw,
                itemView.resources.getDimensionPixelSize(DimenIds.hub_carousel_title_line_height)
            )

            TextViewCompat.setLineHeight(
                subtitleVw,
                itemView.resources.getDimensionPixelSize(DimenIds.hub_carousel_subtitle_line_height)
            )

            val topRoundedCorners = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val radius = roundedCornerRadius
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height + radius.roundToInt(),
                        radius
                    )
                }
            }

            // The outline starts one radius above the view, so clipping rounds only the bottom
            // corners.
            val bottomRoundedCorners = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val radius = roundedCornerRadius
                    val backgroundMovedUpBy = roundedCornerRadius.roundToInt()
                    outline.setRoundRect(
                        0,
                        -backgroundMovedUpBy,
                        view.width,
                        view.height,
                        radius
                    )
                }
            }

            imageWrapperVw.outlineProvider = topRoundedCorners
            imageWrapperVw.clipToOutline = true

            textWrapperVw.outlineProvider =
                bottomRoundedCorners
            textWrapperVw.clipToOutline = true
        }

        override fun bind(item: ShowcaseItem, position: Int) {
            super.bind(item, position)

            // item background color
            textWrapperVw.setBackgroundColor(
                ViewUtils.resolveColorString(
                    itemView.context,
                    item.backgroundColorHex,
                    ColorIds.default_img_placeholder_bg_color
                )
            )

            // image and placeholder
            with(item.imageDefinition) {

                // place holder peptasia
                placeHolderVw.text = placeHolderPeptasia ?: ""
                placeHolderVw.setTextColor(
                    ViewUtils.resolveColorString(
                        itemView.context,
                        placeHolderPeptasiaColorHex,
                        ColorIds.default_img_placeholder_text_color
                    )
                )
                placeHolderVw.setBackgroundColor(
                    ViewUtils.resolveColorString(
                        itemView.context,
                        placeHolderPeptasiaBackgroundColorHex,
                        ColorIds.default_img_placeholder_bg_color
                    )
                )

                // Images load through ImageLoader rather than loadImages, so this holder's Glide
                // target fields stay null.
                ImageLoader.loadImage(itemView.context, itemThumb, this)
                imageWrapperVw.contentDescription = itemThumb.context.resources.getString(
                    StringIds.accessibility_hub_image,
                    accessibilityText
                )
            }

            // title
            with(item.title) {
                titleVw.text = text
                titleVw.setTextColor(
                    ViewUtils.resolveColorString(
                        itemView.context,
                        this.textColorHex,
                        ColorIds.black
                    )
                )
                AccessibilityHelper.setHeadingText(titleVw, accessibilityText, true)
            }

            // subtitle
            subtitleVw.visibility = item.subtitle?.let { sub ->
                with(subtitleVw) {
                    text = sub.text
                    contentDescription = sub.accessibilityText
                    setTextColor(
                        ViewUtils.resolveColorString(
                            itemView.context,
                            sub.textColorHex,
                            ColorIds.black
                        )
                    )
                }
                View.VISIBLE
            } ?: View.GONE
        }
    }

    /**
     * Square navigation tile sized from navigationItemDimens.
     */
    inner class NavigationItemViewHolder(itemView: View) : ItemViewHolder(itemView) {

        private val placeHolderVw: TextView = itemView.findViewById(ViewIds.place_holder_vw)

        init {
            itemView.apply {
                // Width and height both use the computed tile size, so every tile is square and
                // the row fits HUB_NAVIGATION_ITEM_COUNT tiles.
                layoutParams.width = navigationItemDimens.first
                layoutParams.height = navigationItemDimens.first
                clipToOutline = true
            }
        }

        override fun bind(item: ShowcaseItem, position: Int) {
            super.bind(item, position)
            // image and placeholder
            with(item.imageDefinition) {
                // place holder peptasia
                placeHolderVw.text = placeHolderPeptasia ?: ""
                placeHolderVw.setTextColor(
                    ViewUtils.resolveColorString(
                        itemView.context,
                        placeHolderPeptasiaColorHex,
                        ColorIds.default_img_placeholder_text_color
                    )
                )
                placeHolderVw.setBackgroundColor(
                    ViewUtils.resolveColorString(
                        itemView.context,
                        placeHolderPeptasiaBackgroundColorHex,
                        ColorIds.default_img_placeholder_bg_color
                    )
                )

                // After loading, the thumbnail is hidden whenever URLUtil.isValidUrl rejects
                // imageRef.
                ImageLoader.loadImage(itemView.context, itemThumb, this)

                // If the imageRef is not a valid url, hide the image
                itemThumb.visibility =
                    if (URLUtil.isValidUrl(this.imageRef)) View.VISIBLE else View.GONE
                itemView.contentDescription = itemThumb.context.resources.getString(
                    StringIds.accessibility_hub_button,
                    accessibilityText
                )
            }
        }
    }

    /**
     * Creates the holder type that matches multiItemResId and hooks holder lifecycle events into
     * GIF and image cleanup.
     */
    private inner class ItemAdapter :
        ListAdapter<ShowcaseItem, ItemViewHolder>(DIFF_CALLBACK) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(multiItemResId, parent, false)
            return when (multiItemResId) {
                LayoutIds.showcase_n_multicard_item_thumb ->
                    VideoItemViewHolder(view)
                LayoutIds.showcase_n_multicard_carousel_thumb ->
                    CarouselItemViewHolder(view)
                LayoutIds.showcase_n_multicard_navigation_item ->
                    NavigationItemViewHolder(view)
                else ->
                    throw IllegalArgumentException("The multiItemResId is not supported")
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(getItem(position), position)
        }

        /**
         * Stops a GIF and restores its first frame as soon as its row leaves the window, which
         * happens before the row is recycled.
         */
        override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // stop any gif animation on the detached view
            resetView(holder.itemThumb)
        }

        override fun onViewRecycled(holder: ItemViewHolder) {
            super.onViewRecycled(holder)
            // nullify some of the view properties
            recycleView(holder)
        }

        /**
         * Exposes the protected getItem to getVisibilityData.
         */
        fun getItemAt(position: Int): ShowcaseItem = super.getItem(position)
    }

    /**
     * Attaching starts a visibility pass without swipe analytics.
     */
    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        super.onViewAttached(cardViewItem)
        onViewUpdated()
    }

    /**
     * Stops GIFs on the latest visible set and drops any queued start actions.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        // stop gif animations of the visible views and drop the queued ones
        resetViews()
        pendingAnimations.clear()
    }

    companion object {
        /**
         * Both checks use equality, so an edited item counts as a different item and is replaced
         * rather than updated in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowcaseItem>() {
            override fun areItemsTheSame(oldItem: ShowcaseItem, newItem: ShowcaseItem): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ShowcaseItem,
                newItem: ShowcaseItem
            ): Boolean =
                oldItem == newItem
        }

        private const val SCREEN_VARIANT = "screen.variant"
        /**
         * Number of navigation tiles that computeNavigationItemDimens fits across the screen.
         */
        const val HUB_NAVIGATION_ITEM_COUNT = 4
    }

}
