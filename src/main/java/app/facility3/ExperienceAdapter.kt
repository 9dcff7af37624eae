/*
 * Binds a facility-backed card into an inflated expedited-access layout: the name, an optional
 * height restriction label, a list image or a rounded placeholder, and a must-do icon. The adapter
 * is built with a Context whose application supplies the injected picassoUtils and themer that
 * onBindViewHolder needs. onCreateViewHolder inflates the binding that ViewHolder2 wraps. Each
 * bind first hides every optional view, then shows only those the Item2 data calls for, so a
 * recycled holder never keeps a previous item's state.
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
import app.itinerary.NextAvailEAExperience
import app.media.AccessibilityHelper
import app.plan.isAnyHeight
import app.plan.isHeight
import app.detailmap.RecommenderComponentProvider
import app.resources2.DimenResources
import app.resources2.DrawableResources
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.facility.model.Facility

class ExperienceAdapter(context: Context) : CardConstants(), ViewHolderDelegate<ExperienceAdapter.ViewHolder2, ExperienceAdapter.Item2> {
    companion object

    lateinit var picassoUtils : PicassoUtils
    lateinit var themer : RecommenderThemer

    /**
     * The application context must implement RecommenderComponentProvider or the cast throws;
     * injection must set both lateinit fields before any bind, or reading them throws.
     */
    init {
        (context.applicationContext as RecommenderComponentProvider).getContract().inject(this)
    }

    private fun bindHeightRestrictions(holder: ViewHolder2) {
        AccessibilityHelper.setCombinedDescription(holder.binding.heightWaitTimeAccessibilityContainer, holder.binding.heightRestrictions.text.toString())
    }

    override fun onBindViewHolder(holder: ViewHolder2, item: Item2) {
        // Holders are recycled, so every optional view is reset first; waitTime, redeemTime, price
        // and purchase are never shown here, so they stay hidden.
        with(holder.binding) {
            heightRestrictions.setVisibility(View.GONE)
            heightRestrictions.text = ""
            waitTimeContainer.setVisibility(View.GONE)
            redeemTimeContainer.setVisibility(View.GONE)
            mustDoContainer.setVisibility(View.GONE)
            priceContainer.setVisibility(View.GONE)
            purchaseButton.setVisibility(View.GONE)

            experienceName.text = item.facility.name
            AccessibilityHelper.setCombinedDescription(experienceName, item.facility.name)

            // Takes the first facet whose category is a height or any-height one; with no match
            // the label keeps the empty, hidden state set above.
            val restrictions = item.facility.facets.firstOrNull { isHeight(it.category) || isAnyHeight(it.category) }
            if (restrictions != null) {
                heightRestrictions.text = restrictions.value
                heightRestrictions.setVisibility(View.VISIBLE)
            }

            val smallCornerRadius = experienceImage.resources.getDimension(DimenResources.recommender_corner_radius_normal)

            val url = item.facility.listImageUrl
            // A null or blank URL falls back to the local placeholder, shaped with the same radius
            // that is passed for loaded images.
            if (url != null && url.isNotBlank()) {
                picassoUtils.displayImage(item.facility.listImageUrl,
                    experienceImage,
                    DrawableResources.option_placeholder,
                    DrawableResources.option_placeholder,
                    smallCornerRadius)
            } else {
                val placeholderDrawable = ResourcesCompat.getDrawable(experienceImage.resources, DrawableResources.option_placeholder, null) as BitmapDrawable
                val drawable = RoundedBitmapDrawableFactory.create(Resources.getSystem(), placeholderDrawable.bitmap)
                drawable.isCircular = true
                drawable.cornerRadius = smallCornerRadius
                experienceImage.setImageDrawable(drawable)
            }
            // Must run after the label text is set, because it builds the container's description
            // from that text.
            bindHeightRestrictions(holder)
            // mustDo is read through a safe call, so a null experience or a null or false flag
            // leaves the icon hidden.
            if (item.unavailableEAExperience?.mustDo == true) {
                themer.applyIcon(IconResources.CreatePartyGuestPassIcon, mustDoContainer)
                mustDoContainer.setVisibility(View.VISIBLE)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder2 {
        return ViewHolder2(ExpeditedAccessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder2(val binding : ExpeditedAccessItemBinding) : CardViewHolder(binding.root)

    class Item2 :  AccessibleCardItem() {
        lateinit var facility: Facility
        var unavailableEAExperience : NextAvailEAExperience? = null
        override fun getViewType(): Int {
            return 10077
        }
    }
}
