/*
 * Builds the navigation entry that opens the early admission options screen with a sliding-up
 * animation, using the Context that injection supplies.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import android.content.Context;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation;

import javax.inject.Inject;

/**
 * Provider for Early Admission NavigationEntry.
 */
public class EarlyAdmissionNavigationProvider {

    private final Context context;

    @Inject
    public EarlyAdmissionNavigationProvider(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a fresh intent from the stored context and wraps it in a new entry; the
     * result does not depend on the item passed in.
     */
    public NavigationEntry getNavigationEntry(RecyclerViewType item) {
        return new IntentNavigationEntry.Builder(EarlyAdmissionsOptionsActivity.createIntent(context))
                .withAnimations(new SlidingUpAnimation()).build();
    }
}
