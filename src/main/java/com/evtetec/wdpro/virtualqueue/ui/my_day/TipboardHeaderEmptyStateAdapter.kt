/*
 * Builds and fills the empty-state version of the tipboard header row in the My Day list. It
 * shares its layout ids and button behaviour with the regular header, but every text is a fixed
 * themed string with no park name. Dependencies are injected when the adapter is constructed. The
 * button reports the item's status, which is Empty by default, to analytics before asking
 * MyDayActions to open onboarding.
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

class TipboardHeaderEmptyStateAdapter(
    private val layout: Int,
    private val actions: MyDayActions,
    private val context: Context) : ItemViewAdapter<TipboardHeaderEmptyStateAdapter.TipboardHeaderEmptyStateViewHolder, TipboardHeaderEmptyStateAdapter.TipboardHeaderEmptyStateViewItem> {

    @Inject
    lateinit var picassoUtils: PicassoUtils

    @Inject
    lateinit var virtualQueueAnalytics: VirtualQueueAnalytics

    @Inject
    lateinit var vqThemer: VirtualQueueThemer

    /**
     * Injection happens here, before any bind; the application context must implement
     * VirtualQueueComponentProvider, or the cast throws.
     */
    init {
        (context.applicationContext as VirtualQueueComponentProvider).virtualQueueComponent.inject(this)
    }

    override fun onBindViewHolder(holder: TipboardHeaderEmptyStateViewHolder, item: TipboardHeaderEmptyStateViewItem) {
        val imageUrl = vqThemer.getImageUrl(VQImageUrlType.MyDayTipboardEmptyHeaderImageUrl)
        // The empty-state image has its own themed URL type. An empty value collapses the view
        // with GONE rather than leaving a blank space.
        if (imageUrl.isNotEmpty()) {
            picassoUtils.loadImage(imageUrl, holder.itemView.findViewById<ImageView>(R.id.backgroundImage))
            holder.itemView.findViewById<ImageView>(R.id.backgroundImage).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.backgroundImage).visibility = View.GONE
        }
        // The label comes from the empty-header string set, whatever the item's status holds.
        holder.itemView.findViewById<Button>(R.id.editOnboardingCta).text = vqThemer.getString(VQStringType.MyDayTipboardEmptyHeaderEditCta)
        // The listener is replaced on every bind and captures the current item, so the tracked
        // status is that item's.
        holder.itemView.findViewById<Button>(R.id.editOnboardingCta).setOnClickListener{
            virtualQueueAnalytics.trackTipboardHeaderCTA(item.tipboardStatus)
            actions.navigateToOnboarding()
        }
        holder.itemView.findViewById<TextView>(R.id.titleText).text = vqThemer.getString(VQStringType.MyDayTipboardEmptyHeaderTitle)
        holder.itemView.findViewById<TextView>(R.id.tipboardHeaderDetail).text = vqThemer.getString(VQStringType.MyDayTipboardEmptyHeaderDetail)
        // Set only after the title and detail texts, so the label joins the values from this bind,
        // title first and then detail, separated by one space.
        holder.itemView.findViewById<ConstraintLayout>(R.id.tipboardHeaderTextContainer).contentDescription = "${holder.itemView.findViewById<TextView>(R.id.titleText).text} ${holder.itemView.findViewById<TextView>(R.id.tipboardHeaderDetail).text}"
    }

    override fun onCreateViewHolder(parent: ViewGroup): TipboardHeaderEmptyStateViewHolder =
        TipboardHeaderEmptyStateViewHolder(parent, layout)

    class TipboardHeaderEmptyStateViewHolder(parent: ViewGroup, layoutId: Int)
        : AnimateRecyclerViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    class TipboardHeaderEmptyStateViewItem : ItemClickEvent {
        // Starts as Empty and is the value sent to analytics when the button is tapped.
        var tipboardStatus: TipboardStatus = TipboardStatus.Empty

        override fun getViewType(): Int = VIEW_TYPE
    }

    companion object {
        /**
         * Kept distinct from the regular header's 15001, so the list picks the right adapter for
         * each row.
         */
        const val VIEW_TYPE = 15002
    }
}
