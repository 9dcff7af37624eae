/*
 * Base activity that sets up MMDP foundation screens. It builds a header subcomponent and injects
 * itself, then binds the toolbar to a HeaderViewModel and starts the CommonActivityViewModel flow.
 * Back presses from the device and from in-fragment close buttons go to the navigation notifier
 * first. The standard back handling runs only when the notifier does not take them. Login results
 * arriving through onActivityResult are passed to the common view model, and navigation helper
 * calls go to the ScreenNavigationHelper implementations using the base class navigator.
 */
package com.evtetec.wdpro.mmdp.common

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalFoundationStackActivity
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.buildHeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.ext.linkHeaderViewModel
import com.evtetec.wdpro.mmdp.common.ext.overridePendingTransitionEnterNextAnimation
import com.evtetec.wdpro.mmdp.common.navigation.MmdpBackNavigationNotifier
import com.evtetec.wdpro.mmdp.common.navigation.MmdpInFragmentCloseListener
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.common.viewmodel.CommonActivityViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderViewModel
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.di.header.HeaderActivitySubComponent
import com.evtetec.wdpro.support.widget.TaltaTo
import javax.inject.Inject

/**
 * Base activity for MMDP screens shown as a foundation screen.
 */
abstract class MmdpFoundationActivity : DaggerOptionalFoundationStackActivity(),
    ScreenNavigationHelper, MmdpInFragmentCloseListener {

    @Inject
    internal lateinit var headerViewModelFactory: ViewModelFactory<HeaderViewModel>

    @Inject
    internal lateinit var commonActivityViewModelFactory: ViewModelFactory<CommonActivityViewModel>

    @Inject
    internal lateinit var navigationNotifier: MmdpBackNavigationNotifier

    /**
     * Created on first access, which reads commonActivityViewModelFactory, so it must not be
     * touched before onCreate has run the injection.
     */
    private val commonActivityViewModel by lazySingleThread {
        ViewModelProviders.of(this, commonActivityViewModelFactory)[CommonActivityViewModel::class.java]
    }

    //the following properties can be used by subclasses
    protected lateinit var headerActivitySubComponent: HeaderActivitySubComponent
        private set
    protected lateinit var taltaTo: TaltaTo

    override val type get() = ScreenType.FOUNDATION

    override fun getLayoutResourceId(): Int {
        return R.layout.mmdp_activity_foundation
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 99: result of the login screen
        if (requestCode == 99) {
            // Forwarded before super, so the view model receives the login outcome ahead of any
            // base class handling.
            commonActivityViewModel.onLoginResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field is set before the base
        // setup, and before the lazy view model or the header link use the factories.
        headerActivitySubComponent = buildHeaderActivitySubComponent().also {
            it.inject(this@MmdpFoundationActivity)
        }

        super.onCreate(savedInstanceState)

        taltaTo = findViewById(R.id.toolbar)
        (linkHeaderViewModel(headerViewModelFactory, taltaTo))
        overridePendingTransitionEnterNextAnimation()

        commonActivityViewModel.initFlow()
    }

    override val navigator: Navigator get() = maNavigator

    override fun navigateOneStepBack() = super<ScreenNavigationHelper>.navigateOneStepBack()

    override fun finishContainingActivity() = super<ScreenNavigationHelper>.finishContainingActivity()

    override fun setResultOkAndFinishContainingActivity() = super<ScreenNavigationHelper>.setResultOkAndFinishContainingActivity()

    override fun onInFragmentCloseClicked() {
        // A false return means the notifier did not handle the tap, so the normal back handling
        // runs; unlike onBackPressed, the common view model is not told.
        if (!navigationNotifier.onToolbarBackNavigationClicked(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (!navigationNotifier.onDeviceBackClicked(supportFragmentManager)) {
            commonActivityViewModel.onBackPressed()
            super.onBackPressed()
        }
    }
}
