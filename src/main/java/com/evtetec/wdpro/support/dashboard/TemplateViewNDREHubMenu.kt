/*
 * Shows a hub card whose list of offer items is drawn as rows in a nested vertical list inside one
 * outer row. The outer holder builds one adapter and wires it to the inner RecyclerView at
 * construction, and each bind only hands the card's offerItems to that adapter. The adapter keeps
 * the current list, inflates one row layout and has each inner holder bind its item. Each inner
 * holder sets the placeholder text, the image, the colors, the title and the CTAs.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.util.ImageUtils
import com.evtetec.wdpro.support.util.setupAction
import android.widget.ImageView
import android.widget.TextView

class TemplateViewNDREHubMenu(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<HubNDRECardItems>>(itemView) {

    /**
     * Created once per outer holder and reused on every bind, so rebinding a recycled outer row
     * swaps the data but keeps the adapter.
     */
    val adapter = HubNDRESectionsAdapter(actionHandler)

    init {
        // The adapter and layout manager are attached only here, so bind must not reattach them.
        itemView.findViewById<RecyclerView>(R.id.hub_offers_recycler_view).adapter = adapter
        itemView.findViewById<RecyclerView>(R.id.hub_offers_recycler_view).layoutManager = LinearLayoutManager(itemView.context)
    }

    override fun bind(cardViewItem: CardViewItem<HubNDRECardItems>) {
        // Replaces the whole inner list and redraws every row, because the adapter has no diffing.
        adapter.submitList(cardViewItem.cardItem.offerItems)
    }

    class HubNDREMenuViewHolder(
        itemView: View,
        private val actionHandler: ActionHandler
    ) : RecyclerView.ViewHolder(itemView){

        /**
         * Looked up once per holder, since the same row view is rebound many times.
         */
        private val actionsView: ActionsView = itemView.findViewById(R.id.tmp_title_and_image_actions)

        fun bind(cardViewItem: DelosHubTitleAndImageCardItem) {

            // With null accessibilityText, the content description is left as the previous bind
            // set it on a recycled row.
            cardViewItem.accessibilityText?.let { AccessibilityUtil.setCompositeViewContentDescription(itemView, it) }

            // Both branches load the image the same way. Only the placeholder text view differs:
            // it is shown here and hidden in the else branch.
            if(cardViewItem.imageDefinition.placeHolderPeptasia != null) {
                itemView.findViewById<TextView>(R.id.tmp_image_placeholder_icon).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tmp_image_placeholder_icon).text = cardViewItem.imageDefinition.placeHolderPeptasia
                // Falls back to R.color.hub_image_placeholder when the item gives no placeholder
                // color.
                itemView.findViewById<TextView>(R.id.tmp_image_placeholder_icon).setTextColor(ContextCompat.getColor(itemView.context, cardViewItem.imageDefinition.placeHolderPeptasiaColor ?: R.color.hub_image_placeholder))

                val imageRef = cardViewItem.imageDefinition.imageRef
                // A null imageRef clears the drawable so a recycled row does not keep showing the
                // previous item's image.
                if (imageRef != null) ImageUtils.loadImage(itemView.context, imageRef, itemView.findViewById<ImageView>(R.id.tmp_title_and_image_img_container))
                else itemView.findViewById<ImageView>(R.id.tmp_title_and_image_img_container).setImageDrawable(null)
            } else {
                itemView.findViewById<TextView>(R.id.tmp_image_placeholder_icon).visibility = View.GONE

                val imageRef = cardViewItem.imageDefinition.imageRef
                if (imageRef != null) ImageUtils.loadImage(itemView.context, imageRef, itemView.findViewById<ImageView>(R.id.tmp_title_and_image_img_container))
                else itemView.findViewById<ImageView>(R.id.tmp_title_and_image_img_container).setImageDrawable(null)
            }

            // backGroundColorRes goes through getDrawable, so a color resource id becomes a solid
            // fill.
            itemView.background = itemView.resources.getDrawable(cardViewItem.backGroundColorRes, null)
            itemView.findViewById<TextView>(R.id.tmp_title_and_image_title).setTextColor(ContextCompat.getColor(itemView.context, cardViewItem.textColorRes))

            itemView.findViewById<TextView>(R.id.tmp_title_and_image_title).text = cardViewItem.title.text
            // Every row gets the same secondary button color, whatever its item holds.
            itemView.findViewById<ActionsView>(R.id.tmp_title_and_image_actions).setSecondaryButtonColor(R.color.hub_action_orange)

            // The module CTA is bound to the whole row, while the secondary CTA goes into the
            // actions view.
            setCTAs(cardViewItem.secondaryCta, cardViewItem.moduleCta, itemView)
        }

        private fun setCTAs(actionSecondary: CTA?, actionModule: CTA?, view: View) {
            actionsView.setActions(null, actionSecondary, actionHandler)
            // Clearing the listener when there is no module CTA stops a recycled row from keeping
            // the previous item's click.
            if (actionModule != null) setupAction(view, actionModule, actionHandler) else view.setOnClickListener(null)
        }
    }

    class HubNDRESectionsAdapter(
        private val actionHandler: ActionHandler
    ) : RecyclerView.Adapter<HubNDREMenuViewHolder>() {

        /**
         * Empty at first, so getItemCount is 0 until the first submitList.
         */
        private var list: List<DelosHubTitleAndImageCardItem> = listOf()

        fun submitList(list: List<DelosHubTitleAndImageCardItem>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubNDREMenuViewHolder {
            // Uses attachToRoot false because the RecyclerView attaches the row itself. There is
            // one view type, so viewType is ignored.
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.template_delos_hub_title_and_image, parent, false)
            return HubNDREMenuViewHolder(itemView, actionHandler)
        }

        override fun onBindViewHolder(holder: HubNDREMenuViewHolder, position: Int) {
            // The position must be within the current list, which stays valid while submitList is
            // followed by notifyDataSetChanged.
            holder.bind(list[position])
        }

        override fun getItemCount(): Int {
            return list.count()
        }

    }

}
