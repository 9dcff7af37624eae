/*
 * Shows a list of Entitlement objects as horizontal voucher cards in a RecyclerView.
 * onCreateViewHolder inflates voucher_horizontal through the ViewGroup.inflate extension.
 * onBindViewHolder hands the item at the given position, plus the adapter's single analytics
 * tracker, to the holder's bindEntitlement. That method fills the title, the Picasso-loaded cover
 * image, the date line and the pill button. Entitlements not yet available get a disabled outlined
 * button; all others get an enabled button that opens VoucherDetailsActivity and records a
 * "UseVoucher" action.
 */
package com.evtetec.hkdl.estamp.ui.sample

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
import com.evtetec.hkdl.estamp.ui.activity.VoucherDetailsActivity
import com.evtetec.hkdl.estamp.ui.analytics.EStampUIAnalyticsTracker
import com.squareup.picasso.Picasso

import java.util.ArrayList

/**
 * The list is kept by reference, not copied, so the item count and bound items always follow its
 * current contents.
 */
class EntitlementHorizontalAdapter(private val entitlement : ArrayList<Entitlement>, val estampUIAnalyticsTracker: EStampUIAnalyticsTracker)
    : RecyclerView.Adapter<EntitlementHorizontalAdapter.EntitlementHolder>() {

    val TAG : String = EntitlementHorizontalAdapter::class.java!!.getSimpleName()
    override fun getItemCount(): Int {
        return entitlement.size
    }

    override fun onBindViewHolder(holder: EntitlementHolder, position: Int) {
        // The position runs from 0 to getItemCount() minus 1, so indexing the list directly stays
        // in range.
        val itemEntitlement = entitlement[position]
        holder.bindEntitlement(itemEntitlement, estampUIAnalyticsTracker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntitlementHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies layout params.
        val view = parent.inflate(R.layout.voucher_horizontal, false)
        return EntitlementHolder(view)
    }


    class EntitlementHolder(private val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val TAG: String = EntitlementHolder::class.java!!.getSimpleName()

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            itemView.context
        }

        /**
         * Rows are recycled, so each branch sets expire_date's text and colour and the button's
         * look and enabled flag again.
         */
        fun bindEntitlement(ent: Entitlement, estampUIAnalyticsTracker: EStampUIAnalyticsTracker) {
            // A new DateTimeUtils is created on every bind, and the three date branches below
            // share it.
            val dateTimeUtils = DateTimeUtils()
            val context: Context = view.context

            // Fill viewHolder with DATA
            val entitlementName = view.findViewById<TextView>(R.id.title_header)
            entitlementName.setText(ent.name)

            var imageUrl = ent.listVisual1x

            if (!ent.listVisual1x.startsWith("https")) {
                imageUrl = ent.listVisual1x.replace("http", "https")
            }

            //User Voucher Image View

            var requestCreator = Picasso.get()
                    .load(imageUrl)

            // fit() scales the image to the ImageView's measured size, and the placeholder shows
            // until loading finishes.
            requestCreator.fit()
            requestCreator.placeholder(R.drawable.card_placeholder)
            requestCreator.into(view.findViewById<ImageView>(R.id.voucher_cover_imageView))

            // The start date (form) is checked first, so an entitlement that has not started never
            // reaches the expiry wording that is based on until.
            if (dateTimeUtils.isNotYetAvailable(ent.validity.form)) {
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderColor(itemView.context.resources.getColor(R.color.secondary_button_disabled))
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setDefaultTextColor(itemView.context.getColor(R.color.secondary_button_disabled))
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderOutlineStyle()
                // Every "x" in the available_on string is replaced with the formatted start date.
                view.findViewById<TextView>(R.id.expire_date).text = context.getString(R.string.available_on).replace("x", dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.validity.form).toString())

                view.findViewById<TextView>(R.id.expire_date).setTextColor(context.resources.getColor(R.color.redeem_grey))

                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).isEnabled = false
            } else {
                // If the end date is within 30 days, every "date" in expiring_on is replaced with
                // that date and the expire colour is used.
                if (dateTimeUtils.isLessThan30Days(ent.validity.until)) {
                    view.findViewById<TextView>(R.id.expire_date).setText(
                            context.getString(R.string.expiring_on).replace("date", dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.validity.until).toString())
                    )
                    view.findViewById<TextView>(R.id.expire_date).setTextColor(context.resources.getColor(R.color.expire))
                } else {

                    // valid_until has no placeholder, so the formatted end date is appended
                    // directly after it.
                    view.findViewById<TextView>(R.id.expire_date).setText(
                            context.getString(R.string.valid_until) + dateTimeUtils.formatRawDateTime_MMMDDYYYY_TYPE2(ent.validity.until).toString()
                    )
                    view.findViewById<TextView>(R.id.expire_date).setTextColor(context.resources.getColor(R.color.redeem_grey))
                }

                // The button is enabled only here, for entitlements already available, and given
                // the primary look again (as RewardAdapter's use button) over an earlier grey one.
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderColor(context.resources.getColor(R.color.primary_button_default_bkg))
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setDefaultTextColor(Color.WHITE)
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setBorderFillStyle()
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).isEnabled = true

                // The listener is set again on each bind and captures this bind's ent, so a
                // recycled row opens its current entitlement.
                view.findViewById<MyPillButton>(R.id.user_voucher_p_button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The date line shown on the row is copied into ent before the intent is
                        // built from it.
                        ent.entitlementStatusDescription = view.findViewById<TextView>(R.id.expire_date).text.toString()
                        ContextCompat.startActivity(itemView.context, VoucherDetailsActivity.createIntent(itemView.context, ent), null)
                        estampUIAnalyticsTracker.trackAction(ent.name, "UseVoucher")
                    }
                })
            }
        }

        companion object {
            private val PHOTO_KEY = "PHOTO"
        }

    }
}
