package com.evtetec.wdpro.ref_unify_messaging.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.messaging.mobile.android.lib.hook.UmConfigurationHolder;
import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.manager.UMListSearchFilter;
import com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmListManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;
import com.evtetec.messaging.mobile.android.lib.webService.session.NoSessionException;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.ref_unify_messaging.R;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener;
import com.evtetec.wdpro.ref_unify_messaging.util.UmUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.iid.InstanceID;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class provides the core functionality to the user via the Um SDK: saving a swid, removing a swid and displaying
 * the swid's lists.
 */
@Singleton
public class GuestManager {
    /**
     * Context used for Play Services checks, preferences, resources and the instance ID.
     */
    private final Context context;
    private final UmGuestManager umGuestManager;
    private final UmListManager umListManager;
    /**
     * Registered swids; kept in step with the "SWIDS" entry of "um_preferences" by handleSwid.
     */
    private final Set<String> swids;
    private final AnalyticsCacheUiPreference analyticsCacheUiPreference;
    private final Set<SubscriptionListsListener> subscriptionListsListeners;

    @Inject
    public GuestManager(final Context context, final AnalyticsHelper analyticsHelper,
                        final AnalyticsCacheUiPreference analyticsCacheUiPreference,
                        final Set<SubscriptionListsListener> subscriptionListsListeners) {
        this.context = context;

        // The SDK context holder is set before any manager is obtained from UmManagerProvider.
        UmContextHolder.setContext(context);
        this.umGuestManager = UmManagerProvider.getUmGuestManager();
        this.umListManager = UmManagerProvider.getUmListManager();

        SharedPreferences swidPreferences = context.getSharedPreferences("um_preferences", Context.MODE_PRIVATE);
        // The set returned by getStringSet must not be modified, so it is copied into a new
        // HashSet before any add or remove.
        Set<String> preferenceSwids = swidPreferences.getStringSet("SWIDS", new HashSet<String>());
        swids = new HashSet<>(preferenceSwids);
        this.analyticsCacheUiPreference = analyticsCacheUiPreference;
        this.subscriptionListsListeners = subscriptionListsListeners;
    }

    /**
     * Subscribes the anonymous guest (swid null) to exactly recipientList; lists it already has
     * but that are not in recipientList are dropped.
     */
    public void subscribeToAnonymousRecipientList(final List<String> recipientList, final String language) {
        checkAndSelectGuestAsync(null, new Callback<Guest>() {
            @Override
            public void onSuccess(Guest guest) {
                updateSubscriptions(guest, recipientList, language);
            }

            @Override
            public void onFailure(UmError umError) {
                DLog.e("onFailure - checkAndSelectGuest " + (umError != null ? umError.getMessage() : ""));
            }
        });
    }


    /**
     * Returns the recipient list ids of the current GCM profile, or an empty list when the guest
     * or profile is null. Only memberships of a profile whose applicationId attribute equals the
     * configured app id are counted.
     */
    private List<String> getSubscriptions(final Guest guest) {
        final List<String> activeRecipientLists = new ArrayList<>();
        if(guest != null) {
            final DeliveryProfile currentGcmProfile = guest.getCurrentGcmProfile();
            if ( currentGcmProfile != null) {
                final String appId = UmConfigurationHolder.getUmConfigurationProvider().getAppId();
                final String profileApplicationId = currentGcmProfile.getAddress().getAttributes()
                        .get(AddressBuilder.Attr.applicationId.name());
                if (profileApplicationId.equals(appId)) {
                    for (Subscription subscription : currentGcmProfile.getMemberships()) {
                        activeRecipientLists.add(subscription.getRecipientListId());
                    }
                }
            }
        }
        return activeRecipientLists;
    }

    /**
     * updates the swid with the active recipientLists for display. Also sets the language preference for the user.
     *
     * @param guest the Guest object returned from the Um service
     */
    private void updateSubscriptions(final Guest guest, final List<String> recipientList, final String language) {
        // Two-way diff of current against requested ids. Example: active [A, B], requested [B, C]
        // gives one unsubscribe from A and a bulk subscribe to [C]; B is left alone.
        List<String> activeRecipientLists = getSubscriptions(guest);
        final DeliveryProfile currentGcmProfile = guest.getCurrentGcmProfile();
        for (String activeRecipientListId : activeRecipientLists) {
            DLog.d("active recipientLists: " + activeRecipientListId);
            // unsubscribe when there's an update (no longer show in UI)
            if (!recipientList.contains(activeRecipientListId)) {
                unsubscribeFromList(activeRecipientListId);
            }
        }

        ArrayList<String> newRecipientLists = new ArrayList<>();

        for (String recipientListId : recipientList) {
            if (!activeRecipientLists.contains(recipientListId)) {
                newRecipientLists.add(recipientListId);
            }
        }

        // subscribe to new recipientsLists
        if(currentGcmProfile != null){
            subscribeToList(currentGcmProfile.getId(), newRecipientLists, currentGcmProfile);
        }

        setGuestLanguageToDeviceLanguage(guest, language);

        // When nothing new was requested listeners are told here; otherwise they are told from the
        // bulk subscribe success callback, so each path notifies once.
        if(newRecipientLists.isEmpty()){
            notifyUpdatedSubscriptionLists(currentGcmProfile);
        }
    }

    /**
     * bulk subscribes a delivery profile with the ID of deliveryProfileId to the list of recipientLists *
     *
     * @param deliveryProfileId - id of the delivery profile
     * @param recipientList     - list of recipientListIds to which to subscribe the profile
     */
    private void subscribeToList(final String deliveryProfileId, final ArrayList<String> recipientList,
                                 final DeliveryProfile gcmProfile) {
        // An empty list makes no service call and so never notifies listeners.
        if (!recipientList.isEmpty()) {
            umGuestManager.bulkSubscribeDeliveryProfileToLists(deliveryProfileId, recipientList, new Callback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    DLog.d("Just subscribed to: " + recipientList.toString());
                    notifyUpdatedSubscriptionLists(gcmProfile);
                }

                @Override
                public void onFailure(UmError umError) {
                    DLog.e("onFailure - subscribeToList(): " + (umError != null ? umError.getMessage() : ""));
                }
            });

        }
    }

    /**
     * unsubscribes this swid from the recipientList *
     *
     * @param recipientListId - recipientListId from which to unsubscribe
     */
    private void unsubscribeFromList(final String recipientListId) {
        DLog.d("Unsubscribing from: " + recipientListId);
        umGuestManager.unsubscribeFromList(recipientListId, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                DLog.d("Just unsubscribed to: " + recipientListId);
            }

            @Override
            public void onFailure(UmError umError) {
                // TODO: UI needs to do something
                DLog.e("onFailure - unsubscribeFromList(): " + (umError != null ? umError.getMessage() : ""));
            }
        });
    }

    /**
     * Set device language to guest preference
     *
     * @param guest    of which to modify the language preference
     * @param language to set
     */
    private void setGuestLanguageToDeviceLanguage(final Guest guest, final String language) {
        String guestLanguage = guest.getLanguagePref();
        // A null language, or one equal to the guest's current preference, skips the update call.
        if (language != null && !language.equals(guestLanguage)) {
            GuestOptions guestOptions = new GuestOptions.Builder().languagePref(language).build();
            umGuestManager.updateGuest(guestOptions, new Callback<Guest>() {
                @Override
                public void onSuccess(Guest guest) {
                    DLog.d("Guest saved, set language to: " + guest.getLanguagePref());
                }

                @Override
                public void onFailure(UmError umError) {
                    // TODO: UI needs to do something
                    DLog.e("onFailure - updateGuest(), set language preference: " + umError.getMessage());
                }
            });
        } else {
            DLog.e("setGuestLanguageToDeviceLanguage(): No language change: " + language);
        }
    }

    /**
     * checks to ensure that google play services are available on the device *
     *
     * @return true if play services are available
     */
    private boolean checkPlayServices() {
        // Check device for Play Services APK
        int resultCode =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS returns false, recoverable or not; only the unrecoverable
        // case is logged.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                DLog.i("This device is not supported for Google Play Services");
            }
            return false;
        }
        return true;
    }

    /**
     * handles the addition or removal of a swid to/from the internal collection
     *
     * @param swid   the identifier for the swid which to add/remove from the collection
     * @param add    - whether to add or remove the swid
     */
    private synchronized void handleSwid(final String swid, final boolean add) {
        if (add) {
            swids.add(swid);
        } else {
            swids.remove(swid);
        }

        // File name and key must match the ones read in the constructor.
        SharedPreferences sharedPreferences = context.getSharedPreferences("um_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putStringSet("SWIDS", new HashSet<>(swids)).commit();
    }

    /**
     * Unsubscribe previous swids. That will look at the set of swids and unsubscribe all but the swid received as
     * a param.
     * It will copy the set and then unsubscribe one by one, after each unsubscribe removes it from the list.
     * Once none are left it will continue on with the call back.
     *
     * @param swid that will be ignored when unsubscribing swids
     * @param callback once none are left
     */
    private void unsubscribePreviousSwids(final String swid, final ExecutionCallback callback) {
        // A copy-on-write snapshot lets the completion callbacks remove entries while the loop is
        // still iterating.
        final List<String> previousSwids = Lists.newCopyOnWriteArrayList(swids);
        // Removing a swid that is not registered is a no-op, so every registered swid is
        // unsubscribed.
        previousSwids.remove(swid); //Remove this swid from the ones to unsubscribe
        if (previousSwids.isEmpty()) {
            // With nothing to unsubscribe the callback runs at once.
            callback.completed();
        } else {
            for (final String previousSwid : previousSwids) {
                unsubscribeGuest(previousSwid, new ExecutionCallback() {
                    @Override
                    public void completed() {
                        previousSwids.remove(previousSwid);
                        // The callback runs once, when the last pending swid reports completion;
                        // each unsubscribeGuest call has to report completion for this to happen.
                        if (previousSwids.isEmpty()) {
                            callback.completed();
                        }
                    }
                });
            }
        }
    }

    /**
     * Subscribes the swid to the recipient lists contained in featureList.
     *
     * @param swid        the id to subscribe
     * @param featureList the list of features
     */
    public void subscribeSwidToRecipientLists(final String swid, final List<String> featureList,
                                              final String language) {
        // Other registered swids are unsubscribed before this swid's guest is selected, so at most
        // this one stays registered.
        unsubscribePreviousSwids(swid, new ExecutionCallback() {
            @Override
            public void completed() {
                checkAndSelectGuestAsync(swid, new Callback<Guest>() {
                    @Override
                    public void onSuccess(final Guest guest) {
                        final DeliveryProfile currentGcmProfile = guest.getCurrentGcmProfile();
                        // A guest without a GCM profile ends here, with no swid recorded and no
                        // subscription change.
                        if (currentGcmProfile != null) {
                            if (currentGcmProfile.isEnabled()) {
                                handleSwid(swid, true);
                                updateSubscriptions(guest, featureList, language);
                                saveOnAnalyticsCacheSwidUiRecipientList(currentGcmProfile.getMemberships(), swid);
                            } else {
                                // A disabled profile is enabled first; the swid is recorded and
                                // subscribed only if enabling succeeds.
                                umGuestManager.enableProfile(currentGcmProfile.getId(), new Callback<Void>() {
                                    @Override
                                    public void onSuccess(final Void aVoid) {
                                        DLog.d("profile enabled");
                                        handleSwid(swid, true);
                                        updateSubscriptions(guest, featureList, language);
                                        saveOnAnalyticsCacheSwidUiRecipientList(
                                                currentGcmProfile.getMemberships(), swid);
                                    }

                                    @Override
                                    public void onFailure(UmError umError) {
                                        DLog.d("onFailure: enableProfile ");
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onFailure(UmError umError) {
                        DLog.e("onFailure - checkAndSelectGuest " + (umError != null ? umError.getMessage() : ""));
                    }
                });
            }
        });
    }

    /**
     * Caches the lists tagged with the UI tag whose external id is among the enabled subscriptions
     * passed in.
     */
    private void saveOnAnalyticsCacheSwidUiRecipientList(final List<Subscription> subscriptions, final String swid) {
        final String uiTag = context.getResources().getString(R.string.umUiTag);
        fetchAllListDataAsync(swid, uiTag, false, new Callback<List<BuList>>() {
            @Override
            public void onSuccess(final List<BuList> buLists) {
                List<String> enabledListIds = UmUtils.getEnabledSubscriptions(subscriptions);
                List<BuList> uiLists = new ArrayList<>();
                for (BuList buList : buLists) {
                    if (enabledListIds.contains(buList.getExternalId())) {
                        uiLists.add(buList);
                    }
                }
                analyticsCacheUiPreference.addSwidUiCacheItems(uiLists);
            }

            @Override
            public void onFailure(final UmError umError) {
                DLog.e("onFailure - fetchAllListDataAsync (umUiTag) " +
                        (umError != null ? umError.getMessage() : ""));
            }
        });
    }

    public interface ExecutionCallback {
        void completed();
    }

    /**
     * Revoke registration for swid by unsubscribing all recipientLists Done by either selecting guest by swid or
     * anonymous ID or disabling the guest profile with the corresponding profile id *
     *
     * @param swid the swid or anonymous instance id to revoke, or null if anonymous
     */
    public void unsubscribeGuest(final String swid, final ExecutionCallback callback) {
        if (checkPlayServices()) {
            // A null or empty swid stands for the anonymous guest, identified by the instance ID.
            umGuestManager.selectGuest(Strings.isNullOrEmpty(swid) ? getAnonymousId() : swid, new Callback<Guest>() {
                        @Override
                        public void onSuccess(Guest guest) {
                            DeliveryProfile gcmProfile = guest.getCurrentGcmProfile();

                            // No GCM profile means nothing to disable; the callback still
                            // completes.
                            if (gcmProfile == null) {
                                DLog.d("onFailure: unsubscribeGuest");
                                callback.completed();
                                return;
                            }
                            umGuestManager.disableProfile(gcmProfile.getId(), new Callback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    DLog.d("onSuccess: unsubscribeGuest");
                                    // The swid is removed from the stored set only after the
                                    // profile is disabled; on failure it stays registered.
                                    handleSwid(swid, false);
                                    callback.completed();
                                }

                                @Override
                                public void onFailure(UmError umError) {
                                    DLog.d("onFailure: unsubscribeGuest");
                                    callback.completed();
                                }
                            });
                        }

                        @Override
                        public void onFailure(UmError umError) {
                            callback.completed();
                        }
                    }

                    );
        } else {
            callback.completed();
        }
    }

    /**
     * Fetch all list data for a given swid
     *
     * @param swid - selected Guest (anonymous if null) to retrieve all list data
     * @param tag - tag for the the list data fetch (usually for filtering data), can be null.
     * @param includeBuProperties - a boolean to determine whether the result will have include business properties or not
     * @param callback - will be called with the result, or with the error of a failed fetch
     */
    public void fetchAllListDataAsync(final String swid, final String tag, final boolean includeBuProperties,
                                      final Callback<List<BuList>> callback) {
        // On selection failure the error is logged and passed to callback.
        checkAndSelectGuestAsync(swid, new Callback<Guest>() {
            @Override
            public void onSuccess(Guest guest) {
                fetchAllListDataRecursiveAsync(0, tag, includeBuProperties, Lists.<BuList>newArrayList(), callback);
            }

            @Override
            public void onFailure(UmError umError) {
                DLog.e("onFailure - checkAndSelectGuest " + (umError != null ? umError.getMessage() : ""));
                callback.onFailure(umError);
            }
        });
    }

    /**
     * Pages are accumulated into data; a failure on any page fails the whole fetch and earlier
     * pages are discarded.
     */
    private void fetchAllListDataRecursiveAsync(final int offset, final String tag, final boolean includeBuProperties,
                                                final List<BuList> data, final Callback<List<BuList>> callback) {
        fetchListData(offset, tag, includeBuProperties, new Callback<BuListPage>() {
            @Override
            public void onSuccess(BuListPage listPage) {
                // Add to the values of the active page
                if (listPage.getLists() != null) {
                    data.addAll(listPage.getLists());
                }
                if (listPage.hasMore()) {
                    // The offset step equals the page limit in fetchListData. Example: 2500 lists
                    // need pages at offsets 0, 1000 and 2000, three calls in all.
                    fetchAllListDataRecursiveAsync(offset + 1000, tag, includeBuProperties,
                            data, callback);
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(final UmError umError) {
                callback.onFailure(umError);
            }
        });
    }

    private void fetchListData(final int offset, final String tag, final boolean includeBuProperties,
                               final Callback<BuListPage> callback) {
        // Pass the paging info to the search filter, 1000 entries per page
        final UMListSearchFilter.Builder searchBuilder =
                new UMListSearchFilter.Builder().offset(offset).limit(1000).
                        includeBuProps(includeBuProperties);
        // A null tag means no tag filter.
        if (tag != null) {
            searchBuilder.tag(tag);
        }
        // Call the fetch method
        umListManager.fetchListDataFiltered(searchBuilder.build(), callback);
    }

    /**
     * Fetch all list data for a given swid
     *
     * @param swid   - selected Guest (anonymous if null) to retrieve all list data
     * @param offset - list page offset
     * @param tag - tag for the the list data fetch (usually for filtering data), can be null.
     * @param includeBuProperties - a boolean to determine whether the result will have include business properties or not
     * @return List of results, and will throw exceptions if an error occurs
     * @throws Exception
     */
    public Future<BuListPage> fetchAllListData(final String swid, final int offset, final String tag,
                                               final boolean includeBuProperties) throws Exception {
        // Guest selection is resolved before paging starts; a selection failure is thrown from
        // here instead of set on the future.
        Guest guest = checkAndSelectGuest(swid);
        SettableFuture<BuListPage> future = SettableFuture.create();
        fetchAllListDataRecursive(offset, tag, includeBuProperties, Lists.<BuList>newArrayList(), guest, future);
        return future;
    }

    private void fetchAllListDataRecursive(final int offset, final String tag, final boolean includeBuProperties,
                                           final List<BuList> data, final Guest guest,
                                           final SettableFuture<BuListPage> future) {
        fetchListData(offset, tag, includeBuProperties, new SettableFutureCallback<BuListPage>(future) {
            @Override
            public void onSuccess(BuListPage listPage) {
                // Add to the values of the active page
                List<BuList> lists = listPage.getLists();
                if (lists != null) {
                    // The enabled flag is taken from the guest's membership for that list; lists
                    // with no membership keep the flag the service returned.
                    if (guest != null && guest.getCurrentGcmProfile() != null) {
                        for (BuList buList : lists) {
                            Subscription sub =
                                    guest.getCurrentGcmProfile().getMembership(buList.getExternalId());
                            if (sub != null) {
                                buList.setEnabled(sub.isEnabled());
                            }
                        }
                    }
                    data.addAll(lists);
                }
                if (listPage.hasMore()) {
                    fetchAllListDataRecursive(offset + 1000,
                            tag, includeBuProperties, data, guest, future);
                } else {
                    // The result is a new page holding every accumulated list; paging state of the
                    // last page is not carried over.
                    BuListPage res = new BuListPage();
                    res.setLists(data);
                    future.set(res);
                }
            }
        });
    }

    /**
     * Fetch a BU list by the given external ID
     *
     * @param swid   - selected Guest (anonymous if null)
     * @param listId - external list ID to be queries
     * @return future holding the fetched list
     * @throws Exception
     */
    public Future<BuList> fetchListData(final String swid, final String listId) throws Exception {
        Guest guest = checkAndSelectGuest(swid);
        final SettableFuture<BuList> future = SettableFuture.create();
        SettableFutureCallback<BuList> callback = new SettableFutureCallback<BuList>(future) {
            @Override
            public void onSuccess(BuList buList) {
                // Same enabled mapping as in paged fetches; a null list is passed through as null.
                if (buList != null && guest != null && guest.getCurrentGcmProfile() != null) {
                    Subscription sub = guest.getCurrentGcmProfile().getMembership(buList.getExternalId());
                    if (sub != null) {
                        buList.setEnabled(sub.isEnabled());
                    }
                }
                future.set(buList);
            }
        };
        umListManager.fetchListsById(listId, callback);
        return callback.getFuture();
    }

    /**
     * enable list wrapper
     */
    public Future<Void> enableList(final String swid, final String listId)
            throws Exception {
        return setListStatus(swid, listId, true);
    }

    /**
     * disable list wrapper
     */
    public Future<Void> disableList(final String swid, final String listId)
            throws Exception {
        return setListStatus(swid, listId, false);
    }

    /**
     * enables or disables the list membership of the guest's current profile
     */
    private Future<Void> setListStatus(final String swid, final String listId, final boolean enabled)
            throws Exception {
        // The selected guest must have a current GCM profile, whose id is used for the membership
        // change.
        Guest guest = checkAndSelectGuest(swid);
        SettableFutureCallback<Void> callback = new SettableFutureCallback<>();
        String profileId = guest.getCurrentGcmProfile().getId();
        if (enabled) {
            umGuestManager.enableDeliveryProfileMembershipListForGuestId(profileId, listId, callback);
        } else {
            umGuestManager.disableDeliveryProfileMembershipListForGuestId(profileId, listId, callback);
        }
        return callback.getFuture();
    }

    /**
     * Turns the async selection into a Guest; errors are rethrown as exceptions from the future.
     */
    private Guest checkAndSelectGuest(final String swid) throws Exception {
        SettableFutureCallback<Guest> future = new SettableFutureCallback<>();
        checkAndSelectGuestAsync(swid, future);
        return UmUtils.unwrapResult(future.getFuture());
    }

    private void checkAndSelectGuestAsync(final String swid, final Callback<Guest> guestCallback) {
        if (!checkPlayServices()) {
            guestCallback.onFailure(new UmError(new Exception("No Play Services on device")));
            return;
        }
        try {
            umGuestManager.getGuest(new Callback<Guest>() {
                @Override
                public void onSuccess(Guest guest) {
                    // The session guest is reused only when its external id equals swid, or when
                    // swid is null or empty and the guest is the anonymous instance-ID guest.
                    // Example: swid null and session guest X that is not anonymous, so X is
                    // unsubscribed and the anonymous guest is selected.
                    if (!guest.getExternalId().equals(swid) &&
                            (!Strings.isNullOrEmpty(swid) || !guest.getExternalId().equals(getAnonymousId()))) {
                        unsubscribeGuest(guest.getExternalId(), new ExecutionCallback() {
                            @Override
                            public void completed() { // Re-select a guest
                                // Selection happens whether or not the unsubscribe succeeded.
                                selectGuestAsync(swid, guestCallback);
                            }
                        });
                    } else { //Guest recovered correctly, continue
                        guestCallback.onSuccess(guest);
                    }
                }

                @Override
                public void onFailure(UmError umError) {
                    // Only a missing session leads to selection; other errors are passed to
                    // guestCallback.
                    if (umError instanceof NoSessionException) {
                        selectGuestAsync(swid, guestCallback);
                    } else {
                        guestCallback.onFailure(umError);
                    }
                }
            });
        } catch (NoSessionException e) {
            selectGuestAsync(swid, guestCallback);
        }
    }

    /**
     * Fetch a guest by the given swid. If not able to select the guest, it will attempt to register it
     *
     * @param swid the guest identifier to be queried, or null if anonymous
     */
    private void selectGuestAsync(final String swid, final Callback<Guest> guestCallback) { //swid can be null
        Callback<Guest> callback = new Callback<Guest>() {
            @Override
            public void onSuccess(Guest guest) { // TODO: Verify swid == guest.swid
                // A null guest from select or register is reported as a failure, so callers get a
                // non-null guest on success.
                if (guest != null) {
                    guestCallback.onSuccess(guest);
                } else {
                    guestCallback.onFailure(new UmError(new Exception("Not able to get or register guest")));
                }
            }

            @Override
            public void onFailure(UmError umError) {
                guestCallback.onFailure(umError);
            }
        };

        // Check the swid to indicate if the guest is anonymous or not
        if (Strings.isNullOrEmpty(swid)) {
            selectAnonymousGuestAsync(callback);
        } else {
            selectSwidGuestAsync(swid, callback);
        }
    }

    /**
     * select anonymous guest by using the instance ID. Or register a new one with that id
     *
     * @param callback
     */
    private void selectAnonymousGuestAsync(final Callback<Guest> callback) {
        if (checkPlayServices()) {
            umGuestManager.selectGuest(getAnonymousId(), new Callback<Guest>() {
                @Override
                public void onSuccess(Guest guest) {
                    callback.onSuccess(guest);
                }

                @Override
                public void onFailure(UmError umError) {
                    DLog.d("onFailure: selectGuestById", umError);
                    // Anonymous ID was not found, register a guest with it
                    umGuestManager.registerGuestById(getAnonymousId(), callback);
                }
            });
        }
    }

    /**
     * select a guest by using a SWID, or register a new one with that id
     *
     * @param swid
     * @param callback
     */
    private void selectSwidGuestAsync(final String swid, final Callback<Guest> callback) {
        if (checkPlayServices()) {
            umGuestManager.selectGuest(swid, new Callback<Guest>() {
                @Override
                public void onSuccess(Guest guest) {
                    DLog.d("guest selected");
                    callback.onSuccess(guest);
                }

                @Override
                public void onFailure(UmError umError) {
                    DLog.d("onFailure: selectGuestById");
                    // SWID was not found, register a guest and select it afterwards
                    umGuestManager.registerGuestWithSwid(swid, new Callback<Guest>() {
                        @Override
                        public void onSuccess(Guest guest) {
                            // After registration select the guest
                            umGuestManager.selectGuest(swid, new Callback<Guest>() {
                                @Override
                                public void onSuccess(Guest guest) {
                                    DLog.d("guest selected after registration.");
                                    callback.onSuccess(guest);
                                }

                                @Override
                                public void onFailure(UmError umError) {
                                    DLog.d("onFailure: select guest after registration.");
                                    callback.onFailure(umError);
                                }
                            });
                        }

                        @Override
                        public void onFailure(UmError umError) {
                            DLog.d("onFailure: register guest with swid.");
                            callback.onFailure(umError);
                        }
                    });
                }
            });
        }
    }

    public void forceRegisterGuestDeviceWithGCMService() {
        // Only sets a flag on the SDK guest manager; registration itself happens within the SDK.
        umGuestManager.setForceRegisterGuestDeviceWithGCMService(true);
    }

    /**
     * Returns the Instance ID to be used for anonymous guest registration. *
     *
     * @return instance ID
     */
    private String getAnonymousId() {
        // Instance ID used as the anonymous guest's identity; select, register and the session
        // check in checkAndSelectGuestAsync all rely on the same value.
        return InstanceID.getInstance(context).getId();
    }

    private void notifyUpdatedSubscriptionLists(final DeliveryProfile gcmProfile) {
        // Listeners are not called for a null profile or a profile with no memberships.
        if(gcmProfile != null && subscriptionListsListeners != null) {
            List<Subscription> memberships = gcmProfile.getMemberships();
            if (memberships != null && !memberships.isEmpty()) {
                for(SubscriptionListsListener listener : subscriptionListsListeners) {
                    listener.onResult(memberships);
                }
            }
        }
    }
}
