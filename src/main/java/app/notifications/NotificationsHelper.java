/*
 * Reports whether the user lets this app post notifications, by asking NotificationManagerCompat
 * for the given context.
 */
package app.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Singleton;

@Singleton
@Instrumented
public class NotificationsHelper {
    public static boolean areNotificationsEnabled2(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
