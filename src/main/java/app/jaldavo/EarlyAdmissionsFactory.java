/*
 * Builds a navigation entry that opens EarlyAdmissionsOptionsActivity, using a Context supplied by
 * injection.
 */
package app.jaldavo;

import android.content.Context;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;

import app.taltato.HeaderAnimations;

import javax.inject.Inject;

public class EarlyAdmissionsFactory {
    private final Context context;

    @Inject
    public EarlyAdmissionsFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new entry around a fresh intent for that activity and attaches
     * HeaderAnimations to the transition.
     */
    public IntentNavigationEntry create(AdapterItem item) {
        return new IntentNavigationEntry.Builder(EarlyAdmissionsOptionsActivity.createIntent(context))
                .withAnimations(new HeaderAnimations())
                .build();
    }

}
