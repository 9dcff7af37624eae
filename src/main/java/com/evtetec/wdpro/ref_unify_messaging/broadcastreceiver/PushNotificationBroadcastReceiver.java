/*
 * Turns each received broadcast intent's extras into a PushNotificationData and hands it to the
 * listener given at construction.
 */
package com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;

/**
 * Receiver that wraps the extras of a notification intent and passes them to a
 * {@link NotificationClickListener}.
 */
public class PushNotificationBroadcastReceiver extends BroadcastReceiver {

	private NotificationClickListener listener;

	public PushNotificationBroadcastReceiver(NotificationClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context ctx, Intent intent) {

		// getExtras returns null for an intent without extras, and that value is passed on
		// unchanged.
		PushNotificationData pushNotificationData = new PushNotificationData(intent.getExtras());
		// The listener is called synchronously from onReceive, which runs on the app's main
		// thread.
		listener.onNotificationClicked(pushNotificationData);
	}

	public interface NotificationClickListener {
		void onNotificationClicked(PushNotificationData pushNotificationData);
	}

}
