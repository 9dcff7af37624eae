/*
 * Binds each OrderProduct to one row of an order detail list through a base adapter that takes an
 * inflate lambda and a bind lambda. For every view in the row, bind first sets accessibility text,
 * passing the row position as the "{# of item}" entry, and then fills in content. The thumbnail is
 * loaded with Glide, and a discount badge is built from a drawable and a display model. Title,
 * option, validity date, quantity and price come from the model, with localized prefixes on the
 * date and price.
 */
package app.orderhistory

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOrderDetailItemBinding
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds
import app.order.product.OrderProduct
import app.resources.UiElementId
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.formatEventDate
import unnamed.setAccessibilityText

open class OrderHistoryDetailAdapter : HKDLBaseAdapter<OrderProduct>(
  binding = { inflater, _ -> CommerceOrderDetailItemBinding.inflate(inflater) },
  bind = { holder, model, position ->
    with(holder.binding as CommerceOrderDetailItemBinding) {
      // Setup ImageView
      val imageView = productImage
      imageView.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_IMG_PRODUCT, mapOf("{# of item}" to position.toString()))
      // The image is center-cropped before the corners are rounded by the pMid dimension in
      // pixels, so the rounding applies to the final cropped image. The white color shows while
      // the image loads.
      Glide.with(imageView.context)
        .load(model.thumbnailUrl)
        .transform(
          CenterCrop(),
          RoundedCorners(
            imageView.resources.getDimensionPixelSize(DimenIds.pMid)
          )
        )
        .placeholder(ColorIds.white)
        .into(imageView)

      // Setup discount label
      discount.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DISCOUNT, mapOf("{# of item}" to position.toString()))
      // Visibility depends only on whether discountLabel is null. The badge below is still bound
      // when the label is null.
      discount.isVisible = model.discountLabel != null
      // If the drawable lookup throws or returns null, the chain stops here and discount.bind is
      // not called for this row.
      runCatching {
        ContextCompat.getDrawable(productImage.context, R.drawable.discount)
      }.getOrNull()?.let { discountBadgeIcon ->
        val displayModel = ImageStyleTextLayoutDisplayModel(
          text = model.discountLabel,
          image = discountBadgeIcon,
          fontColorRes = R.array.discount_colors,
          fontSizeRes = DimenIds.font_size_12,
          fontStyleRes = FontIds.twdc_font_heavy
        )
        discount.bind(displayModel)
      }

      val title = model.productName
      productTitle.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_ITEM_NAME, mapOf("{# of item}" to position.toString()))
      productTitle.text = title

      productDesc.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_ITEM_OPTION, mapOf("{# of item}" to position.toString()))
      productDesc.text = model.itemOption
      // The option line is hidden when the text is null, empty or whitespace only.
      productDesc.isVisible = !model.itemOption.isNullOrBlank()

      productValidDate.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_VALID_TILL, mapOf("{# of item}" to position.toString()))
      // Builds the localized prefix, a single space, and then the date formatted for the view's
      // context.
      val validDate = root.context.localize("detail.label.valid_till.text") +  " " + model.validUntil.formatEventDate(productValidDate.context)
      productValidDate.text = validDate

      quantity.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_QUANTITY, mapOf("{# of item}" to position.toString()))
      // For example, a quantity of 3 is shown as "x3".
      val quantityText = "x${model.quantity}"
      quantity.text = quantityText

      price.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE, mapOf("{# of item}" to position.toString()))
      // The localized prefix is joined to totalPrice with no separator, unlike the valid-till text
      // above.
      val priceText = root.context.localize("page_detail.label.hkd.text") + model.totalPrice
      price.text = priceText
    }
  }
)
