/*
 * Fills RecyclerView rows from a list of entitlements, one voucher_available_item layout each,
 * with a name, an https cover image, a date label and a use button. bindVoucher picks one of three
 * states from the validity dates. When isNotYetAvailable holds for validity.form, the button is
 * greyed and disabled and the label gives that start date. When isLessThan30Days holds for
 * validity.until, the label warns of expiry in the expire color; otherwise it shows a grey
 * valid-until date. In both usable states the button gets its primary style back, opens
 * VoucherDetailsActivity for that entitlement, and logs a UseVoucher action.
 */
package com.evtetec.hkdl.estamp.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils
import com.evtetec.hkdl.estamp.ui.R
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity
import com.evtetec.hkdl.estamp.ui.activity.VoucherDetailsActivity
import com.evtetec.hkdl.estamp.ui.sample.MyPillButton
import com.evtetec.hkdl.estamp.ui.sample.inflate
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * The entitlement list is read by position. For the button's analytics call, context must be an
 * EStampFoundationBaseActivity.
 */
class VoucherAvailableAdapter(
    private val ent: ArrayList<Entitlement>,
    private val context: Context?
) :
    RecyclerView.Adapter<VoucherAvailableAdapter.VoucherHolder>() {

    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        val current: Entitlement = ent.get(position)
        // With a null context nothing is bound, so the row keeps its inflated defaults or a
        // recycled row's earlier content.
        if (context != null) {
            holder.bindVoucher(current, context)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoucherHolder {
        val view = parent.inflate(R.layout.voucher_available_item, false)
        return VoucherHolder(view)
    }

    override fun getItemCount(): Int = ent.size

    class VoucherHolder(private val view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {

        private var ent: Entitlement? = null
        private val TAG: String = VoucherHolder::class.java.simpleName

        init {
            view.setOnClickListener(this)
        }

        companion object {
            private val PHOTO_KEY = "PHOTO"
        }

        fun bindVoucher(ent: Entitlement, context: Context) {
            val dateTimeUtils = DateTimeUtils()
            this.ent = ent
            view.findViewById<TextView>(R.id.title_header).text = (ent.name)

                    var imageUrl = ent.listVisual1x
            if (!ent.listVisual1x.startsWith("https")) {
                imageUrl = ent.listVisual1x.replace("http", "https")
            }
            var request = Picasso.get().load(imageUrl)
            request.fit().placeholder(R.drawable.card_placeholder)
                .into(view.findViewById<ImageView>(R.id.voucher_cover_imageView))

            // No click listener is set in this branch. A listener left from an earlier bind gets
            // no taps while the button is disabled.
            if(dateTimeUtils.isNotYetAvailable(ent.validity.form)){
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderColor(itemView.context.resources.getColor(R.color.secondary_button_disabled))
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setDefaultTextColor(itemView.context.getColor(R.color.secondary_button_disabled))
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderOutlineStyle()

                // Every x in the available_on string is replaced with the formatted start date,
                // and the label turns redeem_grey.
                view.findViewById<TextView>(R.id.expire_date).text =
                    (view.context.getString(R.string.available_on).replace("x",dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.validity.form)))
                view.findViewById<TextView>(R.id.expire_date).setTextColor(
                    view.context.resources.getColor(
                        R.color.redeem_grey
                    )
                )

                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).isEnabled = false

            } else {
                // Near expiry, every occurrence of date in the expiring_on string is replaced by
                // the formatted until date, and the label uses the expire color.
                if(dateTimeUtils.isLessThan30Days(ent.validity.until)) {
                    view.findViewById<TextView>(R.id.expire_date).text =
                        (context.getString(R.string.expiring_on).replace(
                            "date",
                            dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.validity.until)
                        ))
                    view.findViewById<TextView>(R.id.expire_date).setTextColor(
                        view.context.resources.getColor(
                            R.color.expire
                        )
                    )
                } else {
                    // Otherwise the formatted until date is appended directly to valid_until, with
                    // no placeholder.
                    view.findViewById<TextView>(R.id.expire_date).text =
                        (view.context.getString(R.string.valid_until)+dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.validity.until))
                    view.findViewById<TextView>(R.id.expire_date).setTextColor(
                        view.context.resources.getColor(
                            R.color.redeem_grey
                        )
                    )
                }
                // Re-enabled and given the primary look again (as RewardAdapter's use button),
                // because this holder may have been greyed by an earlier not-yet-available
                // entitlement.
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderColor(itemView.context.resources.getColor(R.color.primary_button_default_bkg))
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setDefaultTextColor(Color.WHITE)
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderFillStyle()
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).isEnabled = true

                view.findViewById<MyPillButton>(R.id.user_voucher_p_button)
                    .setOnClickListener {
                        // The visible date label is read at tap time and copied into
                        // entitlementStatusDescription before createIntent. The entitlement handed
                        // to createIntent therefore carries the same text the row shows.
                        ent.entitlementStatusDescription =
                            view.findViewById<TextView>(R.id.expire_date).text.toString()

                        // The activity is started before the analytics cast, so a context that is
                        // not an EStampFoundationBaseActivity throws only after the details screen
                        // was requested.
                        ContextCompat.startActivity(
                            itemView.context,
                            VoucherDetailsActivity.createIntent(
                                itemView.context,
                                ent
                            ),
                            null
                        )

                        (context as EStampFoundationBaseActivity).getEstampUIAnalyticsTracker()
                            .trackAction(ent.name, "UseVoucher");
                    };
            }
        }

        override fun onClick(v: View) {
            val context = itemView.context
        }


    }
}
