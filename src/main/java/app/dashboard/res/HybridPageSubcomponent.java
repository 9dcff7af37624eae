package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.HybridPageActivity;

/**
 * Declares nothing of its own. The Builder's type argument must stay HybridPageActivity, matching
 * the outer interface.
 */
public interface HybridPageSubcomponent extends dagger.android.AndroidInjector<HybridPageActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<HybridPageActivity> {

    }
}
