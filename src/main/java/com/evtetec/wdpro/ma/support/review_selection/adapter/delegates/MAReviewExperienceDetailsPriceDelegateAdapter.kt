/*
 * Binds a RecyclerView row that shows an experience's product type, name, optional height and
 * park, plus a validity date, price block and details link when the experience is available. The
 * delegate inflates the layout binding into a ViewHolder and passes each bind straight to it. The
 * holder switches on the sealed ExperienceState: Available fills and shows every section, while
 * NotAvailable hides the date, price and link. Model gives the list differ its identity, content
 * and view-type answers.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.accessibility.model.updateAccessibilityConfiguration
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.review_selection.R
import com.evtetec.wdpro.ma.support.review_selection.databinding.MaReviewSelectionExperienceDetailsPriceBinding
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener

import javax.inject.Inject

class MAReviewExperienceDetailsPriceDelegateAdapter @Inject constructor() : ViewHolderDelegate<MAReviewExperienceDetailsPriceDelegateAdapter.ViewHolder, MAReviewExperienceDetailsPriceDelegateAdapter.Model>, MAViewAccessibilityExtensions {

    override fun onCreateViewHolder(parent: ViewGroup): MAReviewExperienceDetailsPriceDelegateAdapter.ViewHolder {
        // attachToParent is false because the RecyclerView adds the returned item view to the
        // parent itself.
        val binding = MaReviewSelectionExperienceDetailsPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MAReviewExperienceDetailsPriceDelegateAdapter.ViewHolder, item: MAReviewExperienceDetailsPriceDelegateAdapter.Model) {
        holder.bind(item)
    }

    /**
     * Both subclasses override experienceName and parkName in their constructors, so the
     * data-class equals used by compareContentTo includes them.
     */
    sealed class ExperienceState(open val experienceName: String, open val parkName: String) {

        /**
         * The price block appears only when perGuestPricing and totalPrice are both non-null.
         * linkText and the click callback are required, because this state always shows the
         * details link.
         */
        data class Available(
            override val experienceName: String,
            override val parkName: String,
            val experienceHeight: TextWithAccessibility? = null,
            val productType: TextWithAccessibility,
            val validOn: String,
            val perGuestPricing: String? = null,
            val totalPrice: TextWithAccessibility? = null,
            val linkText: TextWithAccessibility,
            val onSeeImportantDetailsClicked: () -> Unit,
            val productTypeAccessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard
        ) : ExperienceState(experienceName, parkName)

        /**
         * Has no date, price or link fields, since bind hides those views for this state.
         * productType may be null, and then its view is hidden.
         */
        data class NotAvailable(
            override val experienceName: String,
            override val parkName: String,
            val experienceHeight: TextWithAccessibility? = null,
            val productType: TextWithAccessibility? = null,
            val productTypeAccessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard
        ) : ExperienceState(experienceName, parkName)
    }

    data class Model(
        val experienceState: ExperienceState
    ) : MADiffUtilAdapterItem {
        /**
         * Identity rests only on experienceName. A row that switches between Available and
         * NotAvailable under the same name counts as the same item with changed content, not as a
         * removal and insertion.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            other is Model && experienceState.experienceName == other.experienceState.experienceName

        /**
         * Uses data-class equality, so any field change, including the callback instance in
         * Available, marks the content as changed.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            other is MAReviewExperienceDetailsPriceDelegateAdapter.Model && experienceState == other.experienceState

        override fun getViewType(): Int = VIEW_TYPE
    }

    inner class ViewHolder(binding: MaReviewSelectionExperienceDetailsPriceBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The bound views are read from the binding once per holder and reused on every bind.
         */
        private val productType = binding.tvExperienceProductType
        private val experienceName = binding.tvExperienceName
        private val height = binding.tvHeight
        private val parkName = binding.tvParkName
        private val validOn = binding.tvValidOn
        private val guestsPrice = binding.tvGuestsPrice
        private val totalPrice = binding.tvTotalPriceDollars
        private val seeImportantDetails = binding.tvSeeImportantDetails
        private val priceContainer = binding.clPriceContainer

        fun bind(item: Model) {
            when (val experienceState = item.experienceState) {
                is ExperienceState.Available -> {
                    experienceState.productTypeAccessibilityRole.updateAccessibilityConfiguration(productType)
                    productType.text = experienceState.productType.text
                    experienceName.text = experienceState.experienceName
                    // run only fires when experienceHeight is null, because the let block ends in
                    // an assignment and never yields null.
                    experienceState.experienceHeight?.let {
                        height.text = it.text
                        height.contentDescription = it.accessibilityText
                        height.visibility = View.VISIBLE
                    } ?: run { height.visibility = View.GONE }
                    parkName.text = experienceState.parkName
                    validOn.text = experienceState.validOn
                    // With perGuestPricing "A" and totalPrice text "B", the container is shown
                    // with contentDescription "A B", so screen readers read both values as one
                    // unit.
                    if (experienceState.perGuestPricing != null && experienceState.totalPrice != null) {
                        priceContainer.visibility = View.VISIBLE
                        guestsPrice.text = experienceState.perGuestPricing
                        totalPrice.text = experienceState.totalPrice.text
                        priceContainer.contentDescription = experienceState.perGuestPricing + " " + experienceState.totalPrice.text
                    } else {
                        priceContainer.visibility = View.GONE
                    }
                    seeImportantDetails.setRoleDescription(itemView.context.getString(R.string.ma_button_accessibility_role))
                    seeImportantDetails.text = experienceState.linkText.text
                    // The listener is replaced on every bind, so a recycled holder invokes the
                    // callback of the item it currently shows.
                    seeImportantDetails.setOnDebouncedClickListener {
                        experienceState.onSeeImportantDetailsClicked.invoke()
                    }
                    // These views are set visible on purpose: a recycled holder may last have
                    // shown a NotAvailable item, which hid them.
                    productType.visibility = View.VISIBLE
                    validOn.visibility = View.VISIBLE
                    seeImportantDetails.visibility = View.VISIBLE
                }
                is ExperienceState.NotAvailable -> {
                    experienceName.text = experienceState.experienceName
                    parkName.text = experienceState.parkName
                    // The role is applied even when productType is null and the view ends up
                    // hidden.
                    experienceState.productTypeAccessibilityRole.updateAccessibilityConfiguration(productType)
                    experienceState.productType?.let {
                        productType.text = it.text
                        productType.visibility = View.VISIBLE
                    } ?: run { productType.visibility = View.GONE }
                    experienceState.experienceHeight?.let {
                        height.text = it.text
                        height.contentDescription = it.accessibilityText
                        height.visibility = View.VISIBLE
                    } ?: run { height.visibility = View.GONE }
                    // The date, price and link views are hidden because this state carries no data
                    // for them.
                    validOn.visibility = View.GONE
                    priceContainer.visibility = View.GONE
                    seeImportantDetails.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * A resource id serves as the view type, which keeps it distinct from view types built the
         * same way from other ids.
         */
        val VIEW_TYPE = R.id.ma_review_selection_experience_details_price_view_type
    }
}
