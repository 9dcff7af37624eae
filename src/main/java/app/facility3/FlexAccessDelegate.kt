/*
 * Binds one flex expedited access card. It resets the item layout, fills in the name, an optional
 * height restriction and an image, and then asks the schedule provider for that facility's data.
 * Both injected fields are set in init, before the adapter can bind a row.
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
import app.detailmap.DetailMapProvider
import app.media.AccessibilityHelper
import app.plan.isAnyHeight
import app.plan.isHeight
import app.resources2.DimenResources
import app.resources2.DrawableResources
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.facility.model.Facility
import schedule.ScheduleProvider

/**
 * ExpeditedAccessAdapter registers this delegate in flex mode under 10076 and passes itself as the
 * actions.
 */
class FlexAccessDelegate(
        context: Context,
        private val actions: ExpeditedAccessActions
) : CardConstants(), DelegateAdapter<FlexAccessDelegate.FlexAccessViewHolder, FlexAccessDelegate.FlexAccessItem> {   internal lateinit var facilityManager: ScheduleProvider
    internal lateinit var picassoUtils: PicassoUtils

    init {
        (context.applicationContext as DetailMapProvider).contract.inject(this)
    }

    override fun onBindViewHolder(holder: FlexAccessViewHolder, item: FlexAccessItem) {
        with(holder.binding) {
            // Height and wait time are hidden but keep their space, while the other sections
            // collapse, so a recycled holder shows none of the previous card's parts.
            heightRestrictions.visibility = View.INVISIBLE
            waitTimeContainer.visibility = View.INVISIBLE
            redeemTimeContainer.visibility = View.GONE
            mustDoContainer.visibility = View.GONE
            priceContainer.visibility = View.GONE
            purchaseButton.visibility = View.GONE

            val facility = item.facility
            experienceName.text = facility.name
            AccessibilityHelper.setCombinedDescription(experienceName, facility.name)

            // Only the first height or any-height facet is shown. With none, the label stays
            // invisible, so leftover text from a recycled view is never seen.
            val height = facility.facets.find { it.category.isHeight() || it.category.isAnyHeight() }
            if (height != null) {
                heightRestrictions.text = height.value
                heightRestrictions.visibility = View.VISIBLE
            }

            val radius = experienceImage.resources.getDimension(DimenResources.recommender_corner_radius_normal)
            // A null or blank URL falls back to the placeholder, and the cast requires that
            // placeholder to be a bitmap drawable.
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
        }

        // The request is sent on every bind, so scrolling back to a card asks again for the same
        // id.
        facilityManager.addRequest(item.facility.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup): FlexAccessViewHolder {
        val binding = ExpeditedAccessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FlexAccessViewHolder(binding)
    }

    class FlexAccessViewHolder(internal val binding: ExpeditedAccessItemBinding) : CardViewHolder(binding.root)

    class FlexAccessItem : AccessibleCardItem() {
        override val viewType: Int
            get() = 10076

        /**
         * Must be set before the item is bound, or reading it throws.
         */
        lateinit var facility: Facility
    }
}
