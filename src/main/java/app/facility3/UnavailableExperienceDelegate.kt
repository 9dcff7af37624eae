/*
 * Binds a card for an expedited access experience that is currently unavailable, using the same
 * item layout as the flex card. It collapses every optional section and shows the name, any height
 * restriction and an image. It then copies the height text into the accessibility description of
 * its container and swaps the wait time icon for must-do experiences. Unlike the flex card,
 * binding sends no schedule request.
 */
package app.facility3

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.binding.ExpeditedAccessItemBinding
import app.cards2.AccessibleCardItem
import app.cards2.CardConstants
import app.cards2.CardViewHolder
import app.cards2.PicassoUtils
import app.config2.IconResources
import app.config2.RecommenderThemer
import app.detailmap.DetailMapProvider
import app.itinerary.FacilityHolder
import app.itinerary.V3EAExperience
import app.media.AccessibilityHelper
import app.plan.isAnyHeight
import app.plan.isHeight
import app.resources2.DimenResources
import app.resources2.DrawableResources
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.facility.model.Facility

/**
 * ExpeditedAccessAdapter registers this delegate in standard mode under 10073.
 */
class UnavailableExperienceDelegate(
        context: Context
) : CardConstants(), DelegateAdapter<UnavailableExperienceDelegate.UnavailableExperienceViewHolder, UnavailableExperienceDelegate.UnavailableExperienceItem> {
    internal lateinit var themer: RecommenderThemer
    internal lateinit var picassoUtils: PicassoUtils

    init {
        (context.applicationContext as DetailMapProvider).contract.inject(this)
    }

    /**
     * Reads the label text rather than the facet, so it must run after the height is filled in.
     * With no facet, the text was cleared to empty, so no earlier card's height is announced.
     */
    private fun applyHeightRestriction(holder: UnavailableExperienceViewHolder) {
        val heightValue = holder.binding.heightRestrictions.text.toString()
        holder.binding.heightWaitTimeAccessibilityContainer.apply {
            AccessibilityHelper.setCombinedDescription(holder.binding.heightWaitTimeAccessibilityContainer, heightValue)
        }
    }

    override fun onBindViewHolder(holder: UnavailableExperienceViewHolder, item: UnavailableExperienceItem) {
        with(holder.binding) {
            // Unlike the flex card, the height label is collapsed and emptied, so both what is
            // shown and what is spoken start from nothing.
            heightRestrictions.visibility = View.GONE
            heightRestrictions.text = ""
            waitTimeContainer.visibility = View.GONE
            redeemTimeContainer.visibility = View.GONE
            mustDoContainer.visibility = View.GONE
            priceContainer.visibility = View.GONE
            purchaseButton.visibility = View.GONE

            val facility = item.facility
            experienceName.text = facility.name
            AccessibilityHelper.setCombinedDescription(experienceName, facility.name)

            // The first height or any-height facet wins, and its value later feeds
            // applyHeightRestriction.
            val height = facility.facets.find { it.category.isHeight() || it.category.isAnyHeight() }
            if (height != null) {
                heightRestrictions.text = height.value
                heightRestrictions.visibility = View.VISIBLE
            }

            val radius = experienceImage.resources.getDimension(DimenResources.recommender_corner_radius_normal)
            // A null or blank URL uses the rounded placeholder, which must be a bitmap drawable
            // for the cast to succeed.
            if (facility.listImageUrl?.isNotBlank() ?: false) {
                picassoUtils.loadImageIntoRoundedImageView(facility.listImageUrl, experienceImage)
            } else {
                val fromResource = ResourcesCompat.getDrawable(experienceImage.resources, DrawableResources.option_placeholder, null) as BitmapDrawable
                val bitmap = fromResource.bitmap

                RoundedBitmapDrawableFactory.create(Resources.getSystem(), bitmap).also {
                    it.isCircular = true
                    it.cornerRadius = radius
                    experienceImage.setImageDrawable(it)
                }
            }

            applyHeightRestriction(holder)

            // Must-do experiences get the party guest pass icon
            if (item.unavailableEAExperience is V3EAExperience && (item.unavailableEAExperience as V3EAExperience).isMustDo == true) {
                waitTimeIcon.setImageResource(themer.getIcon(IconResources.CreatePartyGuestPassIcon))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): UnavailableExperienceViewHolder {
        val binding = ExpeditedAccessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnavailableExperienceViewHolder(binding)
    }

    class UnavailableExperienceViewHolder(internal val binding: ExpeditedAccessItemBinding) : CardViewHolder(binding.root)

    class UnavailableExperienceItem : AccessibleCardItem() {
        override val viewType: Int
            get() = 10073

        lateinit var facility: Facility

        /**
         * Read only for the must-do check, and it stays null unless set before binding.
         */
        var unavailableEAExperience: FacilityHolder? = null
    }
}
