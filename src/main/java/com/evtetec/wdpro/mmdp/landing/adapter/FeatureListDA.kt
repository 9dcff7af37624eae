/*
 * Renders one row of the landing feature list. The delegate inflates mmdp_item_feature_list for
 * each row, and binding copies a Model's title, accessibility text and color onto the row's single
 * TextView. Model reports VIEW_TYPE, which is the same number the delegate is registered under, so
 * the adapter sends these items back to this delegate.
 */
package com.evtetec.wdpro.mmdp.landing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.mmdp.R
import javax.inject.Inject

class FeatureListDA @Inject constructor() :
  ViewHolderDelegate<FeatureListDA.ViewHolder, FeatureListDA.Model> {
  override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent)
  override fun onBindViewHolder(holder: ViewHolder, item: Model) {
    holder.bind(item)
  }

  companion object {
    /**
     * Shared by Model.getViewType and the delegate's map key, so the two always agree.
     */
    const val VIEW_TYPE = 100
  }

  class Model(
    val title: String, val accessibilityText: String? = null,
    @ColorInt
    val textColor: Int = Color.WHITE
  ) : AdapterItem {
    override fun getViewType() = VIEW_TYPE
  }

  class ViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.mmdp_item_feature_list, parent, false)
    ) {
    private val title = itemView.findViewById<TextView>(R.id.landingFeatureItemTitle)

    fun bind(item: Model) {
      title.text = item.title
      // A null accessibilityText leaves no content description, and TalkBack falls back to the
      // visible title.
      title.contentDescription = item.accessibilityText
      // The color must be a resolved ARGB int, not a color resource id, as @ColorInt marks.
      title.setTextColor(item.textColor)
    }
  }

}
