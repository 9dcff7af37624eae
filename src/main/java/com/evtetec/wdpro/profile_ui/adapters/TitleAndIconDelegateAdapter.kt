/*
 * Shows profile landing rows in a RecyclerView, each with a header text, an optional icon drawn as
 * text, and a spoken description. onCreateViewHolder inflates the row layout into a holder.
 * onBindViewHolder stores the item on that holder, fills both TextViews and builds the
 * accessibility text. A click anywhere on the row hands the most recently bound item to the
 * listener given to the constructor, so a holder must be bound before it can be clicked.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder

class TitleAndIconDelegateAdapter(private val onClickListener: OnProfileLandingTextRowClickListener) :
    ViewHolderDelegate<TitleAndIconDelegateAdapter.TitleAndIconViewHolder, ProfileLandingRowItem> {

    override fun onCreateViewHolder(parent: ViewGroup): TitleAndIconViewHolder {
        return TitleAndIconViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TitleAndIconViewHolder, item: ProfileLandingRowItem) {
        // The holder's click handler reads this field, so it has to be set on every bind.
        // Otherwise a recycled holder reports the row it showed before, and a click before the
        // first bind throws, because the property is lateinit.
        holder.profileLandingRowItem = item
        holder.rowHeaderTextView.setText(item.titleResourceId)
        // The icon is set as text on a TextView, not as a drawable.
        holder.rowIcon.setText(item.getIcon())
        // GONE rather than INVISIBLE, so a hidden icon also gives up its space in the row.
        holder.rowIcon.visibility = if (item.isShowIcon) View.VISIBLE else View.GONE
        //prepare content description for the profile landing item
        val itemView = holder.itemView
        val context = itemView.context
        val descriptionHelper = ContentDescriptionBuilder(context)
        // action type 3 opens the item instead of editing it
        if (item.actionType == 3) {
            descriptionHelper.appendPrefix(R.string.profile_accessibility_landing_item_open_prefix)
        } else {
            descriptionHelper.appendPrefix(R.string.profile_accessibility_landing_item_edit_prefix)
        }
        // The description is read as prefix, then title, then button suffix. The title comes from
        // the same resource id shown in the header.
        descriptionHelper.appendText(context.getString(item.titleResourceId))
        descriptionHelper.appendSuffix(R.string.accessibility_button_suffix)
        // The description goes on the header TextView, not on the clickable itemView.
        holder.rowHeaderTextView.contentDescription = descriptionHelper.toString()
    }

    /**
     * The class is inner so that init can reach the adapter's onClickListener. The parameter is
     * the parent ViewGroup, and inflating with attachToRoot false leaves adding the view to
     * RecyclerView.
     */
    inner class TitleAndIconViewHolder(itemView: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(itemView.context)
                .inflate(R.layout.row_profile_text_and_icon, itemView, false)
        ) {
        internal lateinit var profileLandingRowItem: ProfileLandingRowItem

        internal val rowHeaderTextView: TextView =
            this.itemView.findViewById(R.id.tv_profile_landing_row_header)
        internal val rowIcon: TextView =
            this.itemView.findViewById(R.id.iv_profile_landing_row_pencil_icon)

        init {
            // This runs once per holder. The item is read at click time, so rebinding needs no new
            // listener.
            this.itemView.setOnClickListener {
                onClickListener.onRowClicked(profileLandingRowItem)
            }
        }

    }

    interface OnProfileLandingTextRowClickListener {
        fun onRowClicked(profileLandingRow: ProfileLandingRowItem)
    }

}
