/*
 * Passes each received broadcast intent unchanged to GcmIntentService as queued background work,
 * then sets the broadcast result to OK.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        GcmIntentService.enqueueWork(context, intent);
        setResultCode(Activity.RESULT_OK);
    }
}
