/*
 * Shows one QR code card per guest, with the image decoded from a base64 string. A member id label
 * switches between masked and full text on tap, and the guest label appears only when there is
 * more than one guest. Each card's width is set to 327/375 of the list width. getMemberId builds
 * the label from a localized prefix plus either the raw id or its masked form.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePurchaseItemQrCodeBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.loadBase64
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductGuest
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder

class GuestQRCodeAdapter(private val guestSize: Int) : HKDLBaseAdapter<MyPurchaseProductGuest>(
    bind = { holder, item, position ->
        val binding = holder.binding as CommercePurchaseItemQrCodeBinding
        binding.imgQRCode.setImageResource(R.drawable.qrcode_placeholder)
        try {
            binding.imgQRCode.apply {
                loadBase64(item.base64QrCode)
            }
        } catch (e: Exception) {
            binding.imgQRCode.setImageResource(R.drawable.qrcode_placeholder)
        }

        binding.imgQRCode.setContentDesc(
            AutomationID.DPA_IMAGE_QRCODE,
            mapOf("{index}" to "$position")
        )
        binding.tvVID.setContentDesc(AutomationID.DPA_LABEL_VID, mapOf("{index}" to "$position"))
        binding.tvGuest.setContentDesc(
            AutomationID.DPA_LABEL_GUEST_NAME,
            mapOf("{index}" to "$position")
        )

        var maskVid = true
        binding.tvVID.text = getMemberId(binding.tvVID.context,item.vid, maskVid)
        binding.tvGuest.text =
            binding.tvGuest.context.localize("my_purchases_detail_Guest").replace("{{#}}", "${position + 1}")

        binding.tvVID.visibleGone(binding.tvVID.text.isNotEmpty())
        binding.tvGuest.visibleGone(binding.tvGuest.text.isNotEmpty() && guestSize > 1)
        binding.tvVID.setOnClickListener {
            // Flips the captured flag and rebuilds the text, so each tap alternates between the
            // masked and the full id.
            maskVid = !maskVid
            binding.tvVID.text = getMemberId(binding.tvVID.context,item.vid, maskVid)
        }
    },
    binding = { inflater, _ ->
        CommercePurchaseItemQrCodeBinding.inflate(inflater)
    }
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HKDLViewHolder {
        return super.onCreateViewHolder(parent, viewType)
            .apply {
                // Gives a card width of 941 px in a 1080 px list (1080 * 327 / 375 = 941.76, with
                // the integer division dropping the fraction); -2 is WRAP_CONTENT for the height.
                binding.root.layoutParams = RecyclerView.LayoutParams(parent.width * 327 / 375, -2)
            }
    }
}

/**
 * Returns the localized prefix followed by either the full id or the masked id; any exception
 * during masking falls back to the full id.
 */
fun getMemberId(context: Context,memberId: String, isMasked: Boolean): String {
    val memberIdText =
        context.localize("my_purchases_detail_qr_code_page_vid")
    if (!isMasked) {
        return "$memberIdText$memberId"
    }
    return try {
        // Masked form: asterisks followed by the last four characters
        val asteriskLength = if (memberId.length > 7) memberId.length - 7 else 0
        val visibleLength = 4
        val asterisks = "*".repeat(asteriskLength)
        val visiblePart = memberId.removeRange(0, memberId.length - visibleLength)
        "$memberIdText$asterisks$visiblePart"
    } catch (e: Exception) {
        "$memberIdText$memberId"
    }
}
