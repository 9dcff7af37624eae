/*
 * Fills RecyclerView rows from a list of entitlements, one voucher_history_item layout each,
 * showing a name, a status label and a dimmed cover. bindVoucher turns the status text into a
 * label through getUnavailableEntStatusConversion. Redeemed entries take the label's date from
 * lastStatusUpdateDateTime and all others from validity.until. The cover is loaded over https at
 * half opacity.
 */
package com.evtetec.hkdl.estamp.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdl.estamp.services.model.ENTITLEMENT_STATUS
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils
import com.evtetec.hkdl.estamp.ui.R
import com.evtetec.hkdl.estamp.ui.sample.inflate
import com.evtetec.hkdl.estamp.ui.utils.EStampUICommonUtils
import com.squareup.picasso.Picasso
import java.util.ArrayList

class VoucherUnavailableAdapter(private val ent: ArrayList<Entitlement>) :
    RecyclerView.Adapter<VoucherUnavailableAdapter.VoucherHolder>() {

    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        val current: com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement = ent.get(position)
        holder.bindVoucher(current)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            VoucherHolder {
        val view = parent.inflate(R.layout.voucher_history_item, false);
        return VoucherHolder(view)
    }

    override fun getItemCount(): Int = ent.size

    class VoucherHolder(private val view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {


        private var voucher: Entitlement? = null
        private val TAG: String? = VoucherUnavailableAdapter::class.simpleName

        init {
            view.setOnClickListener(this)
        }

        companion object {
            private val PHOTO_KEY = "PHOTO"
        }

        fun bindVoucher(ent: Entitlement) {
            val dateTimeUtils = DateTimeUtils()
            this.voucher = ent
            view.findViewById<TextView>(R.id.title_header).text = (ent.name)

            // The label comes from the status text and is completed below by swapping its " x" for
            // a date.
            var dateTime =
                EStampUICommonUtils().getUnavailableEntStatusConversion(
                    ent.statusText,
                    view.context
                )

            if(ent.statusText == ENTITLEMENT_STATUS.REDEEMED.STATUS) {
                dateTime =
                    if (ent.lastStatusUpdateDateTime.isEmpty()) {
                        view.context.resources.getString(R.string.redeemed)
                    } else {
                        // Only " x" with its leading space is replaced, by a space plus the date.
                        // For a label "A x" the result is "A " followed by the formatted date,
                        // while an x inside a word stays.
                        dateTime.replace(
                            " x",
                            " " + dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.lastStatusUpdateDateTime)
                        )
                    }
            } else {
                // All other statuses take their date from validity.until.
                dateTime =
                    dateTime.replace(
                        " x",
                        " " + dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.validity.until)
                    )
            }

            view.findViewById<TextView>(R.id.expire_date).text = dateTime

            // The cover is dimmed to half opacity on every bind. Picasso then loads the image into
            // this same view, after the same http to https rewrite used for available vouchers.
            view.findViewById<ImageView>(R.id.voucher_cover_imageView).setAlpha(0.5f)
            //Using Picasso to load image url
            var imageUrl = ent.listVisual1x
            if (!ent.listVisual1x.startsWith("https")) {
                imageUrl = ent.listVisual1x.replace("http", "https")
            }
            var request = Picasso.get().load(imageUrl)
            request.fit().placeholder(R.drawable.card_placeholder)
                .into(view.findViewById<ImageView>(R.id.voucher_cover_imageView))
        }

        override fun onClick(v: View) {
            val context = itemView.context
        }


    }
}
