/*
 * Renders a row of up to three tip-board call-to-action entries on a facility detail screen and
 * wires their taps to navigation and analytics. On each bind, buildItems turns the view model and
 * the live finder configuration strings into an ordered list of data items. onBindViewHolder then
 * rewrites the identifiers of the virtual queue and expedited access entries. The holder's
 * bindItems resets every view to gone, shows separators by entry count, and dispatches to a one-,
 * two- or three-slot binder. Each slot gets accessibility text from setItemDescription and content
 * from bindItemContent. The view model's hide set, including the all-ctas marker, decides which
 * slots stay gone.
 */
package app.finder.detail

import com.evtetec.wdpro.analytics.AnalyticsHelper
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.google.common.collect.Maps
import app.map4.CtaAction
import databinding.TipBoardBinding
import app.facility.map2.FacilityConfig
import app.facility.list.FacilityItem
import app.melnetix.MelneTixViewModel
import javax.inject.Inject
import app.facility4.LiveConfigurations
import scrollstate.ClickListenerResolver
import app.dashboard.res.ColorResources
import app.dashboard.res.FontResources
import app.dashboard.res.StyleResources
import com.evtetec.hkdlprofile.utils.CustomTypefaceSpan
import app.finder.detail2.TipBoardDataItem
import app.finder.detail2.TipBoardItem

/**
 * Injected delegate that creates holders in onCreateViewHolder and fills them in onBindViewHolder.
 * It holds the context used for fonts and colors, the live configuration read for CTA strings, and
 * the analytics helper fired on taps. The facility config's location flag gates the virtual queue
 * and expedited access entries.
 */
class TipBoardAdapter @Inject constructor(
    private val context: Context,
    private val liveConfigurations: LiveConfigurations,
    private val analyticsHelper: AnalyticsHelper,
    private val facilityConfig: FacilityConfig
    ): ViewHolderDelegate<TipBoardAdapter.TipBoardViewHolder, TipBoardItem> {

    /**
     * Builds one string whose first boldText.length characters use the heavy font and whose rest
     * use the light font. Either font falls back to the default typeface when its resource can't
     * be loaded. Example: boldText "15 " and regularText "min" give a heavy span over 0..3 and a
     * light span over 3..6.
     */
    private fun formatSpannable(boldText: String, regularText: String): Spannable {
        val spannable = SpannableString(boldText + regularText)
        val light = ResourcesCompat.getFont(context, FontResources.twdc_font_light) ?: Typeface.DEFAULT
        val heavy = ResourcesCompat.getFont(context, FontResources.twdc_font_heavy) ?: Typeface.DEFAULT
        spannable.setSpan(
            CustomTypefaceSpan("", heavy),
            0,
            boldText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second span starts where the bold text ends and runs to the total length, so it
        // covers exactly the regular text. Exclusive flags keep text inserted at either edge out
        // of the span.
        spannable.setSpan(
            CustomTypefaceSpan("", light),
            boldText.length,
            regularText.length + boldText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Holds one inflated tip board layout with left, middle and right slots. bindItems is its only
     * public entry and must run on every bind, because it first hides every view that an earlier
     * bind of a recycled holder may have shown.
     */
    inner class TipBoardViewHolder(private val itemBinding: TipBoardBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * A single entry uses only the left slot, read out as position 1 of 1. The whole board is
         * hidden when all CTAs are hidden or when this entry's identifier is in the hide set.
         */
        private fun bindOneItem(
            item: TipBoardItem,
            item1: TipBoardDataItem,
            viewModel: MelneTixViewModel,
            hideAllCTAs: Boolean
        ) {
            if (hideAllCTAs || viewModel.ctaIdentifiersToHide.contains(item1.identifier)) {
                hideAllItems()
            } else {
                itemBinding.apply {
                    parentConstraintLayout.visibility = View.VISIBLE
                    itemsConstraintLayout.visibility = View.VISIBLE
                    val showItintemBinding = !viewModel.ctaIdentifiersToHide.contains(item1.identifier)
                    leftItemConstrainLayout.setVisibility(if (showItintemBinding) View.VISIBLE else View.GONE)
                    itemBinding.leftItemConstrainLayout.apply {
                        setItemDescription(
                            leftItemConstrainLayout,
                            item1.iconOrWaitTimeNumber,
                            item1.minutesWaitText,
                            item1.description,
                            item1.diningMiddleDescription,
                            1,
                            1,
                            !item1.deeplink.isNullOrEmpty()
                        )
                    }
                    bindLeftDescription(item, item1)
                }
            }
        }

        /**
         * Two entries fill the left and right slots, while the middle slot stays gone from
         * hideAllItems. The board hides only when all CTAs are hidden or both identifiers are in
         * the hide set. Otherwise each hidden entry's slot is gone and the other slot is bound.
         * Example: a hide set holding only item2's identifier shows the left slot and hides the
         * right one.
         */
        private fun bindTwoItems(
            item: TipBoardItem,
            item1: TipBoardDataItem,
            item2: TipBoardDataItem,
            viewModel: MelneTixViewModel,
            hideAllCTAs: Boolean
        ) {
            if (hideAllCTAs || (viewModel.ctaIdentifiersToHide.contains(item1.identifier) && viewModel.ctaIdentifiersToHide.contains(item2.identifier))) {
                hideAllItems()
            } else {
                itemBinding.apply {
                    parentConstraintLayout.visibility = View.VISIBLE
                    itemsConstraintLayout.visibility = View.VISIBLE
                    leftItemConstrainLayout.setVisibility(if (viewModel.ctaIdentifiersToHide.contains(item1.identifier)) View.GONE else View.VISIBLE)
                    rightItemConstrainLayout.setVisibility(if (viewModel.ctaIdentifiersToHide.contains(item2.identifier)) View.GONE else View.VISIBLE)
                    if (!viewModel.ctaIdentifiersToHide.contains(item1.identifier)) {
                        itemBinding.leftItemConstrainLayout.apply {
                            setItemDescription(itemBinding.leftItemConstrainLayout, item1.iconOrWaitTimeNumber, item1.minutesWaitText, item1.description, item1.diningMiddleDescription,1, 2,!item1.deeplink.isNullOrEmpty())
                        }
                        bindLeftDescription(item, item1)
                    }
                    if (!viewModel.ctaIdentifiersToHide.contains(item2.identifier)) {
                        itemBinding.rightItemConstrainLayout.apply {
                            setItemDescription(itemBinding.rightItemConstrainLayout, item2.iconOrWaitTimeNumber, item2.minutesWaitText, item2.description, item2.diningMiddleDescription,2, 2,!item2.deeplink.isNullOrEmpty())
                        }
                        // The right slot has no description container, so null is passed and
                        // bindItemContent skips its container visibility step.
                        bindItemContent(
                            item,
                            item2,
                            rightTitleOrIconTextView,
                            rightItemConstrainLayout,
                            rightDescriptionTextView,
                            null
                        )
                    }
                }
            }
        }
        /**
         * Three entries fill left, middle and right as positions 1 to 3 of 3. The board shows when
         * at least one identifier is not in the hide set. When all three are hidden, the final
         * else hides everything, just like the all-CTAs branch.
         */
        private fun bindThreeItems(
            item: TipBoardItem,
            item1: TipBoardDataItem,
            item2: TipBoardDataItem,
            item3: TipBoardDataItem,
            viewModel: MelneTixViewModel,
            hideAllCTAs: Boolean
        ) {
            if (hideAllCTAs) {
                hideAllItems()
            } else if (!viewModel.ctaIdentifiersToHide.contains(item1.identifier) || !viewModel.ctaIdentifiersToHide.contains(item2.identifier) || !viewModel.ctaIdentifiersToHide.contains(item3.identifier)) {
                itemBinding.apply {
                    parentConstraintLayout.visibility = View.VISIBLE
                    itemsConstraintLayout.visibility = View.VISIBLE
                    leftItemConstrainLayout.setVisibility(if (viewModel.ctaIdentifiersToHide.contains(item1.identifier)) View.GONE else View.VISIBLE)
                    middleItemConstrainLayout.setVisibility(if (viewModel.ctaIdentifiersToHide.contains(item2.identifier)) View.GONE else View.VISIBLE)
                    rightItemConstrainLayout.setVisibility(if (viewModel.ctaIdentifiersToHide.contains(item3.identifier)) View.GONE else View.VISIBLE)
                    if (!viewModel.ctaIdentifiersToHide.contains(item1.identifier)) {
                        itemBinding.leftItemConstrainLayout.apply {
                            setItemDescription(itemBinding.leftItemConstrainLayout, item1.iconOrWaitTimeNumber, item1.minutesWaitText, item1.description, item1.diningMiddleDescription,1, 3,!item1.deeplink.isNullOrEmpty())
                        }
                        bindLeftDescription(item, item1)
                    }
                    if (!viewModel.ctaIdentifiersToHide.contains(item2.identifier)) {
                        itemBinding.middleItemConstrainLayout.apply {
                            setItemDescription(itemBinding.middleItemConstrainLayout, item2.iconOrWaitTimeNumber, item2.minutesWaitText, item2.description, item2.diningMiddleDescription,2, 3,!item2.deeplink.isNullOrEmpty())
                        }
                        bindItemContent(
                            item,
                            item2,
                            middleTitleOrIconTextView,
                            middleItemConstrainLayout,
                            middleDescriptionTextView,
                            middleDescriptionLinearLayout
                        )
                    }
                    if (!viewModel.ctaIdentifiersToHide.contains(item3.identifier)) {
                        itemBinding.rightItemConstrainLayout.apply {
                            setItemDescription(itemBinding.rightItemConstrainLayout, item3.iconOrWaitTimeNumber, item3.minutesWaitText, item3.description, item3.diningMiddleDescription,3, 3,!item3.deeplink.isNullOrEmpty())
                        }
                        bindItemContent(
                            item,
                            item3,
                            rightTitleOrIconTextView,
                            rightItemConstrainLayout,
                            rightDescriptionTextView,
                            null
                        )
                    }
                }
            } else {
                hideAllItems()
            }
        }

        /**
         * Fills one slot's title and description; it is called for the left, middle and right
         * slots alike. With no minutes text, the slot is an icon button: the icon is shown at 36sp
         * in the selector color and made clickable through bindClick. With minutes text, the title
         * becomes the number plus a space in the heavy font and the minutes text in the light font
         * at 16sp, and the slot is not clickable. The description is shown in both cases.
         */
        private fun bindItemContent(
            item: TipBoardItem,
            item3: TipBoardDataItem,
            middleTitleOrIconTextView: TextView,
            middleItemConstrainLayout: ConstraintLayout,
            middleDescriptionTextView: TextView,
            layout: LinearLayout?
        ) {
            layout?.visibility = View.VISIBLE

            if (isEmptyText(item3.minutesWaitText)) {
                middleTitleOrIconTextView.visibility = View.VISIBLE
                TextViewCompat.setTextAppearance(middleTitleOrIconTextView, StyleResources.Peptasia)
                middleTitleOrIconTextView.setTextColor(context.resources.getColorStateList(
                    ColorResources.tip_board_cta_color_selector, null))
                // The icon is given as a hexadecimal character code
                val hexValue = item3.iconOrWaitTimeNumber.toIntOrNull(16)?.toChar()
                // The icon string is parsed as base 16 into a single character. Example: "e900"
                // gives 59648, shown as that one character. A string that isn't valid hex yields
                // null, which leaves the title without text.
                middleTitleOrIconTextView.text = hexValue?.toString()
                middleTitleOrIconTextView.textSize = 36f
                middleItemConstrainLayout.visibility = View.VISIBLE
                // A missing analytics action name is passed on as an empty string.
                bindClick(middleItemConstrainLayout, item3.deeplink, item3.analyticsActionName ?: "", item, item3.navigationEntry)
            } else {
                // This branch runs only when the minutes text is non-empty, so the let always
                // executes here.
                item3.minutesWaitText?.let { minutesWaitText ->
                    middleItemConstrainLayout.apply {
                        visibility = View.VISIBLE
                        isClickable = false
                    }
                    middleTitleOrIconTextView.visibility = View.VISIBLE
                    middleTitleOrIconTextView.setTextColor(context.resources.getColor(ColorResources.hyperion_slate_900, null))
                    middleTitleOrIconTextView.text =
                        formatSpannable(item3.iconOrWaitTimeNumber + " ", minutesWaitText)
                    // Example: number "15" and minutes text "min" show as "15 min", with "15 " in
                    // heavy and "min" in light.
                    middleTitleOrIconTextView.textSize = 16f
                }
            }
            middleDescriptionTextView.apply {
                visibility = View.VISIBLE
                text = item3.description
            }
        }

        /**
         * Sets every container, title, description and separator to gone. bindItems calls this
         * first so a recycled holder never keeps views shown for a previous item; the binders then
         * turn on only what they need.
         */
        private fun hideAllItems() {
            itemBinding.apply {
                parentConstraintLayout.visibility = View.GONE
                itemsConstraintLayout.visibility = View.GONE
                leftItemConstrainLayout.visibility = View.GONE
                leftTitleOrIconTextView.visibility = View.GONE
                leftDescriptionLinearLayout.visibility = View.GONE
                leftDescriptionMiddleDining.visibility = View.GONE
                leftSubtitleTextView.visibility = View.GONE
                leftDescriptionTextView.visibility = View.GONE
                middleItemConstrainLayout.visibility = View.GONE
                middleTitleOrIconTextView.visibility = View.GONE
                middleDescriptionLinearLayout.visibility = View.GONE
                middleDescriptionMiddleDining.visibility = View.GONE
                middleSubtitleTextView.visibility = View.GONE
                middleDescriptionTextView.visibility = View.GONE
                rightItemConstrainLayout.visibility = View.GONE
                rightTitleOrIconTextView.visibility = View.GONE
                rightDescriptionTextView.visibility = View.GONE
                separatorsConstraintLayout.visibility = View.GONE
                leftSeparatorView.visibility = View.GONE
                rightSeparatorView.visibility = View.GONE
            }
        }

        /**
         * Treats null and empty the same, which is what sends an entry down the icon-button path
         * in bindItemContent.
         */
        private fun isEmptyText(text: String?): Boolean {
            return text == null || text.isEmpty()
        }

        /**
         * Handles only the left slot. It shows the description container, applies the optional
         * bold flags to the subtitle and description, and shows the subtitle and dining text only
         * when they are non-empty. It then hands title, click and description to bindItemContent
         * with the left views. A null bold flag skips the style call entirely.
         */
        private fun bindLeftDescription(tipBoardItem: TipBoardItem, tipBoardDataItem: TipBoardDataItem) {
            itemBinding.leftDescriptionLinearLayout.visibility = View.VISIBLE

            tipBoardDataItem.isSubtitleBold?.let {
                val style = if (it) Typeface.BOLD else Typeface.NORMAL
                // Passes the view's current typeface back in, so only the style changes.
                itemBinding.leftSubtitleTextView.setTypeface(itemBinding.leftSubtitleTextView.typeface, style)
            }
            tipBoardDataItem.subtitle?.let { subtitle ->
                if (subtitle.isNotEmpty()){
                    itemBinding.leftSubtitleTextView.apply {
                        visibility = View.VISIBLE
                        text = tipBoardDataItem.subtitle
                    }
                }
            }
            tipBoardDataItem.isTextBold?.let {
                val style = if (it) Typeface.BOLD else Typeface.NORMAL
                itemBinding.leftDescriptionTextView.setTypeface(itemBinding.leftDescriptionTextView.typeface, style)
            }
            tipBoardDataItem.diningMiddleDescription?.let { diningDescription ->
                if (diningDescription.isNotEmpty()) {
                    itemBinding.leftDescriptionMiddleDining.apply {
                        visibility = View.VISIBLE
                        text = tipBoardDataItem.diningMiddleDescription
                    }
                }
            }

            bindItemContent(tipBoardItem, tipBoardDataItem, itemBinding.leftTitleOrIconTextView, itemBinding.leftItemConstrainLayout, itemBinding.leftDescriptionTextView, itemBinding.leftDescriptionLinearLayout)
        }

        /**
         * Shows the left separator for two entries and both separators for three. For one entry,
         * or any other count, the separators stay gone from hideAllItems.
         */
        private fun updateSeparators(tipBoardItems: List<TipBoardDataItem>) {
            when (tipBoardItems.size) {
                2 -> {
                    itemBinding.separatorsConstraintLayout.visibility = View.VISIBLE
                    itemBinding.leftSeparatorView.visibility = View.VISIBLE
                }
                3 -> {
                    itemBinding.separatorsConstraintLayout.visibility = View.VISIBLE
                    itemBinding.leftSeparatorView.visibility = View.VISIBLE
                    itemBinding.rightSeparatorView.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Reset, separators, then dispatch by list size. Lists of zero or more than three entries
         * bind nothing, so the board stays fully hidden. Separators are shown before the hide-set
         * checks; if a binder then calls hideAllItems, they are hidden again.
         */
        fun bindItems(
            tipBoardItems: List<TipBoardDataItem>,
            hideAllCTAs: Boolean,
            item: TipBoardItem
        ) {
            hideAllItems()
            updateSeparators(tipBoardItems)
            val viewModel = item.viewModel
            when (tipBoardItems.size) {
                1 -> bindOneItem(item, tipBoardItems[0], viewModel, hideAllCTAs)
                2 -> bindTwoItems(item, tipBoardItems[0], tipBoardItems[1], viewModel, hideAllCTAs)
                3 -> bindThreeItems(item, tipBoardItems[0], tipBoardItems[1], tipBoardItems[2], viewModel, hideAllCTAs)
            }
        }
    }

    /**
     * Inflates without attaching to the parent, leaving the RecyclerView to add the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TipBoardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = TipBoardBinding.inflate(inflater, parent, false)
        return TipBoardViewHolder(itemBinding)
    }

    /**
     * Builds the entries in order. Facility details come first when the view model has no
     * entitlement id. Then, only when the facility config requires location, come the virtual
     * queue entry and the expedited access entry. Each of those two needs non-empty icon, title
     * and deep link strings plus its flag; analytics names may be null. Example: location
     * required, all strings present, virtual queue and express access plus flags set, and an
     * entitlement id present give two entries, bound left and right.
     */
    private fun buildItems(melneTixViewModel: MelneTixViewModel): List<TipBoardDataItem> {
        val items = mutableListOf<TipBoardDataItem>()

        val finderConfiguration = liveConfigurations.finderConfiguration
        // A missing configuration or string map makes every string below null, which drops both
        // configurable entries.
        val detailStrings = finderConfiguration?.strings?.detailStrings

        val shouldShowVirtualQueue = melneTixViewModel.hasVirtualQueue()
        val hasExpressAccess = melneTixViewModel.hasExpressAccess()
        val hasExpressAccessPlus = melneTixViewModel.hasExpressAccessPlus()

        val virtualQueueIcon = detailStrings?.get("virtualQueueCTAIcon")
        val virtualQueueTitle = detailStrings?.get("virtualQueueCTATitle")
        val virtualQueueDeepLink = detailStrings?.get("virtualQueueDeepLink")
        val expeditedAccessAnalyticsAction = detailStrings?.get("expeditedAccessAnalyticsAction")
        val virtualQueueAnalyticsAction = detailStrings?.get("virtualQueueAnalyticsAction")
        val expeditedAccessIcon = detailStrings?.get("expeditedAccessCTAIcon")
        val expeditedAccessTitle = detailStrings?.get("expeditedAccessCTATitle")
        val expeditedAccessDeepLink = detailStrings?.get("expeditedAccessDeepLink")

        if (!melneTixViewModel.hasEntitlementId()) {
            melneTixViewModel.melneTixModel?.facilityDetails?.let {
                // This entry carries a navigation entry rather than a deep link string, so
                // bindClick navigates with it directly.
                items.add(TipBoardDataItem(it.title, it.icon, isTextBold = it.titleBold, subtitle = it.subtitle, isSubtitleBold = it.subtitleBold, navigationEntry = it.deeplink, analyticsActionName = it.ctaAnalytics))
            }
        }

        if (facilityConfig.isLocationRequired) {
            melneTixViewModel.defaultWaitTimeModel
                if (!virtualQueueIcon.isNullOrEmpty() && !virtualQueueTitle.isNullOrEmpty() && !virtualQueueDeepLink.isNullOrEmpty() && shouldShowVirtualQueue) {
                    // Tagged with the virtual queue key so onBindViewHolder can find it and the
                    // hide set can target it.
                    items.add(TipBoardDataItem(virtualQueueTitle, virtualQueueIcon, deeplink = virtualQueueDeepLink, analyticsActionName = virtualQueueAnalyticsAction, identifier = CtaAction.VIRTUAL_QUEUE.formattedIdentifier))
            }
            if (!expeditedAccessIcon.isNullOrEmpty() && !expeditedAccessTitle.isNullOrEmpty() && !expeditedAccessDeepLink.isNullOrEmpty() && (hasExpressAccess || hasExpressAccessPlus)) {
                // Tagged with the expedited access key whether the regular or the plus flag
                // admitted it; onBindViewHolder tells the two apart.
                items.add(TipBoardDataItem(expeditedAccessTitle, expeditedAccessIcon, deeplink = expeditedAccessDeepLink, analyticsActionName = expeditedAccessAnalyticsAction, identifier = CtaAction.EXPEDITED_ACCESS.formattedIdentifier))
            }
        }
        return items
    }

    /**
     * Entries are rebuilt on every bind from the current view model and configuration, so nothing
     * is cached between binds.
     */
    override fun onBindViewHolder(holder: TipBoardViewHolder, item: TipBoardItem) {
        val viewModel = item.viewModel
        // A null hide set counts as not containing the all-ctas marker. When the marker is
        // present, the whole board is hidden whatever entries exist.
        val hideAllCTAs = viewModel.ctaIdentifiersToHide?.contains("all-ctas") ?: false
        val tipBoardItems = buildItems(viewModel)
        // Identifiers are assigned by what each entry is, using the identifier set in buildItems,
        // not by list position. They overwrite that identifier: the virtual queue entry gets the
        // virtual queue key, and the expedited access entry gets the expedited access key, or the
        // plus key when only that flag is set, each only when its flag is set.
        tipBoardItems.forEach { tipBoardDataItem ->
            when (tipBoardDataItem.identifier) {
                CtaAction.VIRTUAL_QUEUE.formattedIdentifier -> {
                    if (viewModel.hasVirtualQueue()) {
                        tipBoardDataItem.identifier = CtaAction.formatIdentifier(CtaAction.VIRTUAL_QUEUE.formattedIdentifier)
                    }
                }
                CtaAction.EXPEDITED_ACCESS.formattedIdentifier -> {
                    if (viewModel.hasExpressAccess()) {
                        tipBoardDataItem.identifier = CtaAction.formatIdentifier(CtaAction.EXPEDITED_ACCESS.formattedIdentifier)
                    } else if (viewModel.hasExpressAccessPlus()) {
                        tipBoardDataItem.identifier = CtaAction.formatIdentifier(CtaAction.EXPEDITED_ACCESS_PLUS.formattedIdentifier)
                    }
                }
            }
        }
        holder.bindItems(tipBoardItems, hideAllCTAs, item)
    }

    /**
     * Makes the slot a button only when it has a deep link or a navigation entry. On tap it tracks
     * analytics first, then navigates. It uses the given navigation entry, or else a deep link
     * with its {facility_id} placeholder replaced by the finder item's id. The result goes to the
     * listener resolved from the view.
     */
    private fun bindClick(
        view: ConstraintLayout,
        deepLink: String?,
        ctaActionName: String,
        recyclerViewType: TipBoardItem,
        navigationEntry: NavigationEntry<*>?
    ) {
        // With nowhere to navigate, the slot is marked non-clickable and no listener is set.
        if ((deepLink.isNullOrEmpty() && navigationEntry == null)) {
            view.isClickable = false
            return
        }
        view.isClickable = true
        // The listener is resolved once at bind time from the view, not on each tap.
        val recyclerViewClickListener = ClickListenerResolver.resolve(view)
        view.setOnClickListener {
            trackAnalytics(ctaActionName, recyclerViewType.viewModel.finderItem)

            val facilityId = recyclerViewType.viewModel.finderItem.id
            val deeplink = deepLink?.replace("{facility_id}", facilityId)
            // A given navigation entry takes precedence. The deep link path runs only when the
            // entry is null, and in that case the guard above has ensured the deep link is
            // non-empty.
            val navEntry: NavigationEntry<*> = navigationEntry ?: DeepLinkNavigationEntry.Builder(deeplink!!).build()
            recyclerViewClickListener.onItemClicked(navEntry, recyclerViewType)
        }
    }


    /**
     * Sets the accessibility text for a slot. A button reads as its description plus position,
     * e.g. "Book 1 of 3 button". Other slots read the number, minutes text, dining text when
     * present, description and position, e.g. "15 min Wait 2 of 3".
     */
    private fun setItemDescription(
        containerView: View, iconOrWaitTimeNumber: String?,
        minutesWaitText: String?, description: String?, diningMiddle: String?, position: Int, count: Int,
        isButton: Boolean
    ) {
        if (isButton) {
            containerView.contentDescription = "$description $position of $count button"
        } else if (!isButton) {
            if (!diningMiddle.isNullOrEmpty()) {
                containerView.contentDescription =
                    "$iconOrWaitTimeNumber $minutesWaitText $diningMiddle $description $position of $count"
            } else {
                containerView.contentDescription =
                    "$iconOrWaitTimeNumber $minutesWaitText $description $position of $count"
            }
        }

    }

    /**
     * Sends the action with a fixed category and view type, plus the item's type, name and
     * ancestor land. The oneSourceId is the part of the id before the first semicolon, e.g.
     * "123;ride" gives "123". An id with no semicolon is sent whole.
     */
    private fun trackAnalytics(actionName: String, finderItem: FacilityItem) {
        analyticsHelper.track(
            actionName,
            Maps.immutableEntry("link.category", "Finder"),
            Maps.immutableEntry("entity.type", finderItem.getType().type),
            Maps.immutableEntry("view.type", "Detail"),
            Maps.immutableEntry("page.detailName", finderItem.getName()),
            Maps.immutableEntry("location", finderItem.getAncestorLand()),
            Maps.immutableEntry("oneSourceId", finderItem.getId().split(";").firstOrNull() ?: "")
        )
    }
}
