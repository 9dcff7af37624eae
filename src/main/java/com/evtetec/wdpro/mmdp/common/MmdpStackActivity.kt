/*
 * Base activity for MMDP stack screens, set up like the foundation variant but using the stack
 * component's toolbar, which gets a visible divider and is linked to a HeaderViewModel. A second,
 * nullable toolbar reference found by id carries a navigation click listener. That listener is
 * attached in onCreate and onResume and removed in onStop, so toolbar back taps reach the
 * navigation notifier only while the activity is started. Device back presses go to the same
 * notifier, and the standard back handling runs only when the notifier declines them.
 */
package com.evtetec.wdpro.mmdp.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalFoundationStackActivity
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.buildHeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.ext.linkHeaderViewModel
import com.evtetec.wdpro.mmdp.common.ext.setAsVisible
import com.evtetec.wdpro.mmdp.common.ext.setNavigationOnClickListener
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
 * Base activity for MMDP screens shown as a stack screen.
 */
abstract class MmdpStackActivity : DaggerOptionalFoundationStackActivity(),
    ScreenNavigationHelper, MmdpInFragmentCloseListener {

    @Inject
    internal lateinit var headerViewModelFactory: ViewModelFactory<HeaderViewModel>

    @Inject
    internal lateinit var commonActivityViewModelFactory: ViewModelFactory<CommonActivityViewModel>

    @Inject
    internal lateinit var navigationNotifier: MmdpBackNavigationNotifier

    private lateinit var headerActivitySubComponent: HeaderActivitySubComponent

    /**
     * Null when no view with R.id.toolbar exists, in which case the listener setup and removal are
     * both skipped.
     */
    private var toolbar: TaltaTo? = null
    private lateinit var taltaTo: TaltaTo

    private val commonActivityViewModel by lazySingleThread {
        ViewModelProviders.of(this, commonActivityViewModelFactory)[CommonActivityViewModel::class.java]
    }

    override val type get() = ScreenType.STACK

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 99: result of the login screen
        if (requestCode == 99) {
            commonActivityViewModel.onLoginResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before the first use of the lazy view
        // model, which reads the injected factory.
        headerActivitySubComponent = buildHeaderActivitySubComponent().also {
            it.inject(this@MmdpStackActivity)
        }

        super.onCreate(savedInstanceState)
        taltaTo = getStackComponent().toolbar
        taltaTo.dividerView.setAsVisible()
        (linkHeaderViewModel(headerViewModelFactory, taltaTo))
        findViewById<View>(R.id.fragment_container).setBackgroundColor(resources.getColor(R.color.white))
        this.toolbar = findViewById(R.id.toolbar)

        commonActivityViewModel.initFlow()
        overrideToolbarNavigationClickListener()
    }

    protected fun getHeaderActivitySubComponent(): HeaderActivitySubComponent {
        return headerActivitySubComponent
    }

    override val navigator: Navigator get() = maNavigator

    /**
     * The explicit qualifier picks the ScreenNavigationHelper implementation of this member.
     */
    override fun navigateOneStepBack() = super<ScreenNavigationHelper>.navigateOneStepBack()

    override fun finishContainingActivity() = super<ScreenNavigationHelper>.finishContainingActivity()

    override fun setResultOkAndFinishContainingActivity() = super<ScreenNavigationHelper>.setResultOkAndFinishContainingActivity()

    fun isToolBarOverlapped() = overlapToolbar()

    override fun onInFragmentCloseClicked() {
        if (!navigationNotifier.onToolbarBackNavigationClicked(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Unlike the foundation activity, this class does not notify the common view model of
        // device back presses.
        if (!navigationNotifier.onDeviceBackClicked(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    private fun overrideToolbarNavigationClickListener() {
        toolbar?.setNavigationOnClickListener {
            if (!navigationNotifier.onToolbarBackNavigationClicked(supportFragmentManager)) {
                // Called from the lambda, this targets the superclass implementation, so it skips
                // this class's onBackPressed and its device back notifier check.
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        // Reattaches the listener that onStop cleared, so toolbar back works again after the
        // activity returns to the foreground.
        overrideToolbarNavigationClickListener()
        super.onResume()
    }

    override fun onStop() {
        toolbar?.setNavigationOnClickListener(null)
        super.onStop()
    }
}
