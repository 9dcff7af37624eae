/*
 * Sets the receiver's listener field to the given NotificationClickListener, replacing whatever it
 * held before.
 */
package com.evtetec.wdpro.park.braze;

import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener;

public final class BrazeBroadcastReceiver_MembersInjector {
    public static void injectListener(BrazeBroadcastReceiver brazeBroadcastReceiver,
                                      NotificationClickListener listener) {
        brazeBroadcastReceiver.listener = listener;
    }
}
