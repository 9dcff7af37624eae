/*
 * Click handler that advances the coachmark from its first page to its second inside the given
 * container, then logs the second instruction screen through the fragment's analytics manager.
 */
package com.evtetec.wdpro.hkdl_ar_lib.fragment;

import android.view.View;
import android.view.ViewGroup;

class ARCoachmarkFragment$1 implements View.OnClickListener {

    final ARCoachmarkFragment this$0;
    final ViewGroup val$container;
    final View val$firstPage;
    final View val$secondPage;

    ARCoachmarkFragment$1(ARCoachmarkFragment fragment, ViewGroup viewGroup, View view, View view2) {
        this.this$0 = fragment;
        this.val$container = viewGroup;
        this.val$firstPage = view;
        this.val$secondPage = view2;
    }

    @Override
    public void onClick(View view) {
        // Removal comes before adding, so only one page sits in the container at a time.
        this.val$container.removeView(this.val$firstPage);
        this.val$container.addView(this.val$secondPage);
        this.this$0.mAnalyticsManager.logStateForInstructionSecondScreen();
    }
}
