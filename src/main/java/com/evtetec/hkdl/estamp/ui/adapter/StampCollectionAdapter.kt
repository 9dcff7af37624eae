/*
 * Fills RecyclerView rows from a list of stamp schemes, one stamp_item layout per scheme.
 * onCreateViewHolder inflates the row, and onBindViewHolder hands the scheme at that position to
 * VoucherHolder.bindVoucher, which sets the title, date range and cover image. The adapter-wide
 * isCurrent flag picks the row style. Current schemes get a campaign button, stamp progress and
 * counts, and sections that depend on login. Other schemes get a half-transparent cover and a
 * hidden progress_layout. Holders are reused for different positions, so each login check sets
 * visibility explicitly in both of its branches.
 */
package com.evtetec.hkdl.estamp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdl.estamp.services.model.estamp.Computed
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils
import com.evtetec.hkdl.estamp.services.utils.EStampURLUtils
import com.evtetec.hkdl.estamp.ui.R
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity
import com.evtetec.hkdl.estamp.ui.activity.StampDetailsActivity
import com.evtetec.hkdl.estamp.ui.sample.MyPillButton
import com.evtetec.hkdl.estamp.ui.sample.inflate
import com.evtetec.hkdl.estamp.ui.utils.EStampUICommonUtils
import com.evtetec.hkdlprofile.HKDLProfileWebServices
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * The scheme list is held by reference and read by position, so changes to it show only after the
 * caller notifies the adapter. isCurrent applies to every row. myContext is used only for the
 * login check and for the campaign button's analytics call.
 */
class StampCollectionAdapter(private val scheme: ArrayList<Scheme>, val isCurrent: Boolean, val myContext:Context?) :
    RecyclerView.Adapter<StampCollectionAdapter.VoucherHolder>() {

    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        val current: Scheme = scheme.get(position)
        holder.bindVoucher(current,isCurrent, myContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            VoucherHolder {
        val view = parent.inflate(R.layout.stamp_item, false)
        return VoucherHolder(view)
    }

    override fun getItemCount(): Int = scheme.size

    class VoucherHolder(private val view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {


        private var voucher: Scheme? = null
        private val TAG: String = VoucherHolder::class.java.simpleName

        init {
            view.setOnClickListener(this)
        }

        companion object {
            private val PHOTO_KEY = "PHOTO"
        }

        @SuppressLint("NewApi")
        fun bindVoucher(myScheme: Scheme, isCurrent: Boolean, myContext: Context?) {
            this.voucher = myScheme
            val dateTimeUtils = DateTimeUtils()

            view.findViewById<TextView>(R.id.title_header).text = myScheme.name
            view.findViewById<TextView>(R.id.expire_date).text =
                dateTimeUtils.getStandardStampDateTimeFormat_min_max(myScheme)
            // The raw end date-time is written into debug_textview, and the view is then hidden,
            // so it never appears in the visible row.
            view.findViewById<TextView>(R.id.debug_textview).text = myScheme.schemeEndDateTime
            view.findViewById<TextView>(R.id.debug_textview).visibility = View.GONE

            val eStampURLUtils = EStampURLUtils();
            val imageBasePath = eStampURLUtils.getImageBasePath(view.context)

            // The cover URL is the base path from getImageBasePath with the scheme's listVisual1x
            // appended. fit() scales the image to the ImageView's measured size, and
            // card_placeholder shows until the load finishes.
            var request = Picasso.get().load(imageBasePath + myScheme.aStatic.listVisual1x)
            request.fit().placeholder(R.drawable.card_placeholder)
                .into(view.findViewById<ImageView>(R.id.stampbook_cover_imageView))

            if (isCurrent) {
                var myComputed: Computed = myScheme.computed

                // The listener is replaced on each bind, so a recycled row opens the details of
                // the scheme bound last. The analytics cast runs after the activity is started and
                // needs myContext to be an EStampFoundationBaseActivity; a null or other context
                // throws when the button is tapped.
                view.findViewById<MyPillButton>(R.id.view_campaign).setOnClickListener {
                    ContextCompat.startActivity(
                        itemView.context,
                        StampDetailsActivity.createIntent(
                            itemView.context,
                            myScheme
                        ),
                        null
                    )
                    (myContext as EStampFoundationBaseActivity).getEstampUIAnalyticsTracker()
                        .trackAction(myScheme.name, "ViewCampaign")
                };
                view.findViewById<ProgressBar>(R.id.stamp_progressBar)
                    .setProgress(myComputed.stampCollectProgressPercent)

                view.findViewById<TextView>(R.id.collectedStamp_textView)
                    .setText(myComputed.collectedStampNumber.toString())
                // The total label is the separator string from getStringDivision followed by the
                // tile count, so with 10 tiles it reads that separator then 10, shown next to the
                // collected count.
                view.findViewById<TextView>(R.id.totalStamp_textView)
                    .setText(
                        EStampUICommonUtils().getStringDivision()
                                + myComputed.tileArrayList.size
                    )

                // Progress and gift sections appear only for a logged-in user. Every branch sets
                // their visibility explicitly, so a reused holder does not keep the previous row's
                // state.
                if (HKDLProfileWebServices.isLoggedIn(myContext)) {
                    view.findViewById<LinearLayout>(R.id.progressbar_layout).visibility =
                        View.VISIBLE

                    if (EStampUICommonUtils().hasNotYetRedeemedVoucher(myScheme)) {
                        view.findViewById<LinearLayout>(R.id.gift_available_to_redeem_layout).visibility =
                            View.VISIBLE
                    } else {
                        view.findViewById<LinearLayout>(R.id.gift_available_to_redeem_layout).visibility =
                            View.GONE
                    }
                } else {
                    view.findViewById<LinearLayout>(R.id.progressbar_layout).visibility =
                        View.GONE
                    view.findViewById<LinearLayout>(R.id.gift_available_to_redeem_layout).visibility =
                        View.GONE
                }

            } else {
                // Non-current schemes get a half-transparent cover and no progress_layout.
                view.findViewById<ImageView>(R.id.stampbook_cover_imageView).setAlpha(0.5f)
                view.findViewById<LinearLayout>(R.id.progress_layout).visibility =
                    View.GONE
            }


        }

        override fun onClick(v: View) {
            val context = itemView.context
        }


    }
}
