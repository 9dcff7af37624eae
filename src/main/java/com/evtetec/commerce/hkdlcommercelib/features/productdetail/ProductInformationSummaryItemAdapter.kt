/*
 * Shows summary items in a RecyclerView: setting summaryItemList replaces the data and redraws
 * every row, onCreateViewHolder inflates one binding per row, and onBindViewHolder copies each
 * nullable field into its view. A view is hidden when its field is null. Each view also gets a
 * content description built from an AutomationID template using the row position.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceProductInformationSummaryItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue

class ProductInformationSummaryItemAdapter : RecyclerView.Adapter<ProductInformationSummaryItemAdapter.ViewHolder>() {
    /**
     * Rows refresh only when a new list is assigned, because the setter stores it and then reports
     * a full data set change; changes inside an already assigned list are not announced.
     */
    var summaryItemList: List<ProductInformationSummaryItemDisplayModel> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val displayModel = summaryItemList[position]
        holder.apply {
            binding.apply {
                //applying automation id
                val idMap = mapOf("{# of item}" to position.toString())
                // Visibility and text are set on every bind, so a recycled row that showed an
                // image or label hides it again when the new item's field is null.
                imageContainer.isVisible = displayModel.imageUrl != null
                displayModel.imageUrl?.let { loadImage(it, imageView) }
                imageView.contentDescription = AutomationID.GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_IMG_SHOW.applyValue(idMap)

                header.isVisible = displayModel.header != null
                header.text = displayModel.header
                header.contentDescription = AutomationID.GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_AREA.applyValue(idMap)

                title.isVisible = displayModel.title != null
                title.text = displayModel.title
                title.contentDescription = AutomationID.GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_NAME.applyValue(idMap)

                subtitle.isVisible = displayModel.subtitle != null
                subtitle.text = displayModel.subtitle
                subtitle.contentDescription = AutomationID.GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_DURATION.applyValue(idMap)

                informationTitle.isVisible = displayModel.informationTitle != null
                informationTitle.text = displayModel.informationTitle
                informationTitle.contentDescription = AutomationID.GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_TIMESLOT_TITLE.applyValue(idMap)

                informationContent.isVisible = displayModel.informationContent != null
                informationContent.text = displayModel.informationContent
                informationContent.contentDescription = AutomationID.GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_TIMESLOTS.applyValue(idMap)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CommerceProductInformationSummaryItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = summaryItemList.size

    class ViewHolder(val binding: CommerceProductInformationSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
