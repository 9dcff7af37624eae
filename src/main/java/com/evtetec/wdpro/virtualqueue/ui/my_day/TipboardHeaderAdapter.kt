/*
 * Builds and fills the tipboard header row of the My Day list, using a layout id passed in by the
 * caller. Construction pulls the image loader, analytics and themer from the application's
 * component, so they are set before any bind runs. Binding shows or hides a themed background
 * image and chooses one of two sets of themed texts from the item's tipboardStatus. The button
 * reports that status to analytics and then asks MyDayActions to open onboarding.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.wdpro.virtualqueue.R
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueComponentProvider
import com.evtetec.wdpro.virtualqueue.core.interfaces.MyDayActions
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics
import com.evtetec.wdpro.virtualqueue.service.model.TipboardStatus
import com.evtetec.wdpro.virtualqueue.themer.VQImageUrlType
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer
import com.evtetec.wdpro.virtualqueue.ui.common.AnimateRecyclerViewHolder
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils
import com.evtetec.wdpro.commons.adapter.RecyclerViewType as ItemClickEvent
import common.ui.adapter.delegate.recycler.ItemViewAdapter
import javax.inject.Inject

class TipboardHeaderAdapter(
    private val layout: Int,
    private val actions: MyDayActions,
    private val context: Context) : ItemViewAdapter<TipboardHeaderAdapter.TipboardHeaderViewHolder, TipboardHeaderAdapter.TipboardHeaderViewItem> {

    @Inject
    lateinit var picassoUtils: PicassoUtils

    @Inject
    lateinit var virtualQueueAnalytics: VirtualQueueAnalytics

    @Inject
    lateinit var vqThemer: VirtualQueueThemer

    /**
     * Runs at construction, so the injected fields are filled before any bind; the cast throws a
     * ClassCastException if the application context does not implement
     * VirtualQueueComponentProvider.
     */
    init {
        (context.applicationContext as VirtualQueueComponentProvider).virtualQueueComponent.inject(this)
    }

    override fun onBindViewHolder(holder: TipboardHeaderViewHolder, item: TipboardHeaderViewItem) {
        val imageUrl = vqThemer.getImageUrl(VQImageUrlType.MyDayTipboardHeaderImageUrl)
        // With no themed URL the image view is set to GONE, so it takes no layout space; otherwise
        // the image is loaded and the view shown.
        if (imageUrl.isNotEmpty()) {
            picassoUtils.loadImage(imageUrl, holder.itemView.findViewById<ImageView>(R.id.backgroundImage))
            holder.itemView.findViewById<ImageView>(R.id.backgroundImage).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.backgroundImage).visibility = View.GONE
        }

        // Only Custom gets the edit texts; every other status, including the default Default, gets
        // the no-onboarding texts. Both detail strings receive the park name under the key "park".
        if(item.tipboardStatus == TipboardStatus.Custom){
            holder.itemView.findViewById<Button>(R.id.editOnboardingCta).text = vqThemer.getString(VQStringType.MyDayTipboardHeaderEditCta)
            holder.itemView.findViewById<TextView>(R.id.titleText).text = vqThemer.getString(VQStringType.MyDayTipboardHeaderTitle)
            holder.itemView.findViewById<TextView>(R.id.tipboardHeaderDetail).text = vqThemer.getString(VQStringType.MyDayTipboardHeaderDetail, mapOf("park" to item.parkName))
        }else{
            holder.itemView.findViewById<Button>(R.id.editOnboardingCta).text = vqThemer.getString(VQStringType.MyDayTipboardHeaderNoOnboardingEditCta)
            holder.itemView.findViewById<TextView>(R.id.titleText).text = vqThemer.getString(VQStringType.MyDayTipboardHeaderNoOnboardingTitle)
            holder.itemView.findViewById<TextView>(R.id.tipboardHeaderDetail).text = vqThemer.getString(VQStringType.MyDayTipboardHeaderNoOnboardingDetail, mapOf("park" to item.parkName))
        }

        // Built after the texts are set, so it reads this bind's title and detail, for example
        // "Title Detail", joined by one space, as a single spoken label for the container.
        holder.itemView.findViewById<ConstraintLayout>(R.id.tipboardHeaderTextContainer).contentDescription = "${holder.itemView.findViewById<TextView>(R.id.titleText).text} ${holder.itemView.findViewById<TextView>(R.id.tipboardHeaderDetail).text}"

        // Each bind replaces the listener, and the lambda captures this item, so a tap reports the
        // status of the item bound most recently.
        holder.itemView.findViewById<Button>(R.id.editOnboardingCta).setOnClickListener{
            virtualQueueAnalytics.trackTipboardHeaderCTA(item.tipboardStatus)
            actions.navigateToOnboarding()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): TipboardHeaderViewHolder =
        TipboardHeaderViewHolder(parent, layout)

    class TipboardHeaderViewHolder(parent: ViewGroup, layoutId: Int)
        : AnimateRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    /**
     * Its fields are mutable and are meant to be set before binding; left unset, the status stays
     * Default, which selects the no-onboarding texts.
     */
    class TipboardHeaderViewItem : ItemClickEvent {
        var parkName: String = ""
        var tipboardStatus: TipboardStatus = TipboardStatus.Default

        override fun getViewType(): Int = VIEW_TYPE
    }

    companion object {
        /**
         * Differs from the empty-state header's 15002, so the list can tell the two header rows
         * apart.
         */
        const val VIEW_TYPE = 15001
    }
}
