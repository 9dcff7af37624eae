/*
 * Base for step-by-step permission screens: each subclass supplies a `HorizontalSlideAnimation`
 * that serves as the FTUE animator, and any call-to-action runs the base handling and then
 * finishes the host activity.
 */
package app.stepbystep

import app.zalnotix.FtueBaseFragment
import app.zalnotix.HorizontalSlideAnimation
import app.zalnotix.ViewAnimator
import app.zalnotix.PermissionViewModel
import com.evtetec.wdpro.support.dashboard.CTA

abstract class BaseStepByStepFragment<T: PermissionViewModel> : FtueBaseFragment<T>() {

    abstract var animator: HorizontalSlideAnimation

    override fun getFtueAnimator(): ViewAnimator = animator

    override fun handleCallToAction(cta: CTA, isDeniedPermanently: Boolean) {
        super.handleCallToAction(cta, isDeniedPermanently)
        requireActivity().finish()
    }

}
