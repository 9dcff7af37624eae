/*
 * Binds a facility to a card row: the holder is inflated from the item layout, then each bind
 * resets the card's optional parts and fills in the name, a height label, an image and opening
 * hours. Both helpers are taken from the application context when the adapter is built. The image
 * loads through picassoUtils when a URL is present; otherwise a bundled placeholder is drawn
 * through RoundedBitmapDrawableFactory. Hours come from facilityManager by facility id and show
 * only when a schedule is found.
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
import app.media.AccessibilityHelper
import app.plan.isAnyHeight
import app.plan.isHeight
import app.resources2.DimenResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.facility.model.Facility
import app.detailmap.RecommenderComponentProvider
import schedule.ScheduleProvider

class FacilityCardAdapter constructor(context: Context, private val actions: ExpeditedAccessActions) :
        CardConstants(),
        ViewHolderDelegate<FacilityCardAdapter.ViewHolder2, FacilityCardAdapter.FacilityItem> {

    lateinit var picassoUtils: PicassoUtils
    lateinit var facilityManager: ScheduleProvider

    /**
     * The application class must implement RecommenderComponentProvider or this cast throws and
     * construction fails; both lateinit fields are set here, before any bind can use them.
     */
    init {
        (context.applicationContext as RecommenderComponentProvider).contract.also {
            picassoUtils = it.picassoUtils
            facilityManager = it.facilityManager
        }
    }

    override fun onBindViewHolder(holder: ViewHolder2, item: FacilityItem) {
        // Holders are recycled, so every optional view is reset first; otherwise a row could keep
        // a previous facility's height or hours. INVISIBLE keeps the space of height and wait
        // time, GONE collapses the rest, which this binder never shows.
        holder.binding.heightRestrictions.visibility = View.INVISIBLE
        holder.binding.waitTimeContainer.visibility = View.INVISIBLE
        holder.binding.redeemTimeContainer.visibility = View.GONE
        holder.binding.mustDoContainer.visibility = View.GONE
        holder.binding.priceContainer.visibility = View.GONE
        holder.binding.purchaseButton.visibility = View.GONE

        val facility = item.facility
        holder.binding.experienceName.text = facility.name
        AccessibilityHelper.setCombinedDescription(holder.binding.experienceName, facility.name)

        // The first facet passing either height check wins; with none, the label stays invisible
        // from the reset.
        var heightFacet = facility.facets.find { isHeight(it.category) || isAnyHeight(it.category) }
        heightFacet?.let {
            holder.binding.heightRestrictions.text = it.value
            holder.binding.heightRestrictions.visibility = View.VISIBLE
        }

        val dimension = holder.binding.experienceImage.resources.getDimension(DimenResources.recommender_corner_radius_normal)

        // A null URL and a blank one both fall through to the placeholder.
        if (!facility.listImageUrl.isNullOrBlank()) {
            picassoUtils.loadRoundCornerImageIntoView(facility.listImageUrl, holder.binding.experienceImage, dimension)
        } else {
            // The placeholder resource must resolve to a BitmapDrawable, or this cast throws.
            val bitmap = ResourcesCompat.getDrawable(holder.binding.experienceImage.resources,
                    DrawableResources.option_placeholder,
                    null) as BitmapDrawable
            val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(Resources.getSystem(),
                    bitmap.bitmap)
            circularBitmapDrawable.isCircular = true
            circularBitmapDrawable.cornerRadius = dimension
            holder.binding.experienceImage.setImageDrawable(circularBitmapDrawable)
        }

        // A null schedule leaves the hours container hidden from the reset above.
        val scheduledHours = facilityManager.getScheduledHours(item.facility.id)
        scheduledHours?.apply {
            holder.binding.waitTime.text = holder.binding.waitTime!!.resources.getString(StringResources.location_facility_hours_btn_type_text, this.openingHours, this.closingHours)
            holder.binding.waitTimeContainer.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder2 {
        val binding = ExpeditedAccessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder2(binding)
    }

    class FacilityItem : AccessibleCardItem() {
        override fun getViewType(): Int {
            return 10071
        }

        /**
         * Must be assigned before the item is bound, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var facility: Facility
    }

    class ViewHolder2(val binding: ExpeditedAccessItemBinding) : CardViewHolder(binding.root)

    companion object
}
