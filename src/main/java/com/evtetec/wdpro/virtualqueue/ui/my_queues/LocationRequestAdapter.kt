/*
 * Renders a location-request alert row in a list, where the delegate inflates the shared
 * push-alert layout, fills it with themed strings and an icon, and routes a tap on its button to
 * the supplied actions.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_queues

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.virtualqueue.core.interfaces.PositionActions
import com.evtetec.wdpro.virtualqueue.databinding.VqCommonPushAlertBinding
import com.evtetec.wdpro.virtualqueue.themer.VQIconType
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer
import com.evtetec.wdpro.virtualqueue.ui.common.AnimateRecyclerViewHolder

class LocationRequestAdapter(private val actions: PositionActions,
                             private val vqThemer: VirtualQueueThemer)
    : ViewHolderDelegate<LocationRequestAdapter.LocationRequestViewHolder, LocationRequestAdapter.LocationRequestViewItem> {

    /**
     * Carries no data, so every instance binds to the same content; its view type is all that
     * matches it to this delegate.
     */
    class LocationRequestViewItem : AdapterItem {
        override fun getViewType(): Int {
            return VIEW_TYPE
        }
    }

    /**
     * Passing false lets the list attach the inflated row itself; attaching here as well would add
     * the view twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LocationRequestViewHolder {
        val binding = VqCommonPushAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationRequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationRequestViewHolder, item: LocationRequestViewItem) {
        holder.binding.alertCta.text = vqThemer.getString(VQStringType.MyLinesLocationCta)
        holder.binding.alertCta.setOnClickListener { _ -> actions.requestEnableLocation() }
        holder.binding.alertDetail.text = vqThemer.getString(VQStringType.MyLinesLocationDetail)
        // The icon comes from the themer as text and is shown as the view's text.
        holder.binding.alertIcon.text = vqThemer.getPeptasiaIcon(VQIconType.MyLinesLocationIcon)
    }

    class LocationRequestViewHolder(val binding: VqCommonPushAlertBinding)
        : AnimateRecyclerViewHolder(binding.root)

    companion object {

        /**
         * Must differ from every other delegate's view type in the same adapter, or rows would be
         * matched to the wrong delegate.
         */
        const val VIEW_TYPE: Int = 10005
    }
}
