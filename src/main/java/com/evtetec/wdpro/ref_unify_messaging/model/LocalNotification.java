/*
 * Builds a local notification through a fluent builder and hands it off for display. from(context)
 * starts a Builder, the inherited setters and action(intent) fill it, and show() freezes the
 * builder's current values into a LocalNotification. show() then passes that object, with the
 * stored Context, to a new LocalNotificationFactory.
 */
package com.evtetec.wdpro.ref_unify_messaging.model;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.ref_unify_messaging.LocalNotificationFactory;

/**
 * Tenant app should use this class to build and show local notification.
 */
public class LocalNotification extends NotificationData {

	/**
	 * Intent set through Builder.action; it stays null when action was never called.
	 */
	private final Intent intent;

	private LocalNotification(Builder builder) {
		super(builder);
		intent = builder.intent;
	}

	public static Builder from(Context context) {
		return new Builder(context);
	}

	public Intent getIntent() {
		return intent;
	}

	@SuppressWarnings("unchecked")
	public static class Builder extends BaseBuilder<Builder, LocalNotification> {

		private final Context context;
		private Intent intent;

		private Builder(Context context) {
			super();
			this.context = context;
		}

		public Builder action(Intent intent) {
			this.intent = intent;
			return this;
		}

		/**
		 * Each call builds a separate LocalNotification from the builder's values at that moment.
		 */
		public void show() {
			new LocalNotificationFactory().showLocalNotification(context, new LocalNotification(this));
		}
	}
}
