/*
 * Adapter row of view type 25004 that pairs a required view model with an optional CTA provider;
 * two rows are equal only when both fields are equal.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider

class CtaItemRow(
        val melneTixViewModel: MelneTixViewModel,
        val ctaProvider: CtaProvider?
) : AdapterItem {
    override fun getViewType() = 25004

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CtaItemRow) return false

        if (melneTixViewModel != other.melneTixViewModel) return false
        if (ctaProvider != other.ctaProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = melneTixViewModel.hashCode()
        // Combines both fields with a multiplier of 31: a view model hash of 2 with a null
        // provider gives 62, and a non-null provider adds its own hash.
        result = 31 * result + (ctaProvider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CTAItemRow(melneTixViewModel=$melneTixViewModel, ctaProvider=$ctaProvider)"
    }
}
