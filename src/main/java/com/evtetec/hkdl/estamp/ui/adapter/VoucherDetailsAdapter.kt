/*
 * Shows a list of entitlements as voucher rows in a RecyclerView, where every row also draws one
 * shared QR code and a countdown until that code's good-before time. The adapter holds the
 * entitlement list plus the current QR data and loading flag, and updateData swaps the last two
 * and rebinds every row. Each VoucherHolder keeps its running timer so that a rebind cancels the
 * old countdown before it starts a new one. When a countdown ends, the row asks the hosting
 * VoucherDetailsActivity to call its API again, so the hosting activity must be of that type and
 * also an EStampFoundationBaseActivity.
 */
package com.evtetec.hkdl.estamp.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement
import com.evtetec.hkdl.estamp.services.model.entitlement.QRCodeDataObj
import com.evtetec.hkdl.estamp.services.utils.Constants
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils
import com.evtetec.hkdl.estamp.ui.R
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity
import com.evtetec.hkdl.estamp.ui.activity.VoucherDetailsActivity
import com.evtetec.hkdl.estamp.ui.sample.MyPillButton
import com.evtetec.hkdl.estamp.ui.sample.inflate
import com.evtetec.hkdlprofile.HKDLProfileWebServices
import com.evtetec.wdpro.support.widget.Loader

import java.util.Date
import java.util.concurrent.TimeUnit

class VoucherDetailsAdapter(
    ent: ArrayList<Entitlement>,
    qrCodeValue: QRCodeDataObj,
    isLoading: Boolean
) : RecyclerView.Adapter<VoucherDetailsAdapter.VoucherHolder>() {
    /**
     * Row source list; getItemCount and onBindViewHolder index into it directly, so its size sets
     * the row count.
     */
    private val ent: ArrayList<Entitlement>
    var qrCodeIdentity = QRCodeDataObj()
    /**
     * Starts as true and is then set from the constructor flag in init; while true, rows show the
     * loader instead of a running countdown.
     */
    var loading  = true
    var timeRemains = true


    init {
        this.ent = ent

        loading = isLoading
        timeRemains = isLoading
    }

    override fun getItemCount(): Int {
        return ent.size
    }

    /**
     * Replaces the QR data and loading flag shared by all rows, then rebinds every visible row,
     * which restarts each row's countdown from the new good-before time.
     */
    fun updateData(qrCodeValue: QRCodeDataObj, isLoading: Boolean) {
        qrCodeIdentity = qrCodeValue
        loading = isLoading
        this.notifyDataSetChanged()
    }

    /**
     * Every row gets the same qrCodeIdentity and loading flag; only the entitlement differs by
     * position.
     */
    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        holder.bindVoucher(ent[position], qrCodeIdentity, loading)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherHolder {
        val inflatedView = parent.inflate(R.layout.voucher_details_row, false)
        return VoucherHolder(inflatedView)
    }

    class VoucherHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener  {
        private val TAG: String = VoucherHolder::class.java.simpleName
        private val view: View = view
        private var ent: Entitlement? = null
        /**
         * Kept across binds so a recycled or rebound row can cancel its previous countdown;
         * otherwise two timers could write to the same counter text and both fire onFinish.
         */
        private var countDownTimer: CountDownTimer? = null

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val context = itemView.context
        }

        /**
         * Builds a terms dialog with the HTML-rendered terms text, two dismiss buttons and a
         * WebView, then wires the row's terms label so a tap logs an analytics action and opens
         * the terms through HKDLProfileWebServices.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private fun setupTNC_Dialog(rowView: View, context: Context, ent: Entitlement) {

            val tncDialog: Dialog
            val tnc = ent.termsAndConditions
            tncDialog = Dialog(context)
            tncDialog.setContentView(R.layout.tnc_pop_up)
            val tncTextView = tncDialog.findViewById(R.id.tnc_textView) as TextView
            val tncCloseButton = tncDialog.findViewById(R.id.close_imageButton) as ImageButton
            val tncShowMoreButton = tncDialog.findViewById(R.id.pill_button_close) as MyPillButton
            val tncWebView = tncDialog.findViewById(R.id.tnc_webView) as WebView

            tncTextView.text = Html.fromHtml(ent.termsAndConditions)
            tncCloseButton.setOnClickListener { tncDialog.dismiss() }
            tncShowMoreButton.setBorderOutlineStyle()
            tncShowMoreButton.setOnClickListener{ tncDialog.dismiss()}

            val webSettings = tncWebView.settings
            webSettings.javaScriptEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true


            // Returning true after loading the URL itself keeps followed links inside this WebView
            // instead of handing them to another app.
            tncWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {}
            }

            // Substring test anywhere in the text, so the WebView loads the terms string as a URL
            // only when it contains "http" somewhere; otherwise it stays empty and the TextView
            // carries the terms.
            if (tnc.contains("http")) {
                tncWebView.loadUrl(tnc)
            }

            // The row layout must contain this view; the !! below throws if it is absent.
            val tncTextView2 = rowView.findViewById(R.id.terms_conditions_textView) as TextView?
            tncTextView2!!.setOnClickListener {
                val loadTHMLIntent: Intent

                // The row's context must be an EStampFoundationBaseActivity, or the cast throws
                // when the label is tapped.
                val appcontxt = rowView.context as EStampFoundationBaseActivity
                appcontxt.getEstampUIAnalyticsTracker().trackAction("MyVoucher", "Terms&Conditions")

                // The ENTRY extra is added after the intent is built, then started from the passed
                // context cast to Activity.
                loadTHMLIntent = HKDLProfileWebServices.getIntentForLoadHTMLWeb(context as Activity, tnc, true, "")
                loadTHMLIntent.putExtra("ENTRY", "HKDL_LOAD_HTML_WEB_ENTRY")
                context.startActivity(loadTHMLIntent)
            }

        }

        @SuppressLint("SetTextI18n")
        fun bindVoucher(ent: Entitlement, qrCodeDataObj: QRCodeDataObj, loading: Boolean) {

            // Compares by name, so the first bind (no previous entitlement) counts as new, while a
            // rebind from updateData with the same entitlement does not repeat the state tracking
            // below.
            val isNewEntitlement = this.ent?.name != ent.name
            this.ent = ent

            // Milliseconds left until the QR data's good-before time; it becomes the countdown's
            // total length, ticking every Constants.CounterInterval.
            val timeRemains = DateTimeUtils().timeRemains(qrCodeDataObj.goodBeforeDateTime.toString())

            // views mapping

            val voucherCoverImageView = view.findViewById(R.id.voucher_cover_imageView) as ImageView?
            val entitlementTitleTextView = view.findViewById(R.id.title_header) as TextView
            val statusTextView = view.findViewById(R.id.expire_date) as TextView
            val descriptionTextView = view.findViewById(R.id.voucher_des_textView) as TextView


            //update views with data

            entitlementTitleTextView!!.text = ent.name
            val appcontxt = view.context as EStampFoundationBaseActivity
            // This runs only when the row shows a different entitlement than its previous bind.
            if (isNewEntitlement) {
                appcontxt.getEstampUIAnalyticsTracker().trackStateWithSTEM("content/stampbook/${ent.name}/details")
            }

            statusTextView!!.text = ent.entitlementStatusDescription
            descriptionTextView!!.text = Html.fromHtml(ent.description)
            setupTNC_Dialog(view, view.context, ent)


            EStampCommonUtils().picassoLoadUrl(ent.listVisual1x, voucherCoverImageView, view.context)
            // Draws the shared QR value into the small QR image of this row.
            EStampCommonUtils().loadQRCodeIntoView_600(qrCodeDataObj.value, view.findViewById(R.id.qrCode_imageView_small))

            // Stops the countdown from the previous bind before this bind replaces it.
            countDownTimer?.cancel()
            val timer = object : CountDownTimer(timeRemains, Constants.CounterInterval) {
                // Fires only if the counter view still exists, then asks the hosting activity for
                // fresh data; the cast fails unless the host is a VoucherDetailsActivity.
                override fun onFinish() {
                    val counterTextView = view.findViewById(R.id.counter_textView) as TextView?
                    if (counterTextView != null) {
                        (view.context as VoucherDetailsActivity).callApi()
                    }
                }
                // Shows whole minutes and the leftover seconds, e.g. 125000 ms gives 2 minutes and
                // 125 − 120 = 5 seconds, shown as "02 min, 05 sec".
                override fun onTick(millisUntilFinished: Long) {
                    val date: Date?
                    date = Date()
                    date.setTime(millisUntilFinished)
                    val counterTextView = view.findViewById(R.id.counter_textView) as TextView?
                    if (counterTextView != null) {
                        (view.findViewById(R.id.counter_textView) as TextView?)!!.text = String.format(
                            "%02d min, %02d sec",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                        )
                    }
                }
            }

            countDownTimer = timer

            // While loading, the loader replaces the counter and this new timer is never started;
            // otherwise the counter is shown and counting begins.
            if (loading == true) {
                (view.findViewById(R.id.native_loader_200) as Loader).setVisibility(View.VISIBLE)
                timer.cancel()
                (view.findViewById(R.id.counter_textView) as TextView).setVisibility(View.GONE)
                (view.findViewById(R.id.counter_remaining) as TextView).setVisibility(View.GONE)
            } else {
                (view.findViewById(R.id.native_loader_200) as Loader).setVisibility(View.GONE)
                (view.findViewById(R.id.counter_textView) as TextView).setVisibility(View.VISIBLE)
                (view.findViewById(R.id.counter_remaining) as TextView).setVisibility(View.VISIBLE)
                timer.start()
            }


            // Runs after the timer may have started above, so when the fan-ID check fails, the
            // cancel below stops it and the row shows the present-card text instead of the QR
            // code, logo and counter.
            if (!EStampCommonUtils().isUsingDisneyFanId(view.context)) {
                (view.findViewById(R.id.present_card_textView_small) as TextView).setVisibility(View.VISIBLE)
                (view.findViewById(R.id.qrCode_imageView_small) as ImageView).setVisibility(View.GONE)
                (view.findViewById(R.id.counter_textView) as TextView).setVisibility(View.GONE)
                (view.findViewById(R.id.middle_logo_qrCode_ImageView_small) as ImageView).setVisibility(View.GONE)
                (view.findViewById(R.id.counter_remaining) as TextView).setVisibility(View.GONE)
                timer.cancel()
            } else {
                (view.findViewById(R.id.present_card_textView_small) as TextView).setVisibility(View.GONE)
            }

            (view.findViewById(R.id.goodBeforeDateTime_textView) as TextView).setVisibility(View.GONE)
            (view.findViewById(R.id.goodBeforeDateTime_textView) as TextView)!!.text = "\n goodBeforeDateTime: " + " formatted: " + DateTimeUtils().formatRawDateTime_MMMDD_TO_mmss(qrCodeDataObj.goodBeforeDateTime)

        }



        companion object {
            private val PHOTO_KEY = "PHOTO"
        }
    }
}
