/*
 * Shows a list of POI display models as image cards and passes the id of a tapped card to the
 * constructor callback. Assigning the list property replaces the data and rebinds every row.
 * onBindViewHolder then fills each row from the model at its position.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePackageItemBinding

internal class PoiInformationItemAdapter(
    private val onClickItem: (String) -> Unit
) : RecyclerView.Adapter<PoiInformationItemAdapter.ViewHolder>() {
    var poiInformationDisplayModelList: List<PoiInformationDisplayModel> = emptyList()
        /**
         * The setter calls notifyDataSetChanged with no diffing, so every assignment rebinds all
         * visible rows, even rows whose model did not change.
         */
        @SuppressLint("NotifyDataSetChanged") set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return poiInformationDisplayModelList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val poiInformationDisplayModel = poiInformationDisplayModelList[position]
        holder.binding.apply {
            // The listener is set again on every bind, so a recycled row reports the id of the
            // model it now shows.
            container.setOnClickListener {
                onClickItem(poiInformationDisplayModel.id)
            }
            val imageUrl = poiInformationDisplayModel.imageUrl
            // When the URL is null, the drawable is cleared so a recycled row does not keep the
            // previous item's image.
            if (imageUrl != null) loadImage(imageUrl.toString(), imageView) else imageView.setImageDrawable(null)
            imageView.contentDescription = poiInformationDisplayModel.imageViewContentDescription
            tvLocation.text = poiInformationDisplayModel.title
            tvLocation.contentDescription =
                poiInformationDisplayModel.tvLocationTextViewContentDescription
            tvTitle.text = poiInformationDisplayModel.name
            tvTitle.contentDescription = poiInformationDisplayModel.tvTitleTextViewContentDescription
            // A null subtitle hides the durations view, and its text is still set to null.
            tvDurations.isVisible = poiInformationDisplayModel.subtitle != null
            tvDurations.text = poiInformationDisplayModel.subtitle
            tvDurations.contentDescription =
                poiInformationDisplayModel.tvDurationsTextViewContentDescription
        }
    }

    internal class ViewHolder(
        val binding: CommercePackageItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinder = CommercePackageItemBinding.inflate(inflater)
        val viewModel = ViewHolder(viewBinder)
        return viewModel
    }
}
