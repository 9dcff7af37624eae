/*
 * A bare RecyclerView holder that only wraps the view it is given.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
