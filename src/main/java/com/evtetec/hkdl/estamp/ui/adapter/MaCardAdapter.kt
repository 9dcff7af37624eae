/*
 * Shows a list of Membership entries as card rows in a RecyclerView. onCreateViewHolder inflates
 * card_item into a Holder, and onBindViewHolder passes the entry at each position to
 * Holder.bindVoucher. bindVoucher fills the row: card face image, highlight colour for the
 * selected card, holder name, a description built by getCardDescription, and a dimmed look for
 * expired cards. Tapping the row saves that card's number as the user preference, starts the flow
 * intent chosen from the current activity's tag, and then calls onBackPressed.
 */
package com.evtetec.hkdl.estamp.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils
import com.evtetec.hkdl.estamp.ui.R
import com.evtetec.hkdl.estamp.ui.sample.inflate
import com.evtetec.hkdl.estamp.ui.utils.EStampUICommonUtils
import com.evtetec.hkdl.estamp.ui.utils.EStampUIFlowUtils
import com.evtetec.hkdlprofile.model.Cards
import com.evtetec.hkdlprofile.model.Membership

import java.util.ArrayList

/**
 * The adapter keeps a reference to the given list, so item count and binding follow whatever that
 * list holds when RecyclerView asks.
 */
class MaCardAdapter(private val membership : ArrayList<Membership>,private val userName : String) : RecyclerView.Adapter<MaCardAdapter.Holder>()  {

    override fun getItemCount(): Int {
        return membership.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindVoucher(membership[position], position,userName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = parent.inflate(R.layout.card_item, false)
        return Holder(view)
    }

    /**
     * The whole item view gets this Holder as its click listener in init, while the real row
     * action is attached to card_item_row_ly in bindVoucher.
     */
    class Holder(private val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val TAG = MaCardAdapter::class.java.simpleName
        /**
         * Both colour lists are read from the freshly inflated layout, before any bind changes
         * them, so an unselected row can be reset after a recycled view was highlighted.
         */
        private val defaultDesTextColors = view.findViewById<TextView>(R.id.ma_card_des_textView).textColors
        private val defaultNameTextColors = view.findViewById<TextView>(R.id.ma_card_name_textView).textColors

        init {
            view.setOnClickListener(this)
        }

        companion object {
            private val PHOTO_KEY = "PHOTO"
        }

        fun bindVoucher(membership: Membership,position: Int,userName : String) {

            Log.i(TAG,"bindVoucher: membership: P: $position "+" tier: "+membership.cards.tier.toString())
            var myContext = view.context

            val magicAccessCard = membership.magicAccessCard

            // Both branches set the visibility of both image views, so a recycled row never keeps
            // the other face visible. Only the face that matches the cardFace value is loaded.
            if(magicAccessCard.cardFace.contains("15thAnniversary")){

                EStampCommonUtils().picassoLoadUrl(magicAccessCard.cardFaceMappings.webIcon, view.findViewById(
                    R.id.ma_card_imageView_15th) as ImageView, view.context)

                view.findViewById<ImageView>(R.id.ma_card_imageView_15th).visibility = View.VISIBLE

                view.findViewById<ImageView>(R.id.ma_card_imageView).visibility = View.GONE

            }else{
                // load ma card

                EStampCommonUtils().picassoLoadUrl(magicAccessCard.cardFaceMappings.webIcon, view.findViewById(
                    R.id.ma_card_imageView) as ImageView, view.context)

                view.findViewById<ImageView>(R.id.ma_card_imageView_15th).visibility = View.GONE

                view.findViewById<ImageView>(R.id.ma_card_imageView).visibility = View.VISIBLE
            }


            // A row is blue only when its number equals the stored selected card number; otherwise
            // the cached default colours are restored.
            if (membership.number == EStampPreferenceUtils.getSelectCardNumber(myContext)) {
                view.findViewById<TextView>(R.id.ma_card_des_textView).setTextColor(myContext.resources.getColor(R.color.active_blue))
                view.findViewById<TextView>(R.id.ma_card_name_textView).setTextColor(myContext.resources.getColor(R.color.active_blue))
            } else {
                view.findViewById<TextView>(R.id.ma_card_des_textView).setTextColor(defaultDesTextColors)
                view.findViewById<TextView>(R.id.ma_card_name_textView).setTextColor(defaultNameTextColors)
            }

            // card expired date
            view.findViewById<TextView>(R.id.debug_expired_date).text = "magicAccessCard.cardFaceMappings"

            view.findViewById<TextView>(R.id.debug_expired_date).text = DateTimeUtils().parseValidUntilDateTime(magicAccessCard.validUntilDateTime)

            view.findViewById<TextView>(R.id.debug_expired_date).visibility = View.GONE

            // card user name
            val cardUserName = magicAccessCard.firstName+" "+magicAccessCard.lastName

            //if the card is the primary card

            if(membership.isPrimary){

                // Primary cards get a shorter limit of 20 because the primary suffix string is
                // appended after the name; other cards use 30.
                var name = EStampUICommonUtils().getEllipsizeWithLimitedText(cardUserName,20)
                
                view.findViewById<TextView>(R.id.ma_card_name_textView).text = name+view.context.resources.getString(R.string.ma_card_primary_text)
            }else{

                var name = EStampUICommonUtils().getEllipsizeWithLimitedText(cardUserName,30)

                view.findViewById<TextView>(R.id.ma_card_name_textView).text = name
            }

            // if the card isn't printed it should be masked
            var shouldMaskedAndDisable = !magicAccessCard.printed

            // Masking itself happens in getCardDescription through the flag; this branch only
            // logs.
            if(shouldMaskedAndDisable) {
                Log.i(TAG,"bindVoucher: card should be masked "+magicAccessCard.number)
            }
            
            view.findViewById<TextView>(R.id.ma_card_des_textView).text = getCardDescription(membership,view.context,shouldMaskedAndDisable).toString()

            // card expired date
            if (!membership.cards.isNotExpired && !shouldMaskedAndDisable) { // if card is expired and the card isn't masked
                //change layout to grey out the cell if expired
                view.findViewById<LinearLayout>(R.id.expired_layout).visibility = View.VISIBLE
                // The dimming to 0.3 applies to ma_card_imageView and the details layout. The
                // expired notice is set back to 1 so it stays fully readable. The row is greyed
                // only when the card is expired and also printed; a masked expired card shows
                // normally.
                view.findViewById<ImageView>(R.id.ma_card_imageView).alpha = 0.3F
                view.findViewById<LinearLayout>(R.id.card_details_layout).alpha = 0.3F
                view.findViewById<LinearLayout>(R.id.expired_layout).alpha = 1F
                view.findViewById<ImageView>(R.id.ma_card_imageView).isEnabled = false
                view.findViewById<LinearLayout>(R.id.card_item_row_ly).isEnabled = false               //make the row disabled

            } else {
                // Every property set in the expired branch is reset here, because views are
                // recycled. INVISIBLE keeps the notice's space in the layout, so rows keep the
                // same height.
                view.findViewById<LinearLayout>(R.id.expired_layout).visibility = View.INVISIBLE
                view.findViewById<ImageView>(R.id.ma_card_imageView).alpha = 1F
                view.findViewById<LinearLayout>(R.id.card_details_layout).alpha = 1F
                view.findViewById<ImageView>(R.id.ma_card_imageView).isEnabled = true
                view.findViewById<LinearLayout>(R.id.card_item_row_ly).isEnabled = true
            }

            //on row view for the cell is clicked
            view.findViewById<LinearLayout>(R.id.card_item_row_ly).setOnClickListener(object : View.OnClickListener {
                // The preference is written before the next screen starts, so that screen can read
                // the new selection. This needs myContext to unwrap to an Activity; otherwise
                // intent is null and the !! throws. onBackPressed runs even when getAppFlowIntent
                // returns null.
                override fun onClick(view: View) {

                    var intent = getActivity(myContext)?.intent
                    EStampCommonUtils.updateUserPreference(myContext, membership.number,true)
                    val tag = intent!!.getStringExtra("ACTIVITY_INTENT_TAG")

                    var intentMA = EStampUIFlowUtils().getAppFlowIntent(myContext,tag)

                      intentMA?.let {

                          it.putExtra("ACTIVITY_INTENT_TAG", "INTENT_TAG_SWITCH_ACCOUNT_ACTIVITY")

                          getActivity(myContext)?.startActivity(it);

                      }

                      getActivity(myContext)?.onBackPressed()
                }
            })

        }
        /**
         * Walks the baseContext chain recursively. For example, a ContextThemeWrapper around an
         * Activity returns that Activity, while an application context ends at a non-wrapper and
         * returns null.
         */
        fun getActivity(context: Context?): Activity? {
            if (context == null) {
                return null
            } else if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return getActivity(context.baseContext)
            }
            return null
        }
        /**
         * Return a decsription with given membership data.
         */
        fun getCardDescription(membership: Membership, context : Context?, shouldMaskedAndDisable : Boolean): String {
            var tier = membership.cards.tier.toString()
            // Tier and guest type are compared as strings. A value that matches no branch is kept
            // as its raw toString text. A matched value becomes an empty string when context is
            // null.
            var guestType = membership.cards.guestType.toString()

            if(tier == "GOLD" ){
              tier = context?.getString(R.string.gold)?:""
            }
            if(tier == "SILVER" ){
                tier = context?.getString(R.string.silver)?:""
            }
            if(tier == "PLATINUM" ){
                tier = context?.getString(R.string.platinum)?:""
            }

            // guest type description
            if(guestType == Cards.GuestType.SENIOR.toString()){
                guestType = context?.getString(R.string.senior)?:""
            }
            if(guestType == Cards.GuestType.ADULT.toString()){
                guestType = context?.getString(R.string.adult)?:""
            }

            if(guestType == Cards.GuestType.STUDENT.toString()){
                guestType = context?.getString(R.string.student)?:""
            }

            if(guestType == Cards.GuestType.CHILD.toString()){
                guestType = context?.getString(R.string.child)?:""
            }

            // required * mask for ma card number
            var cardNumberEndOfRange : Int = 5
            // The mask range is clamped to the number's length, so replaceRange stays within
            // bounds for short numbers.
            if (membership.number.length < 5) {
                cardNumberEndOfRange = membership.number.length
            }
            var cardNumberStartOfRange = 2
            if(membership.number.length < 2)
            {
                cardNumberStartOfRange = membership.number.length
            }

            // if the card is masked
            var cardNumber = ""
            // Characters from index 2 up to index 5 are replaced by three asterisks. For example,
            // 123456789 becomes 12***6789 and 123 becomes 12***. With one character, start and end
            // are both 1, so 7 becomes 7***, because an empty range inserts the asterisks.
            if(shouldMaskedAndDisable) {
                cardNumber = membership.number.replaceRange(
                    startIndex = cardNumberStartOfRange,
                    endIndex = cardNumberEndOfRange,
                    replacement = "***"
                )
            }else {
                cardNumber = membership.number
            }

            // The result is the number, a bar, the tier text, a dash and the guest type text. For
            // example, an unmasked gold adult card gives 123456789 | followed by the gold string,
            // a dash and the adult string.
            return cardNumber+ " | "+tier+" - "+guestType
        }

        // the whole item view only reads its context; row clicks are handled in bindVoucher
        override fun onClick(v: View) {
            itemView.context
        }
    }
}
