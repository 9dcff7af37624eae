/*
 * Holds the three views of a checklist group header, looked up once when the holder is built, so
 * ChecklistAdapter can set the arrow, title and colors on each bind.
 */
package checklist2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import app.di4.ViewResources

class ChecklistHeaderViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

    val headerBackground: ConstraintLayout = itemView.findViewById(ViewResources.headerBackground)

    val arrowIcon: TextView = itemView.findViewById(ViewResources.arrowIcon)

    val title: TextView = itemView.findViewById(ViewResources.title)
}
