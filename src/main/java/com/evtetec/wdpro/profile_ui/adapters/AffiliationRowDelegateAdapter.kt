/*
 * Binds a RecyclerView row that shows a user's avatar and name, followed by that user's
 * affiliations, as a ViewHolderDelegate for MembershipsAndPassesItem. onCreateViewHolder only
 * builds the holder, which inflates the row layout and caches its three views. onBindViewHolder
 * then loads the avatar through Picasso and sets the name. It then rebuilds the affiliation list
 * from scratch, inflating one child row per affiliation into the holder's container.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem
import com.evtetec.wdpro.profile_ui.utils.ProfileUIViewUtils
import util.CircleCropTransform
import com.squareup.picasso.Picasso

class AffiliationRowDelegateAdapter(context: Context) :
    ViewHolderDelegate<AffiliationRowDelegateAdapter.AffiliationItemViewHolder, MembershipsAndPassesItem> {

    /**
     * Obtained once and reused on every bind to inflate the per-affiliation child rows.
     */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup): AffiliationItemViewHolder {
        return AffiliationItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: AffiliationItemViewHolder, item: MembershipsAndPassesItem) {
        // The default avatar shows while loading and on failure. Because fit() sizes the image to
        // the ImageView, the request waits until the view has been measured.
        Picasso.get()
            .load(item.avatarURL)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .fit()
            .transform(CircleCropTransform())
            .into(holder.avatarIcon)
        holder.userName.text = item.userFullName
        // Holders are recycled, so rows added by an earlier bind must be dropped first; without
        // this, each rebind would append another copy of the affiliations. An empty
        // listAffiliations leaves the container empty.
        holder.affiliationContainer.removeAllViews()
        for (affiliation in item.listAffiliations) {
            // attachToRoot is false, so the container only supplies layout params and the addView
            // call below does the attaching. A child layout that lacks one of the four ids just
            // leaves that field unset, because every lookup is null-safe.
            val affiliationItemView = inflater.inflate(R.layout.row_affiliation_item, holder.affiliationContainer, false)
            with(affiliationItemView) {
                findViewById<ImageView>(R.id.iv_profile_affiliation_icon)?.let {
                    ProfileUIViewUtils.setImageDrawable(it, affiliation.resourceIconId)
                }
                findViewById<TextView>(R.id.iv_profile_affiliation_title)?.apply {
                    text = affiliation.title
                }
                findViewById<TextView>(R.id.iv_profile_affiliation_description)?.let {
                    ProfileUIViewUtils.setText(it, affiliation.description)
                }
                findViewById<TextView>(R.id.iv_profile_affiliation_sub_description)?.let {
                    ProfileUIViewUtils.setText(it, affiliation.subDescription)
                }
            }
            holder.affiliationContainer.addView(affiliationItemView)
        }
    }

    /**
     * Inflates row_avatar_and_affiliation against the parent without attaching it, since
     * RecyclerView attaches holder views itself. The three views are looked up once here and
     * reused on every bind.
     */
    inner class AffiliationItemViewHolder(view: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(view.context).inflate(R.layout.row_avatar_and_affiliation, view, false)) {

        val avatarIcon = itemView.findViewById<ImageView>(R.id.iv_memberships_and_passes_user_avatar)
        val userName = itemView.findViewById<TextView>(R.id.tv_memberships_and_passes_user_name)
        val affiliationContainer = itemView.findViewById<LinearLayout>(R.id.container_affiliation)
    }
}
