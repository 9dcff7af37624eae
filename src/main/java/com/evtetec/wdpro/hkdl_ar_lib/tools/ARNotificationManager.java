package com.evtetec.wdpro.hkdl_ar_lib.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.wdpro.ref_unify_messaging.model.LocalNotification;

public class ARNotificationManager {

    /**
     * A tap opens the finder detail deep link, with the uri as facilityId. NEW_TASK is needed
     * because context may not be an Activity.
     */
    public static void showNotification(Context context, String notificationText, Integer notificationId, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("hkdl://finder/detail?facilityId=" + uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        LocalNotification.from(context)
                .sound(true)
                .message(notificationText)
                .action(intent)
                .broadcastId(notificationId)
                .show();
    }
}
