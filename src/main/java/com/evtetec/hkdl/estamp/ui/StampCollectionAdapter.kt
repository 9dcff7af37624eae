/*
 * Shows a list of stamp schemes in a RecyclerView, one stamp_item row per Scheme. The adapter
 * inflates rows and passes each Scheme, the shared isCurrent flag and the context to
 * VoucherHolder.bindVoucher. bindVoucher fills the title, date range and cover image. For current
 * schemes it also wires the campaign button to open details and record an analytics action, and
 * fills the collection progress. Progress and gift sections show only for logged-in users, while
 * past schemes get a dimmed cover and a hidden progress block.
 */
package com.evtetec.hkdl.estamp.ui

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.hkdl.estamp.services.model.estamp.Scheme
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils
import com.evtetec.hkdl.estamp.services.utils.EStampURLUtils
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity
import com.evtetec.hkdl.estamp.ui.activity.StampDetailsActivity
import com.evtetec.hkdl.estamp.ui.sample.inflate
import com.evtetec.hkdl.estamp.ui.sample.MyPillButton
import com.evtetec.hkdl.estamp.ui.utils.EStampUICommonUtils
import com.evtetec.hkdlprofile.HKDLProfileWebServices
import com.squareup.picasso.Picasso

/**
 * One isCurrent flag covers every row, so a single adapter shows either current or past schemes,
 * never a mix; myContext goes to each bind for the login check and analytics.
 */
class StampCollectionAdapter(private val scheme: ArrayList<Scheme>, private val isCurrent: Boolean, private val myContext: Context?)
    : RecyclerView.Adapter<StampCollectionAdapter.VoucherHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherHolder {
        val view = parent.inflate(R.layout.stamp_item, false)
        return VoucherHolder(view)
    }

    /**
     * Counts the list passed in, which the adapter keeps by reference, so later changes to it
     * appear only after the usual notify call.
     */
    override fun getItemCount() = scheme.size

    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        val scheme = scheme[position]
        holder.bindVoucher(scheme, isCurrent, myContext)
    }

    /**
     * Keeps the most recently bound Scheme in voucher; the whole row is also registered as a click
     * target.
     */
    class VoucherHolder(private val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener  {

        private var voucher: Scheme? = null
        private val TAG:String = VoucherHolder::class.java.simpleName


        init {
            // Set once in init, so the row listener survives recycling and is not re-registered on
            // each bind.
            view.setOnClickListener(this)
        }

        fun bindVoucher(myScheme: Scheme, isCurrent:Boolean, myContext: Context?) {
            this.voucher = myScheme
            val utils = DateTimeUtils()

            view.findViewById<TextView>(R.id.title_header).text = myScheme.name

            view.findViewById<TextView>(R.id.expire_date).text = utils.getStandardStampDateTimeFormat(myScheme.schemeStartDateTime,
                    myScheme.schemeEndDateTime)

            val estampURLUtils = EStampURLUtils()
            // The image URL is plain concatenation of this base path and listVisual1x, with no
            // separator added; aStatic must be non-null or the !! throws.
            val currentBasePath = estampURLUtils.getImageBasePath(view.getContext())

            Log.d(TAG, "bindVoucher: currentBasePath + myScheme.getaStatic().listVisual1x "+ currentBasePath + myScheme!!.aStatic!!.listVisual1x)

            // fit() waits until the ImageView has been measured and scales the image to its
            // bounds; the placeholder shows until loading ends.
            Picasso.get().load(currentBasePath + myScheme!!.aStatic!!.listVisual1x)
                    .fit()
                    .placeholder(R.drawable.card_placeholder)
                    .into(view.findViewById<ImageView>(R.id.stampbook_cover_imageView))

            if(isCurrent) {
                val computed = myScheme.computed
                // A new listener is set on every bind, replacing the previous one, so a recycled
                // row opens the scheme it now shows rather than an earlier one.
                view.findViewById<MyPillButton>(R.id.view_campaign)
                        .setOnClickListener {
                            // The activity starts from the row's own context, while analytics goes
                            // through myContext, which must be the hosting activity for the cast
                            // to succeed.
                            ContextCompat.startActivity(itemView.context, StampDetailsActivity.createIntent(itemView.context, myScheme), null)
                            (myContext as EStampFoundationBaseActivity).estampUIAnalyticsTracker.trackAction(myScheme.name, "ViewCampaign")
                        }

                val stampProgressBar = view.findViewById<ProgressBar>(R.id.stamp_progressBar)
                val activeStampCount = view.findViewById<TextView>(R.id.collectedStamp_textView)
                val activeStampCountSuffix = view.findViewById<TextView>(R.id.totalStamp_textView)

                // ProgressBar clamps the value to its own range, so a percent outside it still
                // draws as empty or full.
                stampProgressBar.progress =
                        computed.stampCollectProgressPercent
                activeStampCount.text =
                        computed.collectedStampNumber.toString()
                // With 3 stamps collected out of 10 tiles, the two text views read "3" and "/ 10".
                activeStampCountSuffix.text = "/ " + computed.tileArrayList.size

                // Anonymous users see neither progress nor gift badge, though the values above are
                // still written into the hidden views.
                if(HKDLProfileWebServices.isLoggedIn(myContext))
                {
                    view.findViewById<LinearLayout>(R.id.progressbar_layout).visibility = View.VISIBLE

                    // The helper decides from the scheme whether any earned voucher is still
                    // unredeemed, which shows the gift layout.
                    val hasNotYetRedeemedVoucher = EStampUICommonUtils().hasNotYetRedeemedVoucher(myScheme)

                    if(hasNotYetRedeemedVoucher){
                        view.findViewById<LinearLayout>(R.id.gift_available_to_redeem_layout).visibility = View.VISIBLE
                    }else
                    {
                        view.findViewById<LinearLayout>(R.id.gift_available_to_redeem_layout).visibility = View.GONE
                    }
                }else{
                    view.findViewById<LinearLayout>(R.id.progressbar_layout).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.gift_available_to_redeem_layout).visibility = View.GONE
                }



            }else{
                // Past schemes only dim the cover and hide the progress block; the campaign button
                // listener is not set here.
                view.findViewById<ImageView>(R.id.stampbook_cover_imageView).alpha = 0.5f
                view.findViewById<LinearLayout>(R.id.progress_layout).visibility= View.GONE
            }
        }

        companion object {
            private val PHOTO_KEY = "PHOTO"
        }

        /**
         * A click on the row itself only logs; navigation goes through the view_campaign button.
         */
        override fun onClick(v: View) {
            val context = itemView.context
            Log.d("RecyclerView", "CLICK!")
        }

    }
}
