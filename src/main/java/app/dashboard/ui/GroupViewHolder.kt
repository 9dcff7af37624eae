/*
 * Extends the map list row binding with a diamond indicator that is shown only for items in
 * multiple parks. setExpanded rotates that diamond to show an expanded or collapsed state, and
 * bind hides it and clears its rotation for single-park items.
 */
package app.dashboard.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.dashboard.res.ViewIds
import app.glue.GlueTextLocalizer
import app.ui.list.ImageDownloadAware
import app.ui.list.MapItemAdapter
import com.evtetec.wdpro.support.dashboard.ActionHandler
import finder.map.FinderMapListItem

class GroupViewHolder(itemView: View, glueTextUtil: GlueTextLocalizer, actionHandler: ActionHandler?) : MapItemAdapter.MapItemViewHolder(itemView, glueTextUtil, actionHandler, true) {

    private val diamond: ImageView = itemView.findViewById(ViewIds.diamond)

    override fun bind(
        item: FinderMapListItem,
        downloadImages: HashSet<String>,
        imageDownloadListener: ImageDownloadAware.ImageDownloadListener?,
        totalItems: Int,
        currentItemIndex: Int
    ) {
        super.bind(item, downloadImages, imageDownloadListener, totalItems, currentItemIndex)
        if (item.isInMultipleParks.not()) {
            // clearAnimation drops any rotation held by fillAfter, so a recycled view does not
            // keep a previous item's angle.
            diamond.clearAnimation()
            diamond.visibility = View.GONE
        } else {
            diamond.visibility = View.VISIBLE
            // Multi-park items have their moduleCta cleared after the base bind has run.
            listItem?.moduleCta = null
        }
    }

    fun setExpanded(isExpanding: Boolean, animate: Boolean) {
        // Expanding rotates from 0 to 180 degrees about the centre; collapsing runs a 0 to 0
        // rotation, which with fillAfter returns the diamond upright.
        var rotateAnimation: RotateAnimation = if (isExpanding) RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
        else RotateAnimation(0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        // A zero duration applies the final angle at once.
        if (animate) rotateAnimation.duration = 500L else rotateAnimation.duration = 0L
        rotateAnimation.fillAfter = true
        diamond.startAnimation(rotateAnimation)
    }

}
