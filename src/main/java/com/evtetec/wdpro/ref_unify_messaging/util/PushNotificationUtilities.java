/*
 * Groups helpers for push notifications. They find this app's foreground activity from the running
 * task list, choose the small notification icon by platform level, and ask whether the user allows
 * notifications. The helpers are static, apart from areNotificationsEnabled, which is on the
 * injectable singleton instance so callers can receive it by injection.
 */
package com.evtetec.wdpro.ref_unify_messaging.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.evtetec.wdpro.ref_unify_messaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * utility methods for push notification.
 */
@Singleton
@Instrumented
public class PushNotificationUtilities {

	@Inject
	public PushNotificationUtilities() {

	}


	/**
	 * Scans up to 100 running tasks and keeps the top activity of the last task whose base
	 * activity belongs to this app's package. Returns null when no task matches.
	 */
	public static ComponentName getApplicationTopActivityComponent(final Context context) {

		ComponentName componentInfo = null;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo task : runningTasks) {
			ComponentName topActivity = task.baseActivity;
			String activityPackageName = topActivity.getPackageName();
			String componentPackageName = context.getPackageName();
			if (componentPackageName.equals(activityPackageName)) {
				componentInfo = task.topActivity;
			}
		}

		return componentInfo;

	}

	public static int getNotificationIcon() {
		// Lollipop (API 21) and later use ic_notification; earlier levels fall back to
		// ic_launcher.
		boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return useWhiteIcon ? R.drawable.ic_notification : R.drawable.ic_launcher;
	}

	public static boolean isNotificationsEnabled(final Context context) {
		return  NotificationManagerCompat.from(context).areNotificationsEnabled();

	}

	/**
	 * Same check as isNotificationsEnabled, reachable through an injected instance.
	 */
	public boolean areNotificationsEnabled(final Context context) {
		return  NotificationManagerCompat.from(context).areNotificationsEnabled();

	}


}
