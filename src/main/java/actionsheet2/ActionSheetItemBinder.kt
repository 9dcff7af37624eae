/*
 * Renders rows of an action sheet in a RecyclerView. onCreateViewHolder inflates the row layout,
 * and the holder looks up the title, subtitle and Lottie views once. onBindViewHolder then fills
 * those views from a ViewTypeActionItem. The subtitle is hidden when the item has no text. The
 * animation view is handed to ImageLoader with an animation-type image definition and set to play
 * 300 ms later. The holder also keeps a reference to the bound item.
 */
package actionsheet2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action.ViewTypeActionItem
import app.di2.ColorIds
import app.di4.Layouts
import app.di4.ViewResources
import app.media.ImageLoader
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.park.model.DynamicActionItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import ui.icon.IconDrawable

class ActionSheetItemBinder: ViewHolderDelegate<ActionSheetItemBinder.ActionSheetItemViewHolder, ViewTypeActionItem> {

    /**
     * The item is accepted by setActionItem as a DynamicActionItem, so ViewTypeActionItem must be
     * usable as one.
     */
    override fun onBindViewHolder(holder: ActionSheetItemViewHolder, item: ViewTypeActionItem) {
        holder.setActionItem(item)
        holder.actionSheetItemText.text = item.title
        holder.actionSheetItemSubText.apply {
            // takeIf yields null for a null, empty or whitespace-only subtitle, so "  " falls
            // through to run and collapses the view. Visibility is set in both branches because a
            // recycled holder still carries the previous row's state.
            item.subTitle.takeIf{!it.isNullOrBlank()}?.let {
                text = item.subTitle
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
        holder.lottieAnimationView.apply {
            // The definition carries the Lottie URL as an animation plus the string icon. Only
            // when placeHolderPeptasia is non-null is a 30 sp IconDrawable of that character
            // passed as the placeholder; otherwise the placeholder is null.
            val imageDefinition = ImageDefinition(item.lottieURL, ImageType.ANIMATION, item.stringIcon)
            ImageLoader.loadImage(holder.itemView.context,
                this,
                imageDefinition,
                placeHolderDrawable = imageDefinition.placeHolderPeptasia?.let { peptasiaCharacter ->
                    IconDrawable(context = holder.itemView.context, iconCharacter = peptasiaCharacter, sizeInSp = 30f, colorRes = ColorIds.disney_blue)
                })
            // Playback is posted to the view's message queue 300 ms after loadImage returns, so it
            // starts after this bind has finished rather than inside it.
            this.postDelayed({
                this.playAnimation()
            },300)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ActionSheetItemViewHolder {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the root's layout params be resolved.
        val view = LayoutInflater.from(parent.context).inflate(Layouts.actionsheet_item_row, parent, false)
        return ActionSheetItemViewHolder(view)
    }

    class ActionSheetItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val lottieAnimationView: LottieAnimationView = itemView.findViewById(ViewResources.lottie_animation_view)
        val actionSheetItemText: TextView = itemView.findViewById(ViewResources.actionSheetItemText)
        val actionSheetItemSubText: TextView = itemView.findViewById(ViewResources.actionSheetItemSubText)
        private var actionItem: DynamicActionItem? = null

        fun setActionItem(actionItem: DynamicActionItem) {
            this.actionItem = actionItem
        }
    }

    companion object
}
