/*
 * Hosts the add-card or edit-card fragment and turns what the fragment produces into a result for
 * the calling screen. The two companion factories put the extras that onCreate reads to set edit
 * mode, the wallet flag and the card being edited. onCreate injects the factories, builds both
 * view models, sets the title, starts the card in AddCardViewModel from PayViewModel's user
 * content and adds the fragment. It then watches the view models: a saved card goes to
 * onTempCardChanged, which returns the card at once or first saves it or updates the wallet.
 * Results use code 626, or 1971 for a removed card.
 */
package com.evtetec.wdpro.paymentsui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.R
import com.evtetec.wdpro.payments.models.CardList
import com.evtetec.wdpro.payments.models.FraudParameter
import com.evtetec.wdpro.paymentsui.constants.ScreenEvent
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider
import com.evtetec.wdpro.paymentsui.fragments.AddCardFragment
import com.evtetec.wdpro.paymentsui.model.CardItem
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardDateUtils
import com.evtetec.wdpro.paymentsui.utils.EventObserver
import com.evtetec.wdpro.paymentsui.utils.PaymentsConfig
import com.evtetec.wdpro.paymentsui.viewmodel.AddCardViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PayViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PayViewModelFactory
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.widget.Loader
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddCreditCardActivity : BaseActivity(), AddCardFragment.Listener {

    /**
     * Used both as the banner's tag in the fragment manager and as the tag passed to
     * Banner.Builder; errorBannerTag exposes it.
     */
    private val ERROR_BANNER_TAG: String = "WalletUpdate"
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var payViewModelFactory: PayViewModelFactory
    private lateinit var payViewModel: PayViewModel
    private lateinit var viewModel: AddCardViewModel
    /**
     * Read from the intent in onCreate; onTempCardChanged uses it to choose between returning the
     * card as-is and normalizing then saving it.
     */
    private var fromWallet = false
    /**
     * Set only on the wallet-save path, just before updateWalletViewModel reads it; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var tempCard: DisplayCard

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, AddCreditCardActivity::class.java)
            intent.putExtra("navigateFromWallet", true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        @JvmStatic
        fun createEditIntent(context: Context, card: DisplayCard, fromWallet: Boolean): Intent {
            val intent = Intent(context, AddCreditCardActivity::class.java)
            intent.putExtra("cardDetails", card)
            intent.putExtra("editMode", true)
            intent.putExtra("navigateFromWallet", fromWallet)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not passed to super, and a recreated instance finishes at once instead of
        // rebuilding the screen.
        super.onCreate(null)
        if (savedInstanceState != null) {
            finish()
        } else {
            // Kept so plain add mode, where the title is not replaced, can still set a matching
            // content description.
            val defaultTitle = R.string.payment_add_header
            setTitle(defaultTitle)
            setContentView(R.layout.activity_add_credit_card)
            (application as PaymentsComponentProvider).getPaymentsComponent()
                .inject(this)
            viewModel = ViewModelProvider(this, viewModelFactory)
                .get(AddCardViewModel::class.java)
            payViewModel = ViewModelProvider(this, payViewModelFactory)
                .get(PayViewModel::class.java)
            viewModel.setEditMode(intent.getBooleanExtra("editMode", false))
            fromWallet = intent.getBooleanExtra("navigateFromWallet", false)
            // Edit mode takes precedence: createEditIntent with fromWallet true still shows the
            // edit header.
            if (viewModel.isEditMode()) {
                setTitle(R.string.payment_edit_header)
                setContentDescription(getString(R.string.payment_edit_header))
            } else if (fromWallet) {
                setTitle(R.string.payment_add_payment_header)
                setContentDescription(getString(R.string.payment_add_payment_header))
            } else {
                setContentDescription(getString(defaultTitle))
            }
            // Read once, synchronously; if it is null, no card is started and no fragment is
            // added, but the observers below are still registered.
            val guestAndXidEntry = payViewModel.getUserContent().value
            if (intent.hasExtra("cardDetails")) {
                if (guestAndXidEntry != null) {
                    viewModel.initEditCard(guestAndXidEntry.user, guestAndXidEntry.content, intent
                        .getSerializableExtra("cardDetails") as DisplayCard)
                }
            } else if (guestAndXidEntry != null) {
                viewModel.initNewCard(guestAndXidEntry.user, guestAndXidEntry.content)
            }
            // The save toggle is shown if either profile saving or wallet saving is enabled in the
            // config.
            viewModel.setSaveToWalletVisible(PaymentsConfig.getConfig().isProfileSaveEnabled() || PaymentsConfig.getConfig().isWalletSaveEnabled())
            if (guestAndXidEntry != null) {
                viewModel.setSupportedCardTypes(PaymentsConfig.getConfig().getSupportedCardTypes())
                val fragment = AddCardFragment(guestAndXidEntry)
                findViewById<FrameLayout>(R.id.addCreditCardFragmentContainer).visibility =
                    View.VISIBLE
                // commitNow adds the fragment synchronously, so it is attached before the
                // observers below are registered.
                supportFragmentManager.beginTransaction()
                    .add(findViewById<FrameLayout>(R.id.addCreditCardFragmentContainer)
                        .id, fragment)
                    .commitNow()
            }
            viewModel.getSavedCard().observe(this, { onTempCardChanged(it) })
            // A card-saved event and a wallet-updated event both end the screen with 626 and an
            // empty intent.
            payViewModel.getCardSavedEvent().observe(this, EventObserver { _: Unit -> finishWithDefaultResult() })
            payViewModel.getErrorEvent().observe(this, EventObserver { error: Throwable ->
                Banner.show(Banner.Builder(
                        error.message, errorBannerTag, this)
                    .setAsError()
                    .build(), supportFragmentManager,
                    errorBannerTag)
            })
            payViewModel.getWalletUpdatedEvent().observe(this, EventObserver { _: Unit -> finishWithDefaultResult() })
            // The loader and the fragment container swap places: true shows the loader and hides
            // the form, false does the reverse.
            payViewModel.getWalletUpdating().observe(this, { updatingWallet: Boolean ->
                val loader = findViewById<Loader>(R.id.walletUpdateLoader)
                loader.visibility = if (updatingWallet) {
                    findViewById<FrameLayout>(R.id.addCreditCardFragmentContainer).visibility =
                        View.GONE
                    View.VISIBLE
                } else {
                    findViewById<FrameLayout>(R.id.addCreditCardFragmentContainer).visibility =
                        View.VISIBLE
                    View.GONE
                }
            })
        }
    }

    /**
     * A null card is ignored. Outside the wallet flow the card is returned unchanged. In the
     * wallet flow the expiry is reformatted with its slashes removed (for example "12/27" becomes
     * "1227"), and the nickname and holder name are copied into details. Then either the wallet
     * update starts and the screen stays open until the wallet-updated event, or the card is saved
     * and returned at once.
     */
    private fun onTempCardChanged(tempCard: DisplayCard?) {
        if (fromWallet) {
            if (tempCard != null) {
                tempCard.details
                    .setExprDate(CardDateUtils.formatExpirationDate(tempCard.details.exprDate)
                        .replace("/", ""))
                tempCard.details
                    .setNickname(tempCard.nickname)
                tempCard.details
                    .setHolderName(tempCard.holderName)
                if (tempCard.isSaveToWallet) {
                    if (PaymentsConfig.getConfig().isWalletSaveEnabled()) {
                        tempCard.details
                            .setSaveToWallet(true)
                        // The field must be assigned before the fraud collection starts, because
                        // its callback reads it.
                        this.tempCard = tempCard
                        if (PaymentsConfig.getConfig().isFraudCheckEnabled()) {
                            // Fraud parameters are collected first and then handed to updateWalletViewModel
                            val scope = this.lifecycleScope
                            // Collection runs in a coroutine on lifecycleScope, starting from an
                            // empty parameter array; when it finishes it hands the parameters to
                            // updateWalletViewModel.
                            scope.launch {
                                PaymentsConfig.collectFraudParameters(
                                    lifecycleScope,
                                    payViewModel.getSessionId(),
                                    ::updateWalletViewModel,
                                    arrayOfNulls(0)
                                )
                            }
                        } else {
                            // With the fraud check disabled, the wallet update gets an empty
                            // parameter array.
                            updateWalletViewModel(arrayOfNulls(0))
                        }
                        return
                    }
                }
                // Reached when saving to the wallet was not requested or wallet saving is
                // disabled; the screen finishes right after the call and does not wait for a
                // card-saved event.
                payViewModel.saveCard(tempCard, true, true)
                finishWithCard(tempCard)
            }
        } else if (tempCard != null) {
            finishWithCard(tempCard)
        }
    }

    /**
     * A removal from the fragment is the only path that returns code 1971.
     */
    override fun onCardRemoved(removed: DisplayCard) {
        finishWithUpdatedCard(removed)
    }

    private fun finishWithCard(card: DisplayCard) {
        val returnIntent = Intent()
        returnIntent.putExtra("paymentCard", card)
        // Also used by finishWithDefaultResult, so callers can tell a returned card from a default
        // result only by the paymentCard extra.
        setResult(626, returnIntent)
        finish()
    }

    private fun finishWithUpdatedCard(card: DisplayCard) {
        val returnIntent = Intent()
        returnIntent.putExtra("paymentCard", card)
        setResult(1971, returnIntent)
        finish()
    }

    private fun finishWithDefaultResult() {
        setResult(626, Intent())
        finish()
    }

    val errorBannerTag: String
        get() = ERROR_BANNER_TAG

    /**
     * The remaining Listener callbacks are deliberately empty here.
     */
    override fun onLoaded(loaded: Boolean, error: Throwable?) {}
    override fun onProcessed(
        processed: Boolean,
        cards: CardList?,
        error: Throwable?,
        canRetry: Boolean
    ) {
    }

    override fun onAnalyticsEvent(
        event: ScreenEvent,
        contextMap: Map<String, String>
    ) {
    }

    override fun onDisplayCardSelected(displayCard: DisplayCard?) {}
    override fun onCardsLoaded(ready: Boolean, cards: List<CardItem>?) {}

    /**
     * The array is spread into the vararg parameter; the second argument is always null and the
     * channel id comes from PaymentsConfig.
     */
    private fun updateWalletViewModel(newParameters: Array<FraudParameter?>) {
        payViewModel.updateWallet(tempCard, null, PaymentsConfig.getChannelId(), *newParameters)
    }
}
