/*
 * Shows a bottom sheet for picking a pass design over a dimming overlay and returns the choice as
 * an activity result. onCreate inflates the layout, builds the subcomponent, wires the sheet's
 * observers and passes it the guest, design, pass and flow extras. onStart fades the overlay in
 * and slides the sheet in once it has been laid out. A back press, an overlay tap or a submit all
 * call dismissScreen, which only animates. The activity finishes when the sheet reports Hidden,
 * returning RESULT_OK with DESIGN_ID_SELECTED_KEY or RESULT_CANCELED.
 */
package com.evtetec.wdpro.mmdp.changetheme

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.view.ViewCompat

import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalBaseActivity
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet.DesignSubmission
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet.OnStateChangedObserver
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet.OnSubmitObserver
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet.VisibilityState
import com.evtetec.wdpro.mmdp.common.ext.animateFadeOutAndGoneWithEndAction
import com.evtetec.wdpro.mmdp.common.ext.animateVisibleAndFadeInWithEndAction
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.databinding.MmdpChangeDesignActivityBinding
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponentProvider
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivityComponentProvider
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponent
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivitySubComponentsModules

class MmdpChangeThemeActivity : DaggerOptionalBaseActivity(),
        ScreenNavigationHelper,
        NoHeaderActivityComponentProvider,
        OnStateChangedObserver,
        OnSubmitObserver {

    /**
     * Set in onCreate and always read through safe calls, so code that runs before inflation does
     * nothing instead of crashing.
     */
    private var binding: MmdpChangeDesignActivityBinding? = null
    override lateinit var noHeaderActivitySubComponent: NoHeaderActivitySubComponent
    override val navigator get() = maNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MmdpChangeDesignActivityBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Injection runs first, and the observers are attached before initBottomSheet gives the
        // sheet its data.
        initDependencyInjection()
        observeDesignList()
        initBottomSheet()
    }

    private fun initDependencyInjection() {
        // The application must implement MmdpUiSubComponentProvider, or this cast throws
        // ClassCastException.
        noHeaderActivitySubComponent =
                (application as MmdpUiSubComponentProvider).mmdpUiSubComponent.plus(NoHeaderActivitySubComponentsModules())
        noHeaderActivitySubComponent.inject(this)
    }

    private fun observeDesignList() {
        binding?.apply {
            designList.onStateChangedObserver = this@MmdpChangeThemeActivity
            designList.onSubmitObserver = this@MmdpChangeThemeActivity
            // Tapping the dimmed area outside the sheet dismisses the screen the same way a back
            // press does.
            changeDesignOverlayBackground.setOnDebouncedClickListener {
                dismissScreen()
            }
        }
    }

    private fun initBottomSheet() {
        val currentDesignId = intent.getStringExtra(CURRENT_DESIGN_ID_KEY)
        val currentPassId = intent.getStringExtra(CURRENT_PASS_ID_KEY)
        val guest = intent.getParcelableExtra<Parcelable>(CURRENT_GUEST_KEY) as? MmdpGuest
        // The flow type travels as an ordinal. A missing extra gives 0, the first FlowType, so a
        // flowType with ordinal 2 comes back as values()[2], and an out-of-range ordinal throws.
        val flowType = FlowType.values()[intent.getIntExtra(FLOW_TYPE_KEY, 0)]

        // The guest is required. If it is missing or not an MmdpGuest, the screen cancels and
        // closes without showing the sheet.
        if (guest == null) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            binding?.designList?.initWithGuestData(currentDesignId, guest, flowType, currentPassId)
        }
    }

    override fun onSateChanged(visibilityState: VisibilityState) {
        when (visibilityState) {
            is VisibilityState.SlidingIn -> {
                // no-op
            }
            is VisibilityState.SlidingOut -> {
                // As the sheet begins leaving, the overlay fades out with it.
                binding?.changeDesignOverlayBackground
                        ?.animateFadeOutAndGoneWithEndAction(OVERLAY_FADE_ANIMATION_DURATION)
            }
            is VisibilityState.Expanded -> {
                // no-op
            }
            is VisibilityState.Hidden -> {
                // Finishing waits until the sheet is fully hidden so its slide-out stays visible.
                // Passing 0, 0 then suppresses the window exit animation that would otherwise play
                // after it.
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.apply {
            // The slide-in needs measured bounds. If the sheet is already laid out and no layout
            // is pending, the animations start now; otherwise they wait for the next layout pass.
            // This runs on every onStart, so returning to the screen replays them.
            if (ViewCompat.isLaidOut(designList) && !designList.isLayoutRequested) {
                changeDesignOverlayBackground
                        .animateVisibleAndFadeInWithEndAction(duration = OVERLAY_FADE_ANIMATION_DURATION)
                designList.slideIn()
            } else {
                designList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so the slide-in runs once rather than on
                        // every later layout change.
                        view?.removeOnLayoutChangeListener(this)
                        changeDesignOverlayBackground
                                .animateVisibleAndFadeInWithEndAction(duration = OVERLAY_FADE_ANIMATION_DURATION)
                        designList.slideIn()
                    }
                })
            }
        }
    }

    /**
     * The result is set here, but it is only delivered once the sheet reaches Hidden and finish
     * runs.
     */
    override fun onSubmit(designSubmission: DesignSubmission) {
        when (designSubmission) {
            is DesignSubmission.DesignChanged -> {
                val data = Intent()
                data.putExtra(DESIGN_ID_SELECTED_KEY, designSubmission.designId)
                setResult(RESULT_OK, data)
            }
            is DesignSubmission.DesignNotChanged -> setResult(RESULT_CANCELED)
        }
        dismissScreen()
    }

    override fun onBackPressed() = dismissScreen()

    /**
     * This animates the screen away rather than finishing it; finish is left to the Hidden state
     * callback.
     */
    private fun dismissScreen() {
        binding?.changeDesignOverlayBackground?.animateFadeOutAndGoneWithEndAction(OVERLAY_FADE_ANIMATION_DURATION)
        binding?.designList?.slideOut()
    }

    companion object {

        private const val OVERLAY_FADE_ANIMATION_DURATION: Long = 300

        /**
         * The design id is added only when it is non-null, while the pass id is added even when
         * null. The flow type is stored as its ordinal and read back in initBottomSheet.
         */
        fun getIntent(
            context: Context,
            currentDesignId: String?,
            currentGuest: MmdpGuest,
            flowType: FlowType,
            currentPassId: String?
        ) = Intent(
                context,
                MmdpChangeThemeActivity::class.java
        ).apply {
            currentDesignId?.let { putExtra(CURRENT_DESIGN_ID_KEY, it) }
            putExtra(CURRENT_GUEST_KEY, currentGuest)
            putExtra(FLOW_TYPE_KEY, flowType.ordinal)
            putExtra(CURRENT_PASS_ID_KEY, currentPassId)
        }

        const val LAUNCH_CHANGE_THEME_REQUEST_CODE = 500

        const val CURRENT_DESIGN_ID_KEY = "CURRENT_DESIGN_ID_KEY"
        const val CURRENT_PASS_ID_KEY = "CURRENT_PASS_ID_KEY"
        const val CURRENT_GUEST_KEY = "CURRENT_GUEST_KEY"
        const val FLOW_TYPE_KEY = "FLOW_TYPE_KEY"

        /**
         * Under RESULT_OK, this extra holds the id of the design the user picked.
         */
        const val DESIGN_ID_SELECTED_KEY = "DESIGN_ID_SELECTED"
    }
}
