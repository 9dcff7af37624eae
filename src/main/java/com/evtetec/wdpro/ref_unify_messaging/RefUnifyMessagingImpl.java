/*
 * Implements RefUnifyMessaging by passing each request to GuestManager and turning the returned
 * BuList data into SubscriptionList values. Subscribing is an async chain: lists tagged with
 * umPublicTag are fetched and subscribed for the anonymous recipient, and only after that succeeds
 * are the lists tagged with umSwidTag fetched and subscribed for the swid. The fetch, enable and
 * disable methods block, and errors reach the caller through their declared Exception. After each
 * enable or disable the analytics cache is updated, so it follows the guest's list choices.
 * Building an instance also registers the notification click listener on the ConfigurationManager.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.manager.ConfigurationManager;
import com.evtetec.wdpro.ref_unify_messaging.manager.GuestManager;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.evtetec.wdpro.ref_unify_messaging.util.UmUtils;
import com.google.common.base.Strings;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Class RefUnifyMessagingImpl.
 */
@Singleton
public class RefUnifyMessagingImpl implements RefUnifyMessaging {

	/** The context. */
	private final Context context;

	/** The guest manager. */
	private final GuestManager guestManager;

	private final AnalyticsHelper analyticsHelper;

	/**
	 * Updated only after an enable or disable call has returned, so it holds the lists this class
	 * last changed.
	 */
	private final AnalyticsCacheUiPreference analyticsCacheUiPreference;

	/**
	 * Instantiates a new ref unify messaging impl.
	 * 
	 * @param context
	 *            the context
	 * @param configurationManager
	 *            the configuration manager that receives the notification click listener
	 * @param guestManager
	 *            the guest manager
	 * @param notificationClickListener
	 *            the notification click listener
	 * @param analyticsHelper
	 *            the analytics helper
	 * @param analyticsCacheUiPreference
	 *            the analytics cache of enabled lists
	 */
	@Inject
	public RefUnifyMessagingImpl(final Context context, final ConfigurationManager configurationManager,
			final GuestManager guestManager, final NotificationClickListener notificationClickListener,
			final AnalyticsHelper analyticsHelper, final AnalyticsCacheUiPreference analyticsCacheUiPreference) {
		this.context = context;
		this.guestManager = guestManager;

		// The listener is passed on to the configuration manager and not kept in a field here.
		configurationManager.setNotificationClickListener(notificationClickListener);
		this.analyticsHelper = analyticsHelper;
		this.analyticsCacheUiPreference = analyticsCacheUiPreference;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging#subscribeToAllRecipientLists
	 * (java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void subscribeToAllRecipientLists(final String swid, final String language, final String umPublicTag) {
		// A null swid fetches the lists for the anonymous recipient. If this fetch fails, the swid
		// stage never runs, so neither subscription is made.
		guestManager.fetchAllListDataAsync(null, umPublicTag, false, new Callback<List<BuList>>() {

			@Override
			public void onSuccess(final List<BuList> buLists) {
				guestManager.subscribeToAnonymousRecipientList(UmUtils.buListsToExternalIdLists(buLists), language);
				// Runs inside the success callback, so the swid fetch starts only after the
				// anonymous subscription has been requested.
				subscribeToSwidRecipientLists(swid, language);
			}

			@Override
			public void onFailure(final UmError error) {
				// The failure is only logged: nothing retries and the caller is not told. A null
				// error adds an empty message.
				DLog.e("onFailure - fetchAllListDataAsync (umPublicTag) "
						+ (error != null ? error.getMessage() : ""));

			}

		});
	}

	/**
	 * Does nothing for a null or empty swid. Otherwise it forces device registration, fetches the
	 * lists tagged with the umSwidTag string resource, and subscribes the swid to their external
	 * ids.
	 */
	public void subscribeToSwidRecipientLists(final String swid, final String language) {

		if (!Strings.isNullOrEmpty(swid)) {

			guestManager.forceRegisterGuestDeviceWithGCMService();
			// The tag comes from string resources, not from the caller.
			final String umSwidTag = context.getString(R.string.umSwidTag);

			guestManager.fetchAllListDataAsync(swid, umSwidTag, false, new Callback<List<BuList>>() {
				@Override
				public void onSuccess(final List<BuList> buLists) {
					// Uses the swid and language captured from the enclosing call.
					guestManager.subscribeSwidToRecipientLists(swid, UmUtils.buListsToExternalIdLists(buLists),
							language);
				}

				@Override
				public void onFailure(final UmError error) {
					// A failure is only logged, so the device registration above stays in place
					// while the swid gets no subscriptions.
					DLog.e("onFailure - fetchAllListDataAsync (umSwidTag) "
							+ (error != null ? error.getMessage() : ""));
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging#fetchAllListDataByTag
	 * (java.lang.String,
	 * java.lang.String, boolean)
	 */
	@Override
	public Collection<SubscriptionList> fetchAllListDataByTag(final String swid, final String tag,
			final boolean force) throws Exception {
		// Blocks until the manager returns. Only the lists of the unwrapped result are converted;
		// the rest of the result is dropped.
		List<BuList> lists = UmUtils.unwrapResult(guestManager.fetchAllListData(swid, 0, tag, force)).getLists();
		return UmUtils.buListsToSubscriptionLists(lists);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging#fetchListData(java
	 * .lang.String, java.lang.String)
	 */
	@Override
	public SubscriptionList fetchListData(final String swid, final String exId) throws Exception {
		return UmUtils.buListToSubscriptionList(UmUtils.unwrapResult(guestManager.fetchListData(swid, exId)));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging#enableList(java
	 * .lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void enableList(final String swid, final String exId, final String name) throws Exception {
		// If this line throws, the cache line below is skipped, so the analytics cache never lists
		// a list whose enable call failed.
		UmUtils.unwrapResult(guestManager.enableList(swid, exId));

		analyticsCacheUiPreference.addSwidUiCacheItem(exId, name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging#disableList(java
	 * .lang.String, java.lang.String)
	 */
	@Override
	public void disableList(final String swid, final String exId) throws Exception {
		// Same order as enableList: the cache entry is removed only after the disable call has
		// returned without throwing.
		UmUtils.unwrapResult(guestManager.disableList(swid, exId));
		analyticsCacheUiPreference.removeSwidUiCacheItem(exId);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging#noCache()
	 */
	@Override
	public RefUnifyMessaging noCache() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging#preload()
	 */
	@Override
	public RefUnifyMessaging preload() {
		return null;
	}

}
