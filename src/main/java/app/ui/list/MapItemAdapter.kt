/*
 * Binds finder map list items into view holders for an expandable RecyclerView list, choosing
 * either the list layout or the map cell layout and one of two CTA button styles from the
 * adapter's settings. The adapter keeps the settings it is given through its setters and copies
 * them into each holder when onCreateViewHolder runs, so those setters must be called before
 * holders are created; holders made earlier keep the old values. bindViewHolder passes each holder
 * the item and the adapter-owned set of downloaded image URLs, which every holder shares. The
 * download listener therefore fires once per distinct URL until clearDownloadedImages empties the
 * set. Each bind resets the thumbnail, fills the text fields, wires the primary CTA to the action
 * handler through a touch listener, and rebuilds the accessibility description.
 */
package app.ui.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import app.dashboard.res.R
import app.facility.ui.FinderUtils
import app.glue.GlueTextLocalizer
import app.media.AccessibilityHelper
import app.ui.cta.setStringTextOrHide
import backend.BackendType
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import com.google.common.base.Strings
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import finder.map.FinderMapListItem
import finder.map.MapPinCTA
import javax.inject.Inject

/**
 * Adapter for a map list item
 */
class MapItemAdapter @Inject
constructor(private val glueTextUtil: GlueTextLocalizer) : ItemDelegate<MapItemAdapter.MapItemViewHolder, FinderMapListItem>, ActionHandlerSink, ImageDownloadAware {
    // URLs whose thumbnails have loaded successfully. Every holder's bind receives this same set
    // by reference, so a URL is reported to the listener only the first time any holder loads it.
    private val downloadImages: HashSet<String>
    private var isDisplayingForStack: Boolean = false
    private var imageDownloadListener: ImageDownloadAware.ImageDownloadListener? = null
    private var actionHandler: ActionHandler? = null
    // Selects which CTA views bind uses: HYPERION selects the HyperionButton, and every other
    // value selects the container-and-label pair. It is read only in onCreateViewHolder.
    private var mapBubbleCTAStyle: BackendType = BackendType.LEGACY

    override fun setMapBubbleCtaStyle(mapBubbleCTAStyle: BackendType) {
        this.mapBubbleCTAStyle = mapBubbleCTAStyle
    }

    init {
        downloadImages = HashSet()
    }

    /**
     * sets whether or not this item is being displayed in a stack (uses the list layout and shows a divider)
     * @param isDisplayingForStack
     */
    override fun setDisplayingForStack(isDisplayingForStack: Boolean) {
        this.isDisplayingForStack = isDisplayingForStack
    }

    override fun clearDownloadedImages() {
        downloadImages.clear()
    }

    override fun setImageDownloadListener(downloadImageDownloadListener: ImageDownloadAware.ImageDownloadListener?) {
        this.imageDownloadListener = downloadImageDownloadListener
    }

    override fun setActionHandler(actionHandler: ActionHandler?) {
        this.actionHandler = actionHandler
    }

    override fun bindViewHolder(holder: MapItemViewHolder, item: FinderMapListItem, totalItems: Int, currentItemIndex: Int) {
        holder.bind(item, downloadImages, imageDownloadListener, totalItems, currentItemIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MapItemViewHolder {
        // Stack mode uses the list cell layout and otherwise the map cell layout. attachToRoot is
        // false, so the RecyclerView attaches the inflated view itself.
        val layout = if (isDisplayingForStack) R.layout.cell_finder_list else R.layout.cell_map_item
        val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // The current handler, stack flag and CTA style are captured here; later setter calls do
        // not reach this holder.
        return MapItemViewHolder(v, glueTextUtil, actionHandler, isDisplayingForStack, mapBubbleCTAStyle)
    }

    // View references are looked up once in init. An id that is missing from the inflated layout
    // leaves its field null, and every use of these fields is null-safe, so both layouts can share
    // this holder.
    open class MapItemViewHolder(itemView: View, private val glueTextUtil: GlueTextLocalizer, private val actionHandler: ActionHandler?, private val isDisplayingForStack: Boolean, private val mapBubbleCTAStyle: BackendType = BackendType.LEGACY) : AbstractExpandableItemViewHolder(itemView) {
        /**
         * Set at the end of bind, so it holds the item last bound to this holder; it is null
         * before the first bind.
         */
        internal var listItem: FinderMapListItem? = null
            private set
        private var image: ImageView? = null
        private var defaultImage: TextView? = null
        private var title: TextView? = null
        var location: TextView? = null
            private set
        private var hyperionActionButton: HyperionButton? = null
        private var status: TextView? = null
        private var waitTime: TextView? = null
        private var partySize: TextView? = null
        private var facilityFlagIcon: TextView? = null
        private var facilityFlagLabel: TextView? = null
        private var renlatixIcon: TextView? = null
        private var renlatixLabel: TextView? = null
        private var renlatixInfo: ViewGroup? = null
        private var divider: View? = null
        private var imageContainer: FrameLayout? = null
        private var actionButtonLabel: TextView? = null
        private var actionButtonContainer: ViewGroup? = null

        init {
            image = itemView.findViewById(R.id.image)
            defaultImage = itemView.findViewById(R.id.default_image)
            title = itemView.findViewById(R.id.txt_title)
            location = itemView.findViewById(R.id.txt_location)
            hyperionActionButton = itemView.findViewById(R.id.hyperion_action_button)
            // Both CTA variants start hidden; bind shows at most one of them, depending on the CTA
            // style and on whether a primary CTA exists.
            hyperionActionButton?.visibility = View.GONE
            status = itemView.findViewById(R.id.txt_status)
            waitTime = itemView.findViewById(R.id.txt_wait_time)
            partySize = itemView.findViewById(R.id.txt_party_size)
            facilityFlagIcon = itemView.findViewById(R.id.facility_flag_icon)
            facilityFlagLabel = itemView.findViewById(R.id.facility_flag_label)
            renlatixIcon = itemView.findViewById(R.id.renlatix_icon)
            renlatixLabel = itemView.findViewById(R.id.renlatix_label)
            renlatixInfo = itemView.findViewById(R.id.renlatix_info)
            divider = itemView.findViewById(R.id.list_divider)
            imageContainer = itemView.findViewById(R.id.image_container)
            actionButtonLabel = itemView.findViewById(R.id.action_button_label)
            actionButtonContainer = itemView.findViewById(R.id.action_button_container)
            actionButtonContainer?.visibility = View.GONE
        }

        @SuppressLint("ClickableViewAccessibility")
        open fun bind(item: FinderMapListItem, downloadImages: HashSet<String>, imageDownloadListener: ImageDownloadAware.ImageDownloadListener?, totalItems: Int, currentItemIndex: Int) {
            title?.paint?.isFakeBoldText = true
            FinderUtils.setTextOrHide(title, item.name)
            FinderUtils.setTextOrHide(location, item.location)
            // Reset the thumbnail before loading, because a recycled view may still show the
            // previous item's image. Cancelling its pending Picasso request keeps an older load
            // from landing on this item. The text icon in defaultImage stays visible unless the
            // new load succeeds.
            image?.visibility = View.GONE
            image?.setImageDrawable(null)
            defaultImage?.visibility = View.VISIBLE
            defaultImage?.text = item.icon
            image?.let { Picasso.get().cancelRequest(it) }
            if (!Strings.isNullOrEmpty(item.thumbnailUrl)) {
                // The isNullOrEmpty check above guarantees a non-null value; the local copy lets
                // the callback compare and record the same URL.
                val url = item.thumbnailUrl!!
                val picasso = Picasso.get()
                picasso.load(url)
                        .into(image, object : Callback {
                            override fun onSuccess() {
                                defaultImage?.visibility = View.GONE
                                image?.visibility = View.VISIBLE
                                // Only the first successful load of a URL across all holders
                                // notifies the listener. Loading the same URL again on a recycled
                                // view, for example after scrolling back, adds nothing to the set
                                // and stays silent.
                                if (!downloadImages.contains(url)) {
                                    downloadImages.add(url)
                                    imageDownloadListener?.onImageDownloaded()
                                }
                            }

                            override fun onError(exception: Exception) {
                                // leave default image
                            }
                        })
            }
            FinderUtils.setTextOrHide(status, item.status)
            FinderUtils.setTextOrHide(waitTime, item.waitTime)
            FinderUtils.setTextOrHide(partySize, item.partySize)
            FinderUtils.setTextOrHide(facilityFlagIcon, item.facilityIcon)
            FinderUtils.setTextOrHide(facilityFlagLabel, item.facetStatus)
            FinderUtils.setTextOrHide(renlatixIcon, item.renlaTixIcon)
            FinderUtils.setTextOrHide(renlatixLabel, item.renlaTixLabel)

            // The group shows only when both icon and label are present; if either is missing, the
            // whole group is hidden, whatever the individual text views were set to.
            if (item.renlaTixIcon != null && item.renlaTixLabel != null) {
                renlatixInfo?.visibility = View.VISIBLE
            } else {
                renlatixInfo?.visibility = View.GONE
            }

            // Picks the view that receives touches, the view that shows the label, and a
            // configurator. For HYPERION the button plays both roles; otherwise the container is
            // the touch target and the label is the TextView inside it. Each configurator hides
            // the other style's view, so only one CTA style is visible.
            val (ctaActionView, ctaTextView, ctaConfigurator) = when (mapBubbleCTAStyle) {
                BackendType.HYPERION -> {
                    Triple(hyperionActionButton, hyperionActionButton, { anchorView: View, cta: MapPinCTA ->
                        actionButtonContainer?.visibility = View.GONE
                        hyperionActionButton?.visibility = View.VISIBLE

                        (anchorView as? HyperionButton)?.run {
                            setStringTextOrHide(cta.label)
                        }
                    })
                }

                else -> {
                    Triple(actionButtonContainer, actionButtonLabel, { anchorView: View, cta: MapPinCTA ->
                        hyperionActionButton?.visibility = View.GONE
                        actionButtonContainer?.visibility = View.VISIBLE

                        (anchorView as? TextView)?.run {
                            setStringTextOrHide(cta.label)

                            // The left and right icons are drawable resource ids; a null id leaves
                            // that side without a drawable.
                            setCompoundDrawablesWithIntrinsicBounds(
                                cta.iconLeft?.let {
                                    ContextCompat.getDrawable(context, it)
                                },
                                null,
                                cta.iconRight?.let {
                                    ContextCompat.getDrawable(context, it)
                                },
                                null
                            )
                        }
                    })
                }
            }

            // Clicks are disabled here (isClickEnabled is false) because the touch listener below
            // drives the action. With a null primary CTA, this call only hides the label view.
            setupAction(ctaTextView, item.primaryCta, actionHandler, false, ctaConfigurator, View.GONE)

            // Acts on ACTION_UP only and returns true for every event, so the view consumes the
            // whole gesture and any click listener on it would not run. The action callback runs
            // only when analytics exist and have no "action" key; the handler is called whenever
            // one is set.
            ctaActionView?.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    item.primaryCta?.analytics?.let {
                        if (!it.containsKey("action")) {
                            item.primaryCta?.actionCallback?.invoke()
                        }
                    }
                    actionHandler?.handleAction(item.primaryCta?.action!!, item.primaryCta?.analytics)
                }
                true
            }

            // The touch view's visibility follows the primary CTA. For the legacy style, this
            // hides the container as well as the label that setupAction already hid.
            if (item.primaryCta == null) {
                ctaActionView?.visibility = View.GONE
            } else {
                ctaActionView?.visibility = View.VISIBLE
            }

            // The divider separates stacked rows, so it is skipped on the last row: with
            // totalItems 3, indexes 0 and 1 show it and index 2 does not. Outside stack mode it is
            // always hidden.
            if (isDisplayingForStack && currentItemIndex != totalItems - 1) {
                divider?.visibility = View.VISIBLE
            } else {
                divider?.visibility = View.GONE
            }

            // Null parts are dropped. The position text is formatted with the one-based position
            // (currentItemIndex + 1) and totalItems, and the button suffix goes last.
            AccessibilityHelper.setContentDescription(itemView, buildContentDescription(
                item.name,
                item.location,
                item.accessibleStatusString?.toString(),
                item.waitTime?.toString(),
                item.facetStatus?.toString(),
                item.renlaTixLabel?.toString(),
                String.format(glueTextUtil.getText(itemView.context.getString(R.string.cb_finder_list_adapter_position_in_list)),
                        currentItemIndex + 1,
                        totalItems), accessibilitySuffix
            ))
            this.listItem = item
        }

        /**
         * Null components are skipped, and the rest are appended to ContentDescriptionBuilder in
         * argument order.
         */
        fun buildContentDescription(vararg args: String?): String {
            val contentDescriptionBuilder = ContentDescriptionBuilder(itemView.context)
            for (component in args) {
                if (component != null) {
                    contentDescriptionBuilder.append(component)
                }
            }
            return contentDescriptionBuilder.toString()
        }

        /**
         * Resolved from the string resource and the localizer on every read. It is protected so
         * that subclasses of this open holder can reuse it.
         */
        protected val accessibilitySuffix: String
            get() = glueTextUtil.getText(itemView.context.getString(R.string.cb_accessibility_button_suffix))

        /**
         * Shared CTA setup. A null view does nothing. A null cta sets the view to visibilityOnNull
         * and returns before configuring. Otherwise configureCTA runs on the view, and when
         * isClickEnabled is true, a debounced click listener sends the cta's action and analytics
         * to the handler.
         */
        private fun setupAction(view: View?, cta: MapPinCTA?, actionHandler: ActionHandler?, isClickEnabled: Boolean = true, configureCTA: (View, MapPinCTA) -> Unit?, visibilityOnNull: Int = View.GONE) {
            view?.let {
                if (cta == null) {
                    view.visibility = visibilityOnNull
                    return
                }

                configureCTA(view, cta)

                if (isClickEnabled) {
                    view.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(v: View) {
                            actionHandler?.handleAction(cta.action, cta.analytics)
                        }
                    })
                }
            }
        }
    }
}
