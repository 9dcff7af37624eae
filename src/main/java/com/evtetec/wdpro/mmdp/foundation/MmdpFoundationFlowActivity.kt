/*
 * Hosts the foundation flow. On first creation it sets up the header, shows an in-screen loader
 * and asks the view model to load digital pass data. It then navigates to the learn-more,
 * manage-passes or landing screen according to the state the view model posts. A load error
 * removes the loader and shows a general banner, and dismissing that banner closes the activity. A
 * successful set-up result from the stack flow reloads the data and lets navigation run again.
 */
package com.evtetec.wdpro.mmdp.foundation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.ma.support.banner.BannerAction
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.MmdpFoundationActivity
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.loader.MmdpInScreenLoaderFragment
import com.evtetec.wdpro.ma.support.core.livedata.unObserve
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityComponentProvider
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityModule
import com.evtetec.wdpro.mmdp.di.header.MmdpActivitySubComponent
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.landing.ui.MmdpLandingFragment
import com.evtetec.wdpro.mmdp.learnmore.MmdpLearnMoreFragment
import com.evtetec.wdpro.mmdp.manage.MmdpManagePassesFragment
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity

import javax.inject.Inject

class MmdpFoundationFlowActivity : MmdpFoundationActivity(), MmdpActivityComponentProvider {

    @Inject
    internal lateinit var bannerFactory: BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<MmdpFoundationFlowViewModel>

    override lateinit var activitySubComponent: MmdpActivitySubComponent

    /**
     * Once true, the observer passes a null bundle to the state handler even after a restore. It
     * is not saved across recreation, and nothing here sets it back to false.
     */
    private var reloadRequested = false

    /**
     * Created on first access. This must come after inject in onCreate, otherwise the lateinit
     * viewModelFactory is still unset and throws.
     */
    private val foundationFlowViewModel: MmdpFoundationFlowViewModel by lazySingleThread {
        ViewModelProviders.of(this, viewModelFactory).get(MmdpFoundationFlowViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The injected fields and the subcomponent exposed through MmdpActivityComponentProvider
        // are ready only after this line. That is why it precedes subscribeToDataUpdates.
        activitySubComponent = headerActivitySubComponent.plus(MmdpActivityModule(this, maNavigator)).also {
            it.inject(this)
        }

        // Header setup and the loader entry run only on first creation, not when
        // the activity is recreated from saved state. The subscription is made every time.
        if (savedInstanceState == null) {
            initTaltaTo()
            maNavigator.navigate(MmdpInScreenLoaderFragment.createNavigationEntry())
        }
        subscribeToDataUpdates(savedInstanceState)
    }

    private fun initTaltaTo() {
        taltaTo.apply {
            setHeaderTitle(resources.getString(R.string.mmdp_landing_foundation_header_title))
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            headerViewTitle.contentDescription = ""
            show()
        }
    }

    /**
     * A non-null bundle means a restore with no reload requested. In that case the three
     * navigation states push nothing, so the same screen is not added again, while the error and
     * disabled states still act.
     */
    private fun handleFoundationFlowStates(state: MmdpFoundationFlowViewModel.FoundationFlowState?, savedInstanceState: Bundle?) {
        state?.run {
            when (this) {
                is MmdpFoundationFlowViewModel.FoundationFlowState.EnrollmentIneligibleState ->
                    if (savedInstanceState == null) maNavigator.navigate(MmdpLearnMoreFragment.createNavigationEntry(true))
                is MmdpFoundationFlowViewModel.FoundationFlowState.ExistingPassesState ->
                    if (savedInstanceState == null) maNavigator.navigate(MmdpManagePassesFragment.createNavigationEntry(guestPassesDetail))
                is MmdpFoundationFlowViewModel.FoundationFlowState.NoPassesState ->
                    if (savedInstanceState == null) maNavigator.navigate(MmdpLandingFragment.createNavigationEntry(startedAsStackFlow = false))
                is MmdpFoundationFlowViewModel.FoundationFlowState.ErrorLoadingDataState -> {
                    // Looks up the loader by a literal tag; if no fragment has that tag, nothing
                    // is removed.
                    supportFragmentManager.findFragmentByTag("LOADER_FRAGMENT_TAG")?.also {
                        supportFragmentManager.beginTransaction().remove(it).commit()
                    }
                    // Only a Dismiss action finishes the activity; any other action leaves it
                    // open.
                    bannerFactory.showBannerForMessageType(MmdpUiErrors.General()) { action ->
                        if (action is BannerAction.Dismiss) {
                            finish()
                        }
                    }
                }
                is MmdpFoundationFlowViewModel.FoundationFlowState.DigitalPassDisabled -> {
                    finish()
                }
            }
        }
    }

    private fun subscribeToDataUpdates(savedInstanceState: Bundle?) {
        foundationFlowViewModel.foundationFlowActionsLiveData.run {
            this@MmdpFoundationFlowActivity.unObserve(this)
            // The bundle check is made each time a state arrives. For example, on a restored
            // activity with reloadRequested false, the bundle is passed and navigation is skipped.
            // After onActivityResult sets the flag, null is passed and navigation runs.
            observe(
                this@MmdpFoundationFlowActivity,
                Observer { handleFoundationFlowStates(it, savedInstanceState.takeUnless { reloadRequested }) })
        }
        // On restore no new load is started; the observer receives the LiveData's current value,
        // if any, once it becomes active.
        if (savedInstanceState == null) foundationFlowViewModel.loadDigitalPassData()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MmdpFoundationFlowActivity::class.java)
            intent.putExtra("valdelio_extra_activity_type", ScreenType.FOUNDATION)
            return intent
        }
    }

    /**
     * A successful result for the magic mobile set-up request shows the loader and reloads pass data. The observer
     * registered in onCreate then treats states as on first creation, so the new state navigates again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MmdpStackFlowActivity.SET_UP_MAGIC_MOBILE_REQUEST_CODE &&
            resultCode == RESULT_OK) {
            maNavigator.navigate(MmdpInScreenLoaderFragment.createNavigationEntry())
            reloadRequested = true
            foundationFlowViewModel.loadDigitalPassData()
        }
        // The base implementation is called for every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
