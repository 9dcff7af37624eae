package com.evtetec.wdpro.ref_unify_messaging.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;

/**
 * Shows a push message that has no deep link (or arrives while the app is in front) as a popup:
 * its title and text with one button; closing the popup finishes the activity. NotificationFactory
 * and NotificationClickListener start it with the push data under EXTRA_NOTIFICATION_DATA.
 */
public class PushNotificationPopupActivity extends Activity {

    public static final String EXTRA_NOTIFICATION_DATA =
            "com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationConstants.keyNotificationData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushNotificationData notificationData =
                (PushNotificationData) getIntent().getSerializableExtra(EXTRA_NOTIFICATION_DATA);
        if (notificationData == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(notificationData.getTitle())
                .setMessage(notificationData.getMessage())
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
