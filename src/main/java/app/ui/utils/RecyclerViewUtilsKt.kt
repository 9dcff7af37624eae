/*
 * Exposes a view holder's itemView y, which is its top plus translationY within the parent.
 */
package app.ui.utils

import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.itemViewY: Float get() = itemView.y
