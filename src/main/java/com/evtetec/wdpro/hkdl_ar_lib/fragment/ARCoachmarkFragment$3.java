/*
 * Click handler for the last coachmark page. It clears the global instruction-page flag, removes
 * the third page and asks the hosting ARCameraActivity to dismiss the coachmark. When no model was
 * rendered, it first restarts the AR experience.
 */
package com.evtetec.wdpro.hkdl_ar_lib.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.hkdl_ar_lib.activities.ARCameraActivity;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;

class ARCoachmarkFragment$3 implements View.OnClickListener {

    final ARCoachmarkFragment this$0;
    final boolean val$isModelRendered;
    final ViewGroup val$container;
    final View val$thirdPage;

    ARCoachmarkFragment$3(ARCoachmarkFragment fragment, boolean isModelRendered, ViewGroup viewGroup, View view) {
        this.this$0 = fragment;
        this.val$isModelRendered = isModelRendered;
        this.val$container = viewGroup;
        this.val$thirdPage = view;
    }

    @Override
    public void onClick(View view) {
        // Cleared before either branch, so both exits mark the instructions as no longer on
        // screen.
        ARUtility.isInstructionPageOnScreen = false;
        // This value was fixed when the listener was built, so a model rendered afterwards does
        // not change which branch runs.
        if (this.val$isModelRendered) {
            this.val$container.removeView(this.val$thirdPage);
            ((ARCameraActivity) this.this$0.getActivity()).dismissCoachmarkFragment();
            return;
        }
        // On this path the restart comes before dismissal; both steps cast the host activity to
        // ARCameraActivity.
        this.val$container.removeView(this.val$thirdPage);
        ((ARCameraActivity) this.this$0.getActivity()).restartARExperience();
        ((ARCameraActivity) this.this$0.getActivity()).dismissCoachmarkFragment();
    }
}
