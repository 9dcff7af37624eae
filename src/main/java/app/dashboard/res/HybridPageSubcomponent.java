package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.HybridPageActivity;

/**
 * Declares nothing of its own. The Builder's type argument must stay HybridPageActivity, matching
 * the outer interface.
 */
public interface HybridPageSubcomponent extends b30.b_2<HybridPageActivity> {

    interface Builder extends b30.b_2.a_2<HybridPageActivity> {

    }
}
