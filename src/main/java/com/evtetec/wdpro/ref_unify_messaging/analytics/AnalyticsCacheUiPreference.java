/*
 * Keeps a map from list external id to display name and publishes the names to the analytics
 * default context under "toggled.on" after every change. Names are published only while push
 * notifications are enabled for the app; otherwise a single space is sent.
 * checkStateSwidUiCacheValue republishes when the enabled state differs from the state recorded at
 * the last publish. Changes to the map and publishing run while holding the instance's lock.
 */
package com.evtetec.wdpro.ref_unify_messaging.analytics;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import notification.NotificationPreference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsCacheUiPreference {

	private final Context context;

	/**
	 * A LinkedHashMap keeps names in insertion order. Putting an existing key again replaces its
	 * name but keeps its original position.
	 */
	private Map<String, String> pushNotificationCachePreference = new LinkedHashMap<String, String>();

	/**
	 * Starts false, so the first check made while notifications are enabled triggers a publish.
	 */
	private boolean lastStateSwidUiPreferenceEnabled;

	private AnalyticsHelper analyticsHelper;

	@Inject
	public AnalyticsCacheUiPreference(final Context context, final AnalyticsHelper analyticsHelper) {
		this.analyticsHelper = analyticsHelper;
		this.context = context;
	}

	/**
	 * Example: with entries a→News and b→Offers and notifications enabled, the builder holds
	 * "News:Offers:" and "News:Offers" is published. If notifications are disabled or the map is
	 * empty, a single space is published.
	 */
	private void addValueToAnalyticsDefaultContext() {
		final StringBuilder sb = new StringBuilder();
		final boolean swidUiPreferenceEnabled = isPushNotificationsEnabled();
		if (swidUiPreferenceEnabled) {
			for (final String name : pushNotificationCachePreference.values()) {
				sb.append(name);
				sb.append(":");
			}
		}

		// Colon-separated names of the enabled lists, without the trailing colon
		analyticsHelper.addToDefaultContext("toggled.on",
				sb.length() == 0 ? " " : sb.substring(0, sb.length() - 1));
		lastStateSwidUiPreferenceEnabled = swidUiPreferenceEnabled;
	}

	public boolean isPushNotificationsEnabled() {
		return PushNotificationUtilities.isNotificationsEnabled(context);
	}

	public void checkStateSwidUiCacheValue() {
		final boolean notificationsEnabled = isPushNotificationsEnabled();

		// Publishes only when the notification setting has changed since the last publish, for
		// example when notifications were turned on in system settings.
		if (notificationsEnabled != lastStateSwidUiPreferenceEnabled) {
			synchronized (this) {
				addValueToAnalyticsDefaultContext();
			}
		}
	}

	public synchronized void addSwidUiCacheItems(List<BuList> buLists) {
		boolean modified = false;
		for (BuList buList : buLists) {
			// Lists with no external id are skipped. If all of them are skipped, or the input is
			// empty, nothing is published.
			if (buList.getExternalId() != null) {
				pushNotificationCachePreference.put(buList.getExternalId(),
						buList.getName() != null ? buList.getName() : buList.getExternalId());
				modified = true;
			}
		}

		if (modified) {
			addValueToAnalyticsDefaultContext();
		}
	}

	public void addSwidUiCacheItem(final String key, final String name) {
		if (key != null) {
			synchronized (this) {
				// A null name falls back to the key, so a list always has a non-empty label in the
				// published string.
				pushNotificationCachePreference.put(key, name == null ? key : name);
				addValueToAnalyticsDefaultContext();
			}
		}
	}

	public synchronized void removeSwidUiCacheItem(final String key) {
		// Publishes even when the key was not in the map.
		pushNotificationCachePreference.remove(key);
		addValueToAnalyticsDefaultContext();
	}

	/**
	 * Replaces the cached lists with the guest-selected ones of the preferences.
	 */
	public synchronized void saveNotificationPreferences(final List<NotificationPreference> notificationPreferences) {
		// Clearing first means that any list left out of the input, or not guest-selected, drops
		// out of the cache.
		pushNotificationCachePreference.clear();
		for (NotificationPreference preference : notificationPreferences) {
			if (preference.isGuestSelected()) {
				pushNotificationCachePreference.put(preference.getId(),
						preference.getName() != null ? preference.getName() : preference.getId());
			}
		}
		addValueToAnalyticsDefaultContext();
	}

	public void saveSubscriptions(final List<NotificationPreference> subscriptions) {
		saveNotificationPreferences(subscriptions);
	}

	/**
	 * After clearing, the empty map makes the next publish send a single space.
	 */
	public synchronized void clear() {
		pushNotificationCachePreference.clear();
		addValueToAnalyticsDefaultContext();
	}

}
