/*
 * Shows collectable badges in a RecyclerView, where each cell gets its image, a lock overlay while
 * not achieved, and a click that hands the item to the callback. Assigning a new list to
 * collectables triggers a full rebind, and onBindViewHolder then waits for a layout pass to round
 * the card into a circle.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableItem
import com.evtetec.wdpro.ma.support.core.extensions.getDp

class CollectableDetailBadgeAdapter(
    private val onBadgeClicked: (CollectableItem) -> Unit
) : RecyclerView.Adapter<CollectableDetailBadgeAdapter.ViewHolder>() {

    /**
     * Every assignment redraws all rows, even if only one item changed or the new list equals the
     * old one.
     */
    var collectables: List<CollectableItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.commerce_collectable_detail_badge,
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int = collectables.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val collectable = collectables[position]

        // The badge placeholder drawable is passed as the fallback while the image loads or if the
        // URL fails.
        loadImage(collectable.imageUrl, viewHolder.badge, R.drawable.badge_100_3x)

        // GONE rather than INVISIBLE, so an achieved badge leaves no space for the lock.
        viewHolder.lockImageView.visibility = if (collectable.isAchieved) View.GONE else View.VISIBLE
        // The click captures this position's item, so a rebind with a new item replaces the
        // listener.
        viewHolder.badgeCardView.setOnClickListener { onBadgeClicked(collectable) }
        // have to await the measure so we can set the radius to be half the width,
        // to produce a perfect circle
        viewHolder.view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The measured width goes through getDp and is then halved, so a value of 96 from
                // getDp gives a radius of 48.
                viewHolder.badgeCardView.radius = viewHolder.view.getDp(viewHolder.view.measuredWidth) / 2f
                // The listener removes itself after the first layout so the radius is set once per
                // bind instead of on every later layout pass.
                viewHolder.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Looks up the three child views once per holder so binding avoids repeated findViewById
     * calls.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val badgeCardView: CardView = view.findViewById(R.id.badgeCardView)
        val badge: ImageView = view.findViewById(R.id.badgeImageView)
        val lockImageView: ImageView = view.findViewById(R.id.lockBackgroundImageView)
    }

}
