/*
 * Turns a list of CardViewItem values into dashboard cards in a RecyclerView. Each item's template
 * ordinal is its view type, and onCreateViewHolder maps that number back through Template.values()
 * to a holder class and an inflated layout. onBindViewHolder then hands the item to that holder's
 * bind. Updates go through ListAdapter with DIFF_CALLBACK, where moduleId decides which items are
 * the same card and the item's own isContentTheSame decides whether it is rebound. Attach, detach
 * and recycle events are passed on to the holder's onViewAttached, onViewDetached and
 * clearLottieAnimationOnViewRecycled hooks.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.dashboard.CardItem.Template
import com.evtetec.wdpro.support.dashboard.countdown.TemplateViewHolderCountdownShowcase
import com.evtetec.wdpro.support.dashboard.hub.TemplateHubCopy
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubDisclaimer
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubFacility
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubFacilityLarge
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubFeatured
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubMenu
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubSectionHeader
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubShowcase
import com.evtetec.wdpro.support.dashboard.hub.TemplateViewHolderHubTitleAndImage
import com.evtetec.wdpro.support.dashboard.module.onboarding.TemplateViewHolderOnboarding
import com.evtetec.wdpro.support.dashboard.multisinglepass.TemplateViewHolderShowcaseLargeVariant1
import com.evtetec.wdpro.support.dashboard.multisinglepass.VerticalPassesModuleViewHolder
import com.evtetec.wdpro.support.dashboard.recommender.TemplateViewHolderRecommenderOngoingVirtualQueue
import com.evtetec.wdpro.support.dashboard.recommender.TemplateViewHolderRecommenderUpcomingVirtualQueue
import com.evtetec.wdpro.support.dashboard.recommender.TemplateViewHolderVerticalModuleDashboardCard
import com.evtetec.wdpro.support.dashboard.viewholder.TemplateViewHolderHomeScreenBanner
import com.evtetec.wdpro.support.dashboard.viewholder.TemplateViewHolderShowcaseBanner
import com.squareup.picasso.Transformation
import app.di2.LayoutIds

/**
 * Most holders that take an action handler receive this same actionHandler. photopassCropper
 * defaults to null and is passed as it is to the PHOTOPASS holder only, so that holder gets null
 * when no cropper is given.
 */
class CardAdapter(
    private val actionHandler: ActionHandler,
    val photopassCropper: Transformation? = null
) : ListAdapter<CardViewItem<*>, ViewHolder<CardViewItem<*>>>(
    DIFF_CALLBACK
) {

    /**
     * getItem reads from the list last submitted to ListAdapter, so the bound item always matches
     * the position RecyclerView asks for in this pass.
     */
    override fun onBindViewHolder(holder: ViewHolder<CardViewItem<*>>, position: Int) {
        val cardViewItem: CardViewItem<*> = getItem(position)
        holder.bind(cardViewItem)
        // The position from this bind pass. Attach events look the item up by the holder's current
        // adapter position instead, since later inserts above it shift it without a rebind.
        holder.itemIndex = position
    }

    /**
     * viewType is the ordinal returned by getItemViewType, so Template.values()[viewType] gives
     * back the item's template. A number outside the enum's range would throw
     * ArrayIndexOutOfBoundsException before any branch runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CardViewItem<*>> {
        // Each branch builds a holder for its own item type. The unchecked cast at the end lets
        // the adapter treat all of them as ViewHolder<CardViewItem<*>>.
        return when (Template.values()[viewType]) {
            Template.IMAGE -> TemplateViewHolderImage(
                constructVw(parent, LayoutIds.template_image),
                actionHandler
            )
            Template.MULTILINE_TEXT -> {
                TemplateViewHolderMultilineText(
                    constructVw(parent, LayoutIds.template_multiline_text)
                )
            }
            // ORDERING and MAP have no holder here. An item with either template that reaches this
            // list throws IllegalArgumentException when its holder is created.
            Template.ORDERING -> throw IllegalArgumentException("Cannot render ordering as part of list")
            Template.INLINE_2_BUTTON -> TemplateViewHolderLogin(
                constructVw(parent, LayoutIds.template_login),
                actionHandler
            )
            Template.MAP -> throw IllegalArgumentException("Cannot render map as part of list")
            Template.SHOWCASE -> TemplateViewHolderShowcase(
                constructVw(parent, LayoutIds.template_showcase),
                actionHandler
            )
            Template.SHOWCASE_BANNER -> TemplateViewHolderShowcaseBanner(
                constructVw(parent, LayoutIds.template_showcase_banner),
                actionHandler
            )
            Template.HOME_SCREEN_BANNER -> TemplateViewHolderHomeScreenBanner(
                constructVw(parent, LayoutIds.template_home_screen_banner),
                actionHandler
            )
            Template.SHOWCASE_SMALL -> TemplateViewHolderShowcaseSmall(
                constructVw(parent, LayoutIds.template_showcase_small),
                actionHandler
            )
            // HUB_MAP reuses the IMAGE holder and the same image layout.
            Template.HUB_MAP -> TemplateViewHolderImage(
                constructVw(parent, LayoutIds.template_image),
                actionHandler
            )
            Template.MULTI_CARD -> {
                TemplateViewHolderMultiCard(
                    constructVw(parent, LayoutIds.template_multicard),
                    actionHandler
                )
            }
            Template.DOUBLE_CARD -> {
                TemplateViewHolderDoubleCard(
                    constructVw(parent, LayoutIds.template_double_card),
                    actionHandler
                )
            }
            // The parent is cast to RecyclerView so this holder can share the outer list's
            // recycled view pool. Inflating it under any other ViewGroup would throw
            // ClassCastException.
            Template.SHOWCASE_N -> TemplateViewHolderShowcaseLargeN(
                (parent as RecyclerView).recycledViewPool,
                constructVw(parent, LayoutIds.template_showcase_n),
                actionHandler
            )
            Template.TODAYS_INFO -> TemplateViewHolderTodaysInfo(
                constructVw(parent, LayoutIds.template_todays_info),
                actionHandler
            )
            Template.HUB_COPY -> TemplateHubCopy(
                constructVw(parent, LayoutIds.template_hub_description),
                actionHandler
            )
            Template.BIG_TWO_BUTTON -> TemplateViewHolderBigTwoButton(
                constructVw(parent, LayoutIds.template_big_two_button),
                actionHandler
            )
            // PHOTOPASS uses the showcase layout, the same one as SHOWCASE, but adds the optional
            // cropper transformation.
            Template.PHOTOPASS -> TemplateViewHolderPhotoPass(
                constructVw(parent, LayoutIds.template_showcase),
                actionHandler,
                photopassCropper
            )
            Template.TITLE_AND_ICON -> TemplateTitleAndIcon(
                constructVw(parent, LayoutIds.template_title_and_icon),
                actionHandler
            )
            Template.ONBOARDING -> TemplateViewHolderOnboarding(
                constructVw(parent, LayoutIds.onboarding_card),
                actionHandler
            )
            Template.UPCOMING_VIRTUAL_QUEUE -> TemplateViewHolderRecommenderUpcomingVirtualQueue(
                constructVw(parent, LayoutIds.template_recommender_upcoming_card),
                actionHandler
            )
            Template.ONGOING_VIRTUAL_QUEUE -> TemplateViewHolderRecommenderOngoingVirtualQueue(
                constructVw(parent, LayoutIds.template_recommender_ongoing_card),
                actionHandler
            )
            Template.COUNTDOWN -> TemplateViewHolderCountdownShowcase(
                constructVw(parent, LayoutIds.template_countdown_showcase),
                actionHandler
            )
            // HUB_IMAGE, MULTILINE_TEXT and HUB_DISCLAIMER holders get no actionHandler.
            Template.HUB_IMAGE -> TemplateViewHolderAnimatedImage(
                constructVw(parent, LayoutIds.template_animated_image)
            )
            Template.HUB_MENU -> TemplateViewHolderHubMenu(
                constructVw(parent, LayoutIds.hub_menu_list_dynamic),
                actionHandler
            )
            Template.HUB_DISCLAIMER -> TemplateViewHolderHubDisclaimer(
                constructVw(parent, LayoutIds.template_hub_disclaimer)
            )
            Template.HUB_FEATURED -> TemplateViewHolderHubFeatured(
                constructVw(parent, LayoutIds.template_hub_featured),
                actionHandler
            )
            Template.HUB_FACILITY -> TemplateViewHolderHubFacility(
                constructVw(parent, LayoutIds.template_hub_facility),
                actionHandler
            )
            Template.HUB_TITLE_AND_IMAGE -> TemplateViewHolderHubTitleAndImage(
                constructVw(parent, LayoutIds.template_hub_title_and_image),
                actionHandler
            )
            Template.HUB_FACILITY_LARGE -> TemplateViewHolderHubFacilityLarge(
                constructVw(parent, LayoutIds.template_hub_facility_large),
                actionHandler
            )
            Template.DLR_PARK_RESERVATION_SHOWCASE_SMALL -> TemplateDLRParkReservations(
                constructVw(parent, LayoutIds.template_dlr_reservation_card),
                actionHandler
            )
            Template.VERTICAL_MODULE -> TemplateViewHolderVerticalModuleDashboardCard(
                constructVw(parent, LayoutIds.template_verticle_module_card),
                actionHandler
            )

            Template.VERTICAL_PASSES_CONTAINER_MODULE -> VerticalPassesModuleViewHolder(
                constructVw(parent, LayoutIds.template_vertical_passes_module),
                actionHandler
            )

            Template.HUB_SECTION_HEADER -> TemplateViewHolderHubSectionHeader(
                constructVw(parent, LayoutIds.template_hub_section_header),
                actionHandler
            )

            // HUB_MULTI_VIDEOS, HUB_CAROUSEL_ITEMS and HUB_NAVIGATION_ITEMS all use the multicard
            // holder on the hub multicard layout. Only the last two pass an extra layout id, and
            // each passes a different one.
            Template.HUB_MULTI_VIDEOS -> TemplateViewHolderMultiCard(
                constructVw(parent, LayoutIds.template_hub_multicard),
                actionHandler
            )

            // HUB_PREFERENCE gets the same holder and layout as HUB_FEATURED.
            Template.HUB_PREFERENCE -> TemplateViewHolderHubFeatured(
                constructVw(parent, LayoutIds.template_hub_featured),
                actionHandler
            )

            // HUB_SHOWCASE shares the showcase layout with SHOWCASE and PHOTOPASS but binds
            // through its own hub holder.
            Template.HUB_SHOWCASE -> TemplateViewHolderHubShowcase(
                constructVw(parent, LayoutIds.template_showcase),
                actionHandler
            )
            Template.HUB_CAROUSEL_ITEMS -> TemplateViewHolderMultiCard(
                constructVw(parent, LayoutIds.template_hub_multicard),
                actionHandler,
                LayoutIds.showcase_n_multicard_carousel_thumb
            )

            Template.HUB_NAVIGATION_ITEMS -> TemplateViewHolderMultiCard(
                constructVw(parent, LayoutIds.template_hub_multicard),
                actionHandler,
                LayoutIds.showcase_n_multicard_navigation_item
            )

            Template.SHOWCASE_LARGE_VARIANT1 -> TemplateViewHolderShowcaseLargeVariant1(
                constructVw(parent, LayoutIds.template_showcase_large_variant1),
                actionHandler
            )

            // The carousel holder also receives the layout id used for each call-to-action item.
            Template.CAROUSEL_CTAS -> TemplateViewHolderCarouselCTAs(
                constructVw(parent, LayoutIds.template_carousel_cta),
                actionHandler, LayoutIds.template_carousel_cta_item
            )
        } as ViewHolder<CardViewItem<*>>
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<CardViewItem<*>>) {
        super.onViewAttachedToWindow(holder)
        // The list may have changed since this holder was bound, so the current adapter position
        // is used. This check keeps getItem from going out of range, and an unknown position is
        // skipped.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION && position < itemCount)
            holder.onViewAttached(getItem(position))
    }

    /**
     * Detach has no position check, unlike attach, because onViewDetached takes no item.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder<CardViewItem<*>>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    /**
     * Runs when the holder goes back to the pool, so an animation is cleared before the holder is
     * bound to a different item.
     */
    override fun onViewRecycled(holder: ViewHolder<CardViewItem<*>>) {
        holder.clearLottieAnimationOnViewRecycled()
    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself. The parent still supplies
     * the layout params for the inflated root.
     */
    private fun constructVw(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
    }

    /**
     * Gives callers outside the adapter access to the protected getItem. An out-of-range position
     * throws from the underlying list.
     */
    fun getCardViewItem(position: Int): CardViewItem<*> {
        return super.getItem(position)
    }

    /**
     * The id is the moduleId enum ordinal, so two items with the same moduleId get the same id.
     * Ids range from 0 to the number of moduleId constants minus one.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).cardItem.moduleId.ordinal.toLong()
    }

    /**
     * The template's ordinal is what onCreateViewHolder turns back into a Template. For example,
     * an item whose templateType is the enum's fourth constant gets view type 3, and
     * Template.values()[3] returns that constant.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).cardItem.templateType.ordinal
    }

    companion object {

        /**
         * DiffUtil first pairs old and new items with areItemsTheSame, then calls
         * areContentsTheSame only for those pairs. A false result from the first check becomes a
         * removal plus an insertion, and a false result from the second rebinds the position.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<CardViewItem<*>> = object : DiffUtil.ItemCallback<CardViewItem<*>>() {

            override fun areItemsTheSame(oldItem: CardViewItem<*>, newItem: CardViewItem<*>): Boolean {
                // Two items with the same moduleId count as one card even if other fields differ,
                // so a change to such a card shows up as an update, not as a removal and an
                // insertion.
                return oldItem.cardItem.moduleId == newItem.cardItem.moduleId
            }

            override fun areContentsTheSame(oldItem: CardViewItem<*>, newItem: CardViewItem<*>): Boolean {
                // The new item's fields are not compared here; the old item's isContentTheSame
                // decides whether the card must be rebound.
                return oldItem.isContentTheSame(newItem)
            }
        }
    }
}
