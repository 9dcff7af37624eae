/*
 * Shows a message row in a RecyclerView: an icon rendered as text beside an info text, with the
 * icon tinted by a color resource. The delegate creates the ViewHolder, which inflates the layout
 * and looks up both TextViews once, and each bind copies a Model's resources and text into those
 * cached views. Both diff checks use data-class equality, so rows match only when icon, color and
 * text all match.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import javax.inject.Inject

class PartySelectionMessageDA @Inject constructor() : ViewHolderDelegate<PartySelectionMessageDA.ViewHolder, PartySelectionMessageDA.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    data class Model(
        val infoText: MmdpAccessibilityText,
        val icon: Int,
        val iconColor: Int
    ) :
            MADiffUtilAdapterItem {

        override fun getViewType(): Int = VIEW_TYPE
        /**
         * Identity compares the whole Model, so a change in any field makes the row a different
         * item, not an updated one.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model && this == other
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = other is Model && this == other
    }

    companion object {
        const val VIEW_TYPE = 302
    }

    inner class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.mmdp_party_selection_disclaimer_item, parent, false)) {

        private val title: TextView = itemView.findViewById(R.id.disclaimerInfoText)
        private val icon: TextView = itemView.findViewById(R.id.iconTextView)

        fun bind(item: Model) {
            // icon is a string resource ID shown as text, not a drawable.
            icon.setText(item.icon)
            // iconColor must be a color resource ID, resolved against the icon's context at each
            // bind.
            icon.setTextColor(ContextCompat.getColor(icon.context, item.iconColor))
            title.setText(item.infoText.text)
            itemView.contentDescription = item.infoText.accessibilityText
        }
    }
}
