/*
 * Delegate adapter that draws a DisneyRenlaTixServiceItem row as a single button. The view holder
 * inflates the row layout using the parent's context. onBindViewHolder never reads the item and
 * sets only the button label, taken from live configuration or else from a bundled string.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.fragments.detail.models.DisneyRenlaTixServiceItem

import javax.inject.Inject

class FacilityDisneyRenlaTixServiceDelegateAdapter @Inject constructor(
        private val liveConfigurations: LiveConfigurations) : DelegateAdapter<FacilityDisneyRenlaTixServiceDelegateAdapter.RenlaTixServiceViewHolder, DisneyRenlaTixServiceItem> {

    override fun onCreateViewHolder(parent: ViewGroup): RenlaTixServiceViewHolder {
        return RenlaTixServiceViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RenlaTixServiceViewHolder, item: DisneyRenlaTixServiceItem) {
        // Uses the live configuration text under "renlaTixNowDistributing"; a null anywhere in the
        // chain falls back to the bundled string resource.
        holder.txtRenlatixService.text = liveConfigurations.finderConfiguration?.
                strings?.detailStrings?.get("renlaTixNowDistributing") ?: holder.itemView.context.getString(R.string.finder_detail_disney_renlatix)
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
     */
    class RenlaTixServiceViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(itemView.context).inflate(R.layout.finder_detail_module_renlatix_service, itemView, false)) {
        /**
         * The cast throws ClassCastException if the view with this id in the layout is not a
         * Button.
         */
        val txtRenlatixService = this.itemView.findViewById<View>(R.id.finder_renlatix_service) as Button
    }
}
