/*
 * Data for one notification action button: the intent fired on tap, its label and its icon
 * resource id.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.app.PendingIntent;

public class UmNotificationAction {

    private UmNotificationAction(){
        icon = 0;
    }

    public PendingIntent pendingIntent;
    public String name;
    public int icon;

    public static class Builder {

    }
}
