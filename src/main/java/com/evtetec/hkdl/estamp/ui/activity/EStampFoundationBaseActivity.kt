/*
 * Base activity shared by the e-stamp screens. On create it injects dependencies, binds the common
 * views, copies the injected profile environment into preferences and can show a card-expired
 * dialog that the launching intent asks for. The toolbar avatar is redrawn each time the options
 * menu is rebuilt, and onResume, onPause, hideLoadingBar and postApiCall all trigger a rebuild
 * through invalidateOptionsMenu. Loading state is tied to a 60-second countdown: showing the
 * loader starts it, hiding the loader cancels it, and if it runs out while the loader is still
 * visible an error dialog is shown.
 */
package com.evtetec.hkdl.estamp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.evtetec.hkdl.estamp.services.model.estamp.EStamp
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils
import com.evtetec.hkdl.estamp.ui.R
import com.evtetec.hkdl.estamp.ui.analytics.EStampUIAnalyticsTracker
import com.evtetec.hkdl.estamp.ui.di.HKDLEStampUIComponentProvider
import com.evtetec.hkdl.estamp.ui.utils.DialogUtils
import com.evtetec.hkdlprofile.HKDLProfileWebServices
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment
import com.evtetec.hkdlprofile.model.HKDLProfileEnvironmentData
import com.evtetec.hkdlprofile.utils.HKDLPreferenceUtils
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.support.widget.Loader
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrDisneyContainer

import shared.platform.core.network.reachability.ReachabilityMonitor
import shared.platform.core.ui.activities.BaseActivity

import javax.inject.Inject

@Suppress("EmptyMethod", "OverridingDeprecatedMember")
open class EStampFoundationBaseActivity : BaseActivity() {

    val TAG: String = EStampFoundationBaseActivity::class.java.simpleName

    private var myDebugTextView: TextView? = null
    /**
     * Sent as the "ACTIVITY_INTENT_TAG" extra whenever the account-switching screen is opened. It
     * stays empty unless a subclass assigns it.
     */
    var currentActivityName: String = ""

    lateinit var myActivity: Activity
    lateinit var myBottomNavigationBarFrame: FrameLayout
    lateinit var pullToRefreshContainer: PtrDisneyContainer
    lateinit var toolbarAvatar: ImageView

    /**
     * Nullable because the layout may lack native_loader. isShowingLoadingBar, startLoadingCounter
     * and showLoadingBar use !!, so they need it present, while hideLoadingBar checks for null
     * first.
     */
    var loader: Loader? = null
    var isPullToRefreshContainerLoading = false

    lateinit var estampUIAnalyticsTracker: EStampUIAnalyticsTracker

    /**
     * Read only by hasConnection to decide whether to show the no-connection banner.
     */
    @Inject
    lateinit var reachabilityMonitor: ReachabilityMonitor

    @Inject
    lateinit var hkdlProfileEnvironment:HKDLProfileEnvironment

    /**
     * When this is null, setContentCover does nothing at all.
     */
    var contentCoverLinearLayout: View? = null

    /**
     * Read in onCreateOptionsMenu, so a change shows only after the menu is next rebuilt.
     */
    var isSwitchingAccountIconEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entry animation; onPause sets the matching exit animation.
        overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out)

        myActivity = this

        (application as HKDLEStampUIComponentProvider).getHKDLEStampUIComponent().inject(this)

        estampUIAnalyticsTracker = EStampUIAnalyticsTracker(analyticsHelper)

        // Views are looked up right after super.onCreate, so the content view must already be set
        // by that point.
        loader = findViewById(R.id.native_loader)
        myDebugTextView = findViewById(R.id.debugTextView)
        myBottomNavigationBarFrame = findViewById(R.id.tabContainer)
        contentCoverLinearLayout = findViewById(R.id.content_cover_linearLayout)
        toolbarAvatar = findViewById(R.id.avatar_icon_ImageView)
        myBottomNavigationBarFrame.visibility = View.VISIBLE

        Log.d(TAG, "onCreate: myBottomNavigationBarFrame.height: " + myBottomNavigationBarFrame.height)

        // Logs the frame height on every layout pass, since the height read above is taken before
        // the first layout.
        myBottomNavigationBarFrame.viewTreeObserver.addOnGlobalLayoutListener {
            Log.d(TAG, "onCreate: myBottomNavigationBarFrame.height: viewTreeObserver1" + myBottomNavigationBarFrame.height)
        }

        // Stays hidden until onCreateOptionsMenu sets visibility from
        // isSwitchingAccountIconEnabled.
        toolbarAvatar.visibility = View.INVISIBLE

        Log.d("", "onCreate: hkdlProfileEnvironment.getLanguageCode() ${hkdlProfileEnvironment.getLanguageCode()}")

        Log.d("", "onCreate: hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() ${hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl()}")

        // Copies the language code and web view base URL from the injected environment into stored
        // preferences, so code that reads preferences sees the same values.
        var hkdlProfileEnvironmentData = HKDLProfileEnvironmentData()
        hkdlProfileEnvironmentData.languageCode = hkdlProfileEnvironment.getLanguageCode()
        hkdlProfileEnvironmentData.hkdlProfileWebViewBaseUrl = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl()

        HKDLPreferenceUtils.setHKDLProfileEnvironment(hkdlProfileEnvironmentData, baseContext)

        // Only the two known values open a dialog; a null, empty or unrecognised extra shows
        // nothing.
        var str: String? = intent.getStringExtra("SHOW_ERROR_DIALOG")
        Log.d(TAG, "onCreate: stringExtra:" + str)
        if (str != null && str.length > 0) {
            if (str == "ERROR_MESSAGE_ALL_MA_CARD_EXPIRED") {
                DialogUtils.showMACardExpiredErrorMsn(this)
            } else if (str == "ERROR_MESSAGE_PRIMARY_CARD_EXPIRED") {
                DialogUtils.showYourPrimaryCardIsExpiredErrorMsn(this)
            }
        }
    }

    /**
     * Overwrites the stored entitlements with an empty list and the stored e-stamp with a new
     * EStamp, using the application context.
     */
    public fun clearUpLocalDataForUpdate() {
        EStampPreferenceUtils.setEntitlements(ArrayList(), getApplicationContext());
        EStampPreferenceUtils.storeEStamp(EStamp(), getApplicationContext());
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Every menu item takes the same route. A logged-in user is tracked and sent to
     * SwitchAccountActivity; anyone else gets the profile login screen with ENTRY=LOGIN. The
     * result still comes from super, so this method does not itself mark the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d(TAG, "item.getItemId(): " + item.getItemId() + "")

        if (HKDLProfileWebServices.isLoggedIn(this)) {
            Log.d(TAG, "onOptionsItemSelected: super class is " + this.javaClass.simpleName)
            Log.d(TAG, "onOptionsItemSelected: super class is " + this.javaClass.genericSuperclass)

            estampUIAnalyticsTracker.trackAction("ProfileMenu", "Open")

            var intent: Intent = SwitchAccountActivity.createIntent(getApplicationContext())
            intent.putExtra("ACTIVITY_INTENT_TAG", currentActivityName)
            startActivity(intent)
        } else {
            var intent: Intent = HKDLProfileWebServices.getIntent(this)
            intent.putExtra("ENTRY", "LOGIN")
            startActivity(intent)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates main_menu and hides its first item, then picks the avatar image. Logged in with a
     * membership for the selected card gives that card's web icon; logged in without a membership
     * gives the default menu image; logged out gives a rounded copy of the default avatar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        menu.getItem(0).isVisible = false

        var isDefaultIcon = false

        if (HKDLProfileWebServices.isLoggedIn(this)) {

            Log.d(TAG, "onCreateOptionsMenu: EStampPreferenceUtils.getCardDetails(this).size " + EStampPreferenceUtils.getCardDetails(this).size)
            var selectCardNumber = EStampPreferenceUtils.getSelectCardNumber(this)
            Log.d(TAG, "onCreateOptionsMenu: selectCardNumber: " + selectCardNumber)

            var membership = EStampCommonUtils.getMembershipFromCardNumber(selectCardNumber, this)
            if (membership == null) {
                isDefaultIcon = true
                EStampCommonUtils().loadImageViewToMenuToolbar(toolbarAvatar, baseContext)
            } else {
                var cardDetails = EStampPreferenceUtils.getCardDetails(baseContext)
                var itemurl: String = ""
                // Scans every stored card. If several cards match the membership number, the last
                // one's webIcon wins; if none match, itemurl stays empty and is passed on
                // unchanged.
                for ((cCount, magicAccessCard) in cardDetails.withIndex()) {

                    Log.d(TAG, "onCreateOptionsMenu: " + magicAccessCard.number)

                    if (membership.number == magicAccessCard.number) {
                        val cardFaceMappings = magicAccessCard.cardFaceMappings
                        itemurl = cardFaceMappings.webIcon
                    }
                }

                EStampCommonUtils().loadImageViewToMenu_Toolbar(toolbarAvatar, baseContext, itemurl)
            }
        } else {
            toolbarAvatar.setImageDrawable(
                    BitmapDrawable(
                            EStampCommonUtils().getRoundedCroppedBitmap(
                                    BitmapFactory.decodeResource(
                                            baseContext.getResources(), R.drawable.default_avatar_character_small
                                    )
                            )
                    )
            )
        }

        if (!isSwitchingAccountIconEnabled) {
            toolbarAvatar.visibility = View.INVISIBLE
        } else {
            toolbarAvatar.visibility = View.VISIBLE
        }

        if (isDefaultIcon) {
            toolbarAvatar.setPadding(0, 0, 0, 0)
        } else {
            toolbarAvatar.setPadding(0, 0, 0, 0)
        }

        // Repeats the onOptionsItemSelected routing for taps on the avatar. It is set on each menu
        // rebuild and replaces the previous listener.
        toolbarAvatar.setOnClickListener {
            if (HKDLProfileWebServices.isLoggedIn(this)) {
                Log.d(TAG, "onOptionsItemSelected: super class is " + this.javaClass.simpleName)
                Log.d(TAG, "onOptionsItemSelected: super class is " + this.javaClass.genericSuperclass)

                estampUIAnalyticsTracker.trackAction("ProfileMenu", "Open")

                var intent: Intent = SwitchAccountActivity.createIntent(getApplicationContext())
                intent.putExtra("ACTIVITY_INTENT_TAG", currentActivityName)
                startActivity(intent)
            } else {
                var intent: Intent = HKDLProfileWebServices.getIntent(this)
                intent.putExtra("ENTRY", "LOGIN")
                startActivity(intent)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Rebuilds the menu and sets the exit animation before calling super.
     */
    override fun onPause() {
        invalidateOptionsMenu()
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_right)
        super.onPause()
    }

    /**
     * Clears the content cover and touch block, refreshes the avatar, and shows the pending
     * account-switch message at most once.
     */
    override fun onResume() {
        setContentCover(false)
        invalidateOptionsMenu()
        setMessagePop()
        super.onResume()
    }

    /**
     * Hook for subclasses after a network call. By default it only rebuilds the menu so the avatar
     * reflects new card data.
     */
    public open fun postApiCall() {
        invalidateOptionsMenu()
    }

    /**
     * If the loader is still showing on return, the timeout restarts from a full 60 seconds;
     * onStop cancels it so it never fires while stopped.
     */
    override fun onStart() {
        super.onStart()
        if (loader?.visibility == View.VISIBLE) {
            myCountDownTimer.start()
        }
    }

    override fun onStop() {
        myCountDownTimer.cancel()
        super.onStop()
    }

    public fun setDebugMessageOnScreen(msn: String) {
    }

    fun isShowingLoadingBar(): Boolean {
        return loader!!.visibility == View.VISIBLE
    }

    /**
     * With showLoader false the timer still runs, but onFinish acts only if the loader is visible
     * by then, so the timeout passes silently otherwise.
     */
    fun startLoadingCounter(showLoader: Boolean) {
        if (showLoader) {
            loader!!.visibility = View.VISIBLE
        }

        myCountDownTimer.start()
    }

    fun showLoadingBar() {
        loader!!.visibility = View.VISIBLE

        myCountDownTimer.start()
    }


    /**
     * Completes pull-to-refresh only once the lateinit container is assigned, since reading it
     * earlier throws. Then it rebuilds the menu, hides the loader on the UI thread and cancels the
     * timeout.
     */
    fun hideLoadingBar() {
        if (this::pullToRefreshContainer.isInitialized) {
            pullToRefreshContainer.onRefreshComplete()
        }
        invalidateOptionsMenu()

        runOnUiThread() {
            if (loader != null) {
                loader?.visibility = View.GONE
            }
        }

        myCountDownTimer.cancel()
    }

    // Shows a general error if the loader is still visible after 60 seconds
    private val myCountDownTimer = object : CountDownTimer(60000, 1000) {
        // Each 1000 ms tick only logs.
        override fun onTick(millisUntilFinished: Long) {
            Log.d(HKDLProfileWebServices.TAG, "onTick")
        }

        // Checks the loader again, then hides it (which also cancels this timer) and shows an
        // error dialog that the user must dismiss.
        override fun onFinish() {
            Log.d(HKDLProfileWebServices.TAG, "onFinish")

            if (isShowingLoadingBar()) {
                hideLoadingBar()
                DialogUtils.showGeneralApiErrorMsnManualDismiss(supportFragmentManager, myActivity as FragmentActivity)
            }
        }
    }

    /**
     * Returns true when the network is reachable. Otherwise it shows a "weak or no connection"
     * banner tagged ERROR_BANNER_TAG and returns false. showAllowingStateLoss lets the banner
     * appear even after state is saved. Callers are expected to skip the request on false.
     */
    fun hasConnection(): Boolean {
        Log.d(HKDLProfileWebServices.TAG, "hasConnection")

        if (reachabilityMonitor.getReachability().isReachable()) {
            return true
        } else {
            val tag = "ERROR_BANNER_TAG"
            val errorFragment = Banner.Builder(
                    getString(R.string.weak_or_no_internet_connection), "",
                    this)
            errorFragment.applyDefaultStyle()
            errorFragment.setListener(object : ErrorBannerFragment.ErrorBannerListener {
                override fun onErrorBannerRetry(banner: String) {

                }

                override fun onErrorBannerDismiss(banner: String) {
                    Log.d(HKDLProfileWebServices.TAG, "onErrorBannerDismiss: " + banner)
                }
            })
            errorFragment.build().showAllowingStateLoss(supportFragmentManager, tag)
            return false
        }
    }

    /**
     * 1.0f is the top of the 0 to 1 window brightness scale. It applies to this window only, not
     * the system setting.
     */
    open fun setScreenBrightnessToMax() {
        val lp = window.attributes
        lp.screenBrightness = 1.0f
        window.attributes = lp
    }

    /**
     * Takes effect the next time onCreateOptionsMenu runs.
     */
    fun setIsSwitchingAccountIconEnabled(enable: Boolean) {
        isSwitchingAccountIconEnabled = enable
    }

    /**
     * While the cover is shown, FLAG_NOT_TOUCHABLE makes the window ignore all touches; disabling
     * clears the flag and removes the cover. Both paths run on the UI thread.
     */
    fun setContentCover(isEnable: Boolean) {
        if (contentCoverLinearLayout != null) {
            if (isEnable) {
                runOnUiThread() {
                    Log.d(TAG, "setContentCover: enable")
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    contentCoverLinearLayout!!.visibility = View.VISIBLE
                }

            } else {
                runOnUiThread() {
                    Log.d(TAG, "setContentCover: disable")
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    contentCoverLinearLayout!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Acts once per account switch. If backFromSwitchingAccount is set, it shows the account
     * message only when the switch crossed roles, then clears the flag and stores it so later
     * resumes do nothing.
     */
    fun setMessagePop() {
        var userPreference = EStampPreferenceUtils.getUserPreference(this)
        if (userPreference.backFromSwitchingAccount) {
            if (userPreference.switchingAccountFromDifferentRole){
                DialogUtils.showAccountMessage(supportFragmentManager, this)
            }
            userPreference.backFromSwitchingAccount = false
            EStampPreferenceUtils.storeUserPreference(userPreference, this)
        }
    }

    /**
     * Restores the frame that onCreate first made visible, for use after another view has hidden
     * it.
     */
    fun showBottomNavigationBar() {
        myBottomNavigationBarFrame.visibility = View.VISIBLE
    }
}
