/*
 * Hosts a WalletFragment and returns to its caller either a chosen card or, when the wallet has no
 * cards and no sessions, the current payment session. onCreate injects the two factories, builds a
 * WalletViewModel and a PayViewModel, and attaches the fragment. From then on the activity serves
 * as the fragment's listener, launching AddCreditCardActivity to add cards (request 929) or edit
 * them (request 626). Two LiveData observers and onResume decide when to finish: a card emitted by
 * WalletViewModel ends the activity with that card, and an empty card list with no sessions ends
 * it with the session value, if one is set.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.ResourceIds
import com.evtetec.wdpro.ResourceLayouts
import com.evtetec.wdpro.ResourceStrings
import com.evtetec.wdpro.payments.models.PaymentSession
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider
import com.evtetec.wdpro.paymentsui.fragments.WalletFragment
import com.evtetec.wdpro.paymentsui.model.PaymentCard
import com.evtetec.wdpro.paymentsui.viewmodel.PayViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PayViewModelFactory
import com.evtetec.wdpro.paymentsui.viewmodel.WalletViewModel
import com.evtetec.wdpro.commons.BaseActivity
import javax.inject.Inject

class DpayOpenWalletActivity : BaseActivity(), WalletFragment.Listener {

    companion object {
        /**
         * Serves as the request code when launching the add-card editor and as the result code set
         * by both finishWithPaymentCard and finishWithSession, so callers match results on 929
         * rather than RESULT_OK.
         */
        private const val REQUEST_CODE = 929
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var payViewModelFactory: PayViewModelFactory
    private lateinit var walletFrag: WalletFragment
    /**
     * Assigned only in onCreate's fresh-start branch; the callbacks and onResume depend on that
     * branch having run.
     */
    private lateinit var viewModel: WalletViewModel
    private lateinit var payViewModel:PayViewModel

    override fun onCompactModeChanged(compact: Boolean) {
    }

    override fun onEditCard(displayCard: PaymentCard) {
        // Sets selection to true when the card is primary or already selected, so the editor opens
        // with a primary card marked as selected; otherwise selection stays false.
        displayCard.selection.setSelected(displayCard.isPrimary || displayCard.selection.isSelected)
        val intent = AddCreditCardActivity.newIntentForCard(this@DpayOpenWalletActivity, displayCard, true)
        // Request code 626 differs from REQUEST_CODE, but onActivityResult handles both the same
        // way.
        startActivityForResult(intent, 626);
    }

    override fun onCardViewed(displayCard: PaymentCard) {
    }

    override fun onCardDismissed(displayCard: PaymentCard) {
    }

    override fun onRewardsCardPending(pendingNewRewardsCard: PaymentCard, title:String) {
    }

    override fun onWalletReady() {
    }

    override fun onEditSelectedCard() {
        // Reads only the current value; when PayViewModel holds no selected card, nothing is
        // launched.
        val eCard = payViewModel.selectedCardLiveData().value
        eCard?.let { card ->
            card.selection.setSelected(card.isPrimary || card.selection.isSelected)
            val intent = AddCreditCardActivity.newIntentForCard(this@DpayOpenWalletActivity, card, true)
            startActivityForResult(intent, 626);
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onTitleChanged(title: String) {
        setTitle(title)
    }

    override fun onAddCardClicked() {
        openAddCreditCard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every returned result, whatever the request or result code, including cancelled
        // adds and card edits.
        viewModel.onAddCardResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is discarded and a restored instance finishes at once, so the wallet is only
        // ever built on a fresh launch.
        super.onCreate(null)
        if (savedInstanceState != null) {
            finish()
        } else {
            setTitle(ResourceStrings.payment_wallet_section_header)
            setContentView(ResourceLayouts.activity_add_credit_card)
            (application as PaymentsComponentProvider)
                .component
                .inject(this)

            // The card details extra is read but not used here
            val cardDetails = intent.getSerializableExtra("cardDetails") as? PaymentCard

            // Injection above must come first, because both factories are lateinit and are read
            // here.
            viewModel = ViewModelProvider(this, viewModelFactory).get(WalletViewModel::class.java)
            payViewModel = ViewModelProvider(this, payViewModelFactory).get(PayViewModel::class.java)

            // The add-card layout's fragment container is made visible and then hosts the wallet
            // fragment.
            findViewById<FrameLayout>(ResourceIds.addCreditCardFragmentContainer).visibility = View.VISIBLE
            walletFrag = WalletFragment.newInstance()
            supportFragmentManager
                .beginTransaction()
                .add(findViewById<FrameLayout>(ResourceIds.addCreditCardFragmentContainer).id, walletFrag)
                .commit()
            viewModel.selectedCardLiveData().observe(this) { card ->
                finishWithPaymentCard(card as PaymentCard)
            }
            // Finishes only when all three conditions hold: the list is empty, getSessions() is
            // empty, and the session value is non-null. For example, an empty list alongside one
            // stored session keeps the wallet open.
            payViewModel.cardListLiveData().observe(this) { cards ->
                if(cards.isEmpty())
                    if(payViewModel.getSessions().isEmpty()){
                        payViewModel.sessionLiveData().value?.let{ session->
                            finishWithSession(session)
                        }
                    }
            }
        }
    }

    private fun openAddCreditCard() {
        viewModel.onAddCardRequested()
        // Launch card editor to add card
        val intent = AddCreditCardActivity.newIntent(this@DpayOpenWalletActivity)
        startActivityForResult(intent, REQUEST_CODE);
    }

    private fun finishWithPaymentCard(card: PaymentCard) {
        setResult(REQUEST_CODE, Intent().apply {
            putExtra("paymentCard", card)
        })
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Repeats the observer's empty-wallet check against the latest list on each resume, such
        // as after returning from the editor; a null list skips it.
        payViewModel.cardListLiveData().value?.let { cards ->
            if(cards.isEmpty())
                if(payViewModel.getSessions().isEmpty()){
                    payViewModel.sessionLiveData().value?.let{ session->
                        finishWithSession(session)
                    }
                }
        }
    }

    private fun finishWithSession(session: PaymentSession){
        setResult(REQUEST_CODE, Intent().apply {
            putExtra("session", session)
        })
        finish()
    }
}
