/*
 * Click handler that swaps the second coachmark page for the third in the given container, then
 * logs the third instruction screen through the fragment's analytics manager.
 */
package com.evtetec.wdpro.hkdl_ar_lib.fragment;

import android.view.View;
import android.view.ViewGroup;

class ARCoachmarkFragment$2 implements View.OnClickListener {

    final ARCoachmarkFragment this$0;
    final ViewGroup val$container;
    final View val$secondPage;
    final View val$thirdPage;

    ARCoachmarkFragment$2(ARCoachmarkFragment fragment, ViewGroup viewGroup, View view, View view2) {
        this.this$0 = fragment;
        this.val$container = viewGroup;
        this.val$secondPage = view;
        this.val$thirdPage = view2;
    }

    @Override
    public void onClick(View view) {
        // Same remove-then-add order as the first step, keeping a single page in the container.
        this.val$container.removeView(this.val$secondPage);
        this.val$container.addView(this.val$thirdPage);
        this.this$0.mAnalyticsManager.logStateForInstructionThirdScreen();
    }
}
