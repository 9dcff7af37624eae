/*
 * Shows sections of POI items, each with an optional header over a nested list. Every bind creates
 * a new PoiInformationItemAdapter for the section's list. That adapter forwards item taps to this
 * adapter's onClickItem, so taps from every section reach one handler as the tapped item's id.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di2.DimenIds
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePackageItemsBinding
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.replaceItemDecorations

internal class PoiInformationListAdapter(
    private val onClickItem: (String) -> Unit
) : RecyclerView.Adapter<PoiInformationListAdapter.ViewHolder>() {
    var poiInformationContainerDisplayModelList: List<PoiInformationContainerDisplayModel> = emptyList()
        /**
         * Assigning the list calls notifyDataSetChanged, so every section rebinds and each one
         * builds a new inner adapter.
         */
        @SuppressLint("NotifyDataSetChanged") set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return poiInformationContainerDisplayModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val poiInformationContainerDisplayModel = poiInformationContainerDisplayModelList[position]
        holder.binding.apply {
            // The header is hidden when null, so a section can show only its nested list.
            tvTitle.isVisible = poiInformationContainerDisplayModel.header != null
            tvTitle.text = poiInformationContainerDisplayModel.header
            tvTitle.contentDescription = poiInformationContainerDisplayModel.headerContentDescription
            // The nested list is hidden when the list is null or empty. For example, a section
            // with zero items shows only its header, if it has one.
            recyclerView.isVisible = poiInformationContainerDisplayModel.poiInformationDisplayModelList.isNullOrEmpty().not()
            // The inner list is copied only when it is non-null. A null list leaves the inner
            // adapter at its empty default, which reports zero items.
            recyclerView.adapter = PoiInformationItemAdapter { onClickItem(it) }.also {
                poiInformationContainerDisplayModel.poiInformationDisplayModelList?.let { poiList ->
                    it.poiInformationDisplayModelList = poiList
                }
            }
            // This runs on every bind. getDimensionPixelSize converts the margin_normal dimension
            // to whole pixels for the current screen, and that value becomes the end offset of
            // each nested item.
            recyclerView.replaceItemDecorations(MarginDecoration(additionalOffsetEnd = root.resources.getDimensionPixelSize(DimenIds.margin_normal)))
            recyclerView.contentDescription = poiInformationContainerDisplayModel.sliderContentDescription
        }
    }

    internal class ViewHolder(
        val binding: CommercePackageItemsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinder = CommercePackageItemsBinding.inflate(inflater)
        val viewModel = ViewHolder(viewBinder)
        return viewModel
    }
}
