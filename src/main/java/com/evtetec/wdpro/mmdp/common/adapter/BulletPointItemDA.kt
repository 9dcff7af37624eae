/*
 * Draws one bullet-point row. The delegate inflates a row with a single TextView, and each bind
 * copies the model's title and optional accessibility text into it.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.R

import javax.inject.Inject

class BulletPointItemDA @Inject constructor() :
    ViewHolderDelegate<BulletPointItemDA.ViewHolder, BulletPointItemDA.Model> {

    companion object {
        const val VIEW_TYPE = AdapterConstants.MMDP_BULLET_POINT_ITEM_VIEW_TYPE
    }

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mmdp_bullet_points_item, parent, false)
    ) {
        private val title = itemView.findViewById<TextView>(R.id.landingFeatureItemTitle)

        fun bind(item: Model) {
            title.text = item.title
            // This runs on every bind, so a recycled row never keeps an older item's description.
            // When accessibilityText is null, screen readers fall back to reading the title text.
            title.contentDescription = item.accessibilityText
        }
    }

    class Model(
        val title: String,
        val accessibilityText: String? = null
    ) : AdapterItem {
        override fun getViewType() = AdapterConstants.MMDP_BULLET_POINT_ITEM_VIEW_TYPE
    }
}
