/*
 * Abstract RecyclerView view holder with a mutable animate flag that starts false.
 */
package app.cards2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  var isAnimate : Boolean = false
}
