/*
 * Binds a RecyclerView row that shows a CTA section for a CtaItemRow. onBindViewHolder first sets
 * the section to GONE and then asks the holder to bind. The holder gets CTAs from the row's own
 * provider and drops those whose typeName is in the view model's hide set. It shows the section
 * only when at least one CTA remains, and it forwards taps to the hosting context when that
 * context implements CTASection.CTAListener.
 */
package app.finder.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CtaItemBinding
import app.dashboard.res.DimensionResources
import app.finder.detail2.CtaItemRow
import finder.cta2.CtaProvider
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.support.views.CTASection
import com.evtetec.wdpro.support.views.LabeledItem
import javax.inject.Inject

class CtaSectionAdapter @Inject constructor(
        private val ctaProvider: CtaProvider
) : ViewHolderDelegate<CtaSectionAdapter.CtaSectionViewHolder, CtaItemRow> {

    inner class CtaSectionViewHolder(private val itemBinding: CtaItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Casts the section's layout params to MarginLayoutParams, so its parent must supply
         * margin-capable params or the cast throws. It sets equal top and bottom margins and zero
         * left and right, then reassigns the params so the change takes effect.
         */
        private fun applyTopBottomMargins() {
            val params: ViewGroup.MarginLayoutParams = itemBinding.itemCtaSection.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension returns pixels as a float, and toInt truncates it, so 24.75 becomes 24.
            val margin: Int = itemBinding.root.context.resources.getDimension(DimensionResources.margin_large).toInt()
            params.setMargins(0, margin, 0, margin)
            itemBinding.itemCtaSection.layoutParams = params
        }

        private fun dispatchCtaClick(cta: LabeledItem) {
            // Only a context that implements the listener receives the tap; with any other context
            // the tap is dropped.
            itemBinding.root.context.let {
                if (it is CTASection.CTAListener) {
                    it.onCtaClicked(cta)
                }
            }
        }

        fun bindCtaItems(ctaItemRow: CtaItemRow) {
            val toHide: Set<String> = ctaItemRow.melneTixViewModel.ctaIdentifiersToHide
            // The section stays hidden when every CTA is excluded.
            if (toHide.contains("all-ctas")) {
                return
            }

            val allowedCtas: MutableList<LabeledItem> = mutableListOf()
            // The !! throws if the row carries no provider. Filtering keeps the provider's order,
            // so CTAs [a, b, c] with hide set {b} give [a, c].
            ctaItemRow.ctaProvider!!.getCtas(ctaItemRow.melneTixViewModel).forEach {
                if (!toHide.contains(it.typeName))
                    allowedCtas.add(it)
            }

            // When the list is empty, the section stays GONE from the hideSection call that ran
            // before binding.
            if (!allowedCtas.isEmpty()) {
                itemBinding.itemCtaSection.visibility = View.VISIBLE
                applyTopBottomMargins()
                itemBinding.itemCtaSection.setUpCTAs(allowedCtas)
                itemBinding.itemCtaSection.setCtaListener {
                    dispatchCtaClick(it)
                }
            }
        }

        fun hideSection() {
            itemBinding.itemCtaSection.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(viewHolder: CtaSectionViewHolder, item: CtaItemRow) {
        // Holders are recycled, so the section is reset first. Otherwise a holder that showed CTAs
        // for an earlier row would stay visible for a row that has none or hides them all.
        viewHolder.hideSection()
        viewHolder.bindCtaItems(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CtaSectionViewHolder {
        val binding: CtaItemBinding = CtaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CtaSectionViewHolder(binding)
    }
}
