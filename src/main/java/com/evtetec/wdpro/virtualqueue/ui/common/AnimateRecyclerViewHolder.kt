package com.evtetec.wdpro.virtualqueue.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder that every row of the virtual queue's lists (My Day's tipboard, the queue positions)
 * extends: a plain view holder over the row's inflated view.
 */
open class AnimateRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
