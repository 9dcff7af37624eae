/*
 * Shows `StepByStepItemModel` items in a `RecyclerView`, inflating every row from the given
 * layout, which must contain views with `ViewIds.image` and `ViewIds.description`. Binding loads
 * each item's image reference into the image view with a placeholder and sets its title as plain
 * text.
 */
package app.stepbystep

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.DrawableIds
import app.di2.ViewIds
import app.zalnotix.bindPlainText
import app.media.ImageLoader

class StepByStepAdapter(private val list: List<StepByStepItemModel>, private val itemLayoutId: Int) :
    RecyclerView.Adapter<StepByStepAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item:StepByStepItemModel = list[position]

        // Load image
        item.imageDefinition.imageRef?.let { imageRef ->
            ImageLoader.loadPicassoImage(holder.image.context, imageRef, holder.image, DrawableIds.card_placeholder)
        }

        list[position]
        //description
        holder.description.bindPlainText(item.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // `attachToRoot` is false because the `RecyclerView` attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(ViewIds.image)
        val description: TextView = itemView.findViewById(ViewIds.description)
    }
}
