/*
 * Binds collectable sections into list cells through HKDLBaseAdapter, and each cell shows its
 * image, a row of badge views, and play and progress-bar clicks routed to the constructor
 * callbacks. The row of badges is rebuilt from scratch on every bind by the companion helper.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCollectableListCellBinding
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter

/**
 * Both callbacks receive the bound section item, not a position.
 */
open class CollectableListAdapter(
        private val onClickPlayButton: (CollectableListItem) -> Unit,
        private val onClickProgressBar: (CollectableListItem) -> Unit
) : HKDLBaseAdapter<CollectableListItem>(
        binding = { inflater, _ ->
            CommerceCollectableListCellBinding.inflate(inflater)
        },
        bind = { holder, collectableListItem, _ ->
            (holder.binding as CommerceCollectableListCellBinding).apply {
                this.section = collectableListItem
                loadImage(collectableListItem.cardImageUrl, this.sectionImageView)
                // Badges are rebuilt here because the cell may be recycled from another section.
                bindAchievements(this, collectableListItem)
                this.playButton.setOnClickListener {
                    onClickPlayButton(collectableListItem)
                }
                this.progressBar.setOnClickListener {
                    onClickProgressBar(collectableListItem)
                }
            }
        }) {

    companion object {
        private fun bindAchievements(binding: CommerceCollectableListCellBinding, collectableListItem: CollectableListItem) {
            // Without clearing, a recycled cell would keep the previous section's badges and
            // append new ones.
            binding.collectablesLayout.removeAllViews()

            // At most maxNumberOfCollectablesShown badges appear, so with 5 collectables and a
            // limit of 3 only the first three show. A limit above the count shows all of them, and
            // a negative limit makes take throw.
            for (collectableItem in collectableListItem.collectables.take(collectableListItem.maxNumberOfCollectablesShown)) {
                // attachToRoot is false, so the view is inflated with the layout's params and then
                // added explicitly further down.
                val view = LayoutInflater.from(binding.collectablesLayout.context).inflate(R.layout.commerce_collectable_badge, binding.collectablesLayout, false)
                val badgeImageView = view.findViewById<ImageView>(R.id.badgeImageView)
                val lockImageView = view.findViewById<ImageView>(R.id.lockImageView)

                // An achieved badge shows its image and hides the lock.
                if (collectableItem.isAchieved) {
                    lockImageView.visibility = View.GONE
                    loadImage(collectableItem.imageUrl, badgeImageView, R.drawable.badge_24_3x)
                    badgeImageView.visibility = View.VISIBLE
                } else {
                    lockImageView.visibility = View.VISIBLE
                    badgeImageView.visibility = View.GONE
                    badgeImageView.setImageDrawable(ResourcesCompat.getDrawable(binding.collectablesLayout.context.resources, R.drawable.badge_24_3x, null))
                }
                // Views are added in list order, so the badge order matches the collectables
                // order.
                binding.collectablesLayout.addView(view)
            }
        }
    }
}
