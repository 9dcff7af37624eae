/*
 * Starts a stack-style flow for its module and picks its first screen from the launching intent.
 * onCreate builds the activity sub-component from the header sub-component plus a module holding
 * this activity and maNavigator, injects itself and exposes the result as activitySubComponent. On
 * first creation only, it reads the flow type and redirect flag written by createIntent and
 * navigates to either party selection or landing. finish adds a pull-down exit animation.
 */
package com.evtetec.wdpro.mmdp.stack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.MmdpStackActivity
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityComponentProvider
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityModule
import com.evtetec.wdpro.mmdp.di.header.MmdpActivitySubComponent
import com.evtetec.wdpro.mmdp.landing.ui.MmdpLandingFragment
import com.evtetec.wdpro.mmdp.partyselection.MmdpPartySelectionFragment

class MmdpStackFlowActivity : MmdpStackActivity(), MmdpActivityComponentProvider {

    override lateinit var activitySubComponent: MmdpActivitySubComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sub-component and activitySubComponent are set before the early return below, so
        // they are also in place when the activity is recreated from saved state.
        val component = getHeaderActivitySubComponent().plus(
            MmdpActivityModule(
                this,
                maNavigator
            )
        )
        component.inject(this)
        activitySubComponent = component
        // A non-null bundle means the activity is being recreated, so no first screen is pushed
        // again.
        if (savedInstanceState != null) {
            return
        }
        val flowTypeOrdinal = intent.getIntExtra(FLOW_TYPE_KEY, INVALID_FLOW_TYPE)
        // The ordinal is mapped back with FlowType.values(), so createIntent must write
        // flowType.ordinal. A missing extra gives -1 and throws here rather than choosing a
        // default.
        val flowType = flowTypeOrdinal.takeIf { it != INVALID_FLOW_TYPE }?.let { FlowType.values()[it] }
            ?: throw IllegalStateException("Flow type must not be null")

        when {
            // For example, createIntent(context, redirectToGetPasses = true, flowType = X) opens
            // party selection pushed with X. The defaults (false, ENROLLMENT) open the landing
            // screen, which ignores the flow type.
            intent.getBooleanExtra(REDIRECT_TO_GET_PASSES_KEY, false) -> {
                maNavigator.navigate(
                    MmdpPartySelectionFragment.createNavigationEntry(
                        presentAsPush = true,
                        flowType = flowType
                    )
                )
            }
            else -> {
                maNavigator.navigate(MmdpLandingFragment.createNavigationEntry(startedAsStackFlow = true))
            }
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.mmdp_activity_stack

    override fun overlapToolbar(): Boolean = true

    /**
     * The pending transition is set after super.finish() so the exit animation replaces the
     * default one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.do_nothing, R.anim.pull_down_to_bottom)
    }

    companion object {
        private const val REDIRECT_TO_GET_PASSES_KEY = "REDIRECT_TO_GET_PASSES_KEY"
        private const val FLOW_TYPE_KEY = "FLOW_TYPE_KEY"
        private const val INVALID_FLOW_TYPE = -1

        fun createIntent(
            context: Context,
            redirectToGetPasses: Boolean = false,
            flowType: FlowType = FlowType.ENROLLMENT
        ): Intent = Intent(context, MmdpStackFlowActivity::class.java).apply {
            putExtra(REDIRECT_TO_GET_PASSES_KEY, redirectToGetPasses)
            putExtra("valdelio_extra_activity_type", ScreenType.STACK)
            // The enum travels as its ordinal, which is decoded by index in onCreate.
            putExtra(FLOW_TYPE_KEY, flowType.ordinal)
        }

        const val ADD_PASSES_REQUEST_CODE = 601
        const val SET_UP_MAGIC_MOBILE_REQUEST_CODE = 701
    }
}
