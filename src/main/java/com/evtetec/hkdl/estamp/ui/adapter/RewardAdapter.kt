/*
 * Shows a list of Reward items in a RecyclerView. Each row shows the reward's name, required stamp
 * count and image, plus either a use-voucher pill button or a remaining-stamps text. The adapter
 * only reports the list size and hands each Reward to VoucherHolder.bindVoucher. bindVoucher fills
 * the row and then calls setupDialog to build a detail dialog that opens when the reward name is
 * tapped. setupDialog passes the dialog's own content view to setupTCDialog, so the terms text
 * inside the detail dialog gets its click handler. The row pill and the dialog's primary button
 * both start the voucher list screen.
 */
package com.evtetec.hkdl.estamp.ui.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils
import com.evtetec.hkdl.estamp.ui.R
import com.evtetec.hkdl.estamp.ui.activity.EStampFoundationBaseActivity
import com.evtetec.hkdl.estamp.ui.activity.VoucherListTabActivity
import com.evtetec.hkdl.estamp.ui.estampDataModel.Reward
import com.evtetec.hkdl.estamp.ui.sample.inflate
import com.evtetec.hkdl.estamp.ui.sample.MyPillButton
import com.evtetec.hkdlprofile.HKDLProfileWebServices
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * Keeps the reward list and the context that is passed to every bind, so that context is the one
 * used for starting activities and building dialogs.
 */
class RewardAdapter(private val reward: ArrayList<Reward>, val context: Context) : RecyclerView.Adapter<RewardAdapter.VoucherHolder>() {
    override fun getItemCount(): Int {
        return reward.size
    }


    override fun onBindViewHolder(holder: VoucherHolder, position: Int) {
        // The whole row setup, including building a new detail dialog, runs on every bind, so each
        // recycled row is rebuilt from its current Reward.
        holder.bindVoucher(reward[position],context)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherHolder {
        val inflatedView = parent.inflate(R.layout.reward_item, false)

        return VoucherHolder(inflatedView)
    }
    /**
     * One row view, reused by RecyclerView for different rewards, so state kept in its fields
     * carries over between binds.
     */
    class VoucherHolder(private val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val TAG = VoucherHolder::class.java.simpleName
        private var reward: Reward? = null
        /**
         * Stays null until the first bind of a reward that is not entitled. After that it holds
         * the description text as it was in the layout.
         */
        private var descriptionTemplate: String? = null

        init {
            // Routes taps on the whole row to onClick.
            view.setOnClickListener(this)

        }

        /**
         * Builds a new Dialog for this reward on each call. It is only shown when the row's reward
         * name text is tapped, and each call replaces that listener.
         */
        private fun setupDialog(view: View,context: Context, reward: Reward){
            var customDialog = Dialog(context)

            var ds = DateTimeUtils()
            val v1 = LayoutInflater.from(context).inflate(R.layout.voucher_details_pop_up, null)
            customDialog.setContentView(v1)
            var rewardNameTextView = customDialog.findViewById<TextView>(R.id.rewardName_textView)
            var expireTextView = customDialog.findViewById<TextView>(R.id.expire_date)
            var rewardDetailTextView = customDialog.findViewById<TextView>(R.id.reward_description)
            var tncTextView = customDialog.findViewById<TextView>(R.id.terms_conditions_textView)
            var detailImageView = customDialog.findViewById<ImageView>(R.id.reward_ImageView)
            var primaryDefaultButton : MyPillButton = customDialog.findViewById<View>(R.id.primary_default_button) as MyPillButton
            var pill_button_close : MyPillButton = customDialog.findViewById<View>(R.id.pill_button_close) as MyPillButton
            var isLogin = HKDLProfileWebServices.isLoggedIn(context)


            if (isLogin) {
                if(reward.isEntitled){
                    primaryDefaultButton.visibility = View.VISIBLE;
                }
                else{
                    primaryDefaultButton.visibility = View.VISIBLE;
                }
            } else {
                primaryDefaultButton.visibility = View.VISIBLE;
            }

            rewardNameTextView.text = (reward.rewardName)
            try{

                Picasso.get().load(reward.milestonesVisual).noFade().placeholder(R.drawable.card_placeholder).into(detailImageView)

            }
            catch (ex: Exception) {
                var msg = "setupDialog: "+ex.message
            }

            // An empty expiry date hides the line with INVISIBLE, so the layout keeps its space.
            if(reward.validity.until.isEmpty()){
                expireTextView.visibility = View.INVISIBLE

            }else{
                // Joins the valid_until string with the date formatted by DateTimeUtils, separated
                // by one space.
                expireTextView.text = view.context.resources.getString(R.string.valid_until)+ " "+ ds.formatRawDateTime_MMMDDYYYY_TYPE2(reward.validity.until)
                var msg = "setupDialog: view.context.resources.getString(R.string.valid_until): "+view.context.resources.getString(R.string.valid_until)
                expireTextView.visibility = View.VISIBLE

            }
            // The terms link is visible only when the user is logged in and the reward is
            // entitled.
            if(HKDLProfileWebServices.isLoggedIn(view.context)){
                if(reward.isEntitled){
                    tncTextView.visibility = View.VISIBLE

                }else{
                    tncTextView.visibility = View.INVISIBLE
                }
            }else{
                tncTextView.visibility = View.INVISIBLE

            }

            rewardDetailTextView.text = Html.fromHtml(reward.description)

            // Runs after the login and entitlement checks, so empty terms hide the link even for
            // an entitled, logged-in user.
            if(reward.termsAndConditions.isEmpty()){
                tncTextView.visibility = View.INVISIBLE
            }
            // Receives the detail dialog's content view, not the row, so the terms click listener
            // is attached inside this dialog.
            setupTCDialog(v1,context,reward.termsAndConditions)

            primaryDefaultButton.setDefaultTextColor(Color.WHITE)
            primaryDefaultButton.setBorderColor(context.resources.getColor(R.color.primary_button_default_bkg))
            primaryDefaultButton.setFillColor(context.resources.getColor(R.color.primary_focused_bkg))
            primaryDefaultButton.setBorderFillStyle()

            // Opens the voucher list screen, then closes the dialog.
            primaryDefaultButton.setOnClickListener {
                val intent = VoucherListTabActivity.createIntent(context, null)
                context.startActivity(intent)

                customDialog.dismiss()
            }

            pill_button_close.setBorderOutlineStyle()
            pill_button_close.setOnClickListener {
                customDialog.dismiss()
            }

            view.findViewById<TextView>(R.id.reward_name_textView).setOnClickListener {
                if(customDialog!= null){
                    customDialog.show()
                }else{
                    val tag = TAG
                }
            }
        }

        /**
         * Builds the terms dialog and loads the terms into its WebView when they are a URL. It
         * also makes the terms text in the given view open the terms through
         * HKDLProfileWebServices.
         */
        private fun setupTCDialog(view: View,context: Context, tnc: String){
            var customDialog = Dialog(context)
            customDialog.setContentView(R.layout.tnc_pop_up)

            var tncTextView = customDialog.findViewById<TextView>(R.id.tnc_textView)
            var webView = customDialog.findViewById<WebView>(R.id.tnc_webView)
            var closeImageButton = customDialog.findViewById<ImageButton>(R.id.close_imageButton)
            var pill_button_close : MyPillButton = customDialog.findViewById<View>(R.id.pill_button_close) as MyPillButton

            var msg = "setupTCDialog: tnc: "+tnc
            tncTextView.text = Html.fromHtml(tnc)
            // The HTML-rendered text is set but kept hidden, and the WebView carries the content.
            tncTextView.visibility = View.INVISIBLE

            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true



            // Set WebViewClient to handle page loading events
            webView.webViewClient = object : WebViewClient() {
                // Loads every link in this same WebView and returns true so the host app, rather
                // than the system, handles navigation.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Load the URL within the WebView
                    view.loadUrl(url)
                    // Return true to indicate that the host application has handled the URL
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                }

            }

            if(tnc.startsWith("http")){
                webView.loadUrl(tnc)

            }


            closeImageButton.setOnClickListener {
                customDialog.dismiss()
            }

            pill_button_close.setBorderOutlineStyle()
            pill_button_close.setOnClickListener {
                customDialog.dismiss()
            }

            view.findViewById<TextView>(R.id.terms_conditions_textView).setOnClickListener {

                var loadMsg = "setupTCDialog: reward detail load url "+tnc
                // The cast requires the context passed to the adapter to be an Activity, otherwise
                // this tap throws ClassCastException.
                val hkdlProfileOpenLink = HKDLProfileWebServices.getIntentForCustomURL(context as Activity, tnc, true, "")
                hkdlProfileOpenLink.putExtra("ENTRY", "CUSTOM_ENTRY")
                context.startActivity(hkdlProfileOpenLink)

            }

        }
        /**
         * Fills texts, styles and wires the pill, loads the image, then chooses the pill or the
         * description by entitlement. It builds the detail dialog last.
         */
        fun bindVoucher(myReward:Reward, myContext:Context){
            this.reward =myReward
            val r = view.findViewById<View>(R.id.reward_name_textView) as TextView

            r.text = myReward.rewardName
            val s_r = view.findViewById<View>(R.id.stampRequired_textView) as TextView

            s_r.text = myReward.numberOfStampRequired

            view.findViewById<MyPillButton>(R.id.voucher_pillButton).setDefaultTextColor(Color.WHITE)
            view.findViewById<MyPillButton>(R.id.voucher_pillButton).setBorderColor(view.context.resources.getColor(R.color.primary_button_default_bkg))
            view.findViewById<MyPillButton>(R.id.voucher_pillButton).setFillColor(view.context.resources.getColor(R.color.primary_focused_bkg))
            view.findViewById<MyPillButton>(R.id.voucher_pillButton).setBorderFillStyle()

            // The cast below requires the row's context to be an EStampFoundationBaseActivity. The
            // tap records a "UseVoucher" action under the reward name after starting the voucher
            // list.
            view.findViewById<MyPillButton>(R.id.voucher_pillButton).setOnClickListener {
                run {

                    val intent = VoucherListTabActivity.createIntent(myContext, null)
                    view.context.startActivity(intent)

                    (view.context as EStampFoundationBaseActivity).estampUIAnalyticsTracker.trackAction(myReward.rewardName, "UseVoucher");

                }
            }

            var keyVisual = myReward.milestonesDetailListVisual
            // An empty visual URL skips the Picasso load entirely, so no placeholder is set
            // either.
            if(keyVisual.isNotEmpty()){
                var msg = "keyVisual "+keyVisual

                try{
                    Picasso.get().load(keyVisual).noFade().placeholder(R.drawable.card_placeholder).into(view.findViewById<ImageView>(R.id.reward_ImageView))

                }catch (ex:Exception){
                    var errorMsg = "bindVoucher: "+ex.message
                }
            }

            var descriptionTextView = view.findViewById<TextView>(R.id.rewardDescription_textView)
            // Entitled rewards show the use pill and hide the description. Others hide the pill
            // and show how many stamps remain.
            if(myReward.isEntitled){
                val pillButton = view.findViewById<MyPillButton>(R.id.voucher_pillButton)

                pillButton.visibility = View.VISIBLE
                descriptionTextView.visibility = View.GONE

            }else{
                val pillButton = view.findViewById<MyPillButton>(R.id.voucher_pillButton)

                pillButton.visibility = View.GONE

                // Fills the remaining stamp count into the "numberOf" placeholder in the text
                // the description view held before its first fill, kept for later binds.
                var rewardDescription = descriptionTemplate ?: descriptionTextView.text.toString().also { descriptionTemplate = it }
                // The match is case-sensitive. For example, the template "Collect numberOf more"
                // with numberOfStampRemained "3" becomes "Collect 3 more".
                rewardDescription = rewardDescription.replace("numberOf", myReward.numberOfStampRemained,false);
                descriptionTextView.text = rewardDescription


                // The count must parse as an Int, otherwise toInt throws NumberFormatException.
                // For example, "0" hides the description and "2" shows it.
                if(myReward.numberOfStampRemained.toInt() < 1){
                    var msg = "bindVoucher: myReward.numberOfStampRemained: "+myReward.numberOfStampRemained


                    descriptionTextView.visibility= View.GONE
                }else{
                    descriptionTextView.visibility= View.VISIBLE

                }
            }
            setupDialog(view,myContext,myReward)
        }
        override fun onClick(v: View) {


        }

    }
}
