/*
 * Keeps one guest record, cached in the SessionHolder, in step with the messaging server, and
 * performs every change to that guest and its delivery profiles. Reads go through doGetGuest,
 * which sends a conditional request carrying the stored ETag only when the cached copy is missing,
 * for another external id, flagged as changed, older than four hours or forced. Writes run inside
 * ResponseUtils.handleGuestWriteOperation with the value 5, and their callbacks reload the guest
 * first when passed true. Each server write passes its response through handleEtagChanges, which
 * stores any returned ETag so the next conditional write uses the newest one. Guest loads and
 * creation also make sure the guest has an inbox profile and a GCM profile for this device,
 * through ProfileService and DeviceService.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.config.DeviceIdProvider;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;
import com.evtetec.messaging.mobile.android.lib.util.GuestWriteOperation;
import com.evtetec.messaging.mobile.android.lib.util.ObjectUtils;
import com.evtetec.messaging.mobile.android.lib.util.OutdatedGuestException;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.util.ValidationUtil;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.guest.GuestWebService;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Holds no guest state of its own; all cached guest data, ETags and timestamps live in the shared
 * SessionHolder, so other users of that holder see the same guest.
 */
public class GuestService {

    private WebServiceFactory webServiceFactory;
    private ProfileService profileService;
    private DeviceIdProvider deviceIdProvider;
    private DeviceService deviceService;
    private SettingsProvider settingsProvider;
    /**
     * Shared session state read and written here: the held guest, its external id, the current
     * ETag, the last update time and the etagChanged flag.
     */
    private SessionHolder sessionHolder;

    public GuestService(WebServiceFactory webServiceFactory,
                        ProfileService profileService,
                        DeviceIdProvider deviceIdProvider,
                        DeviceService deviceService,
                        SettingsProvider settingsProvider,
                        SessionHolder sessionHolder) {
        this.webServiceFactory = webServiceFactory;
        this.profileService = profileService;
        this.deviceIdProvider = deviceIdProvider;
        this.deviceService = deviceService;
        this.settingsProvider = settingsProvider;
        this.sessionHolder = sessionHolder;
    }

    /**
     * Returns the held guest, refetching it first when any refresh condition holds; after a fetch
     * it validates the held guest and, if refreshProfiles is true, reconciles its inbox and GCM
     * profiles. The retry paths pass false for refreshProfiles so that a reload triggered while
     * reconciling profiles does not start a second reconciliation.
     */
    private GuestImpl doGetGuest(String externalId, boolean forceUpdate, boolean refreshProfiles) {
        ValidationUtil.validateExternalId(externalId);

        // this needs to be called before getEtag() below
        boolean etagChanged = sessionHolder.etagChanged.compareAndSet(true, false);

        // Four hours is 14,400,000 ms; with a last update at time t, a call at t plus 4 hours plus
        // 1 ms counts as stale, while one exactly 4 hours later does not.
        boolean isStale = (System.currentTimeMillis() - sessionHolder.getLastUpdate()) > TimeUnit.HOURS.toMillis(4);

        // either we have never fetch a guest, the externalId is different than we had before, etagChanged, or the last
        // update is more than 4 hours old, or we were forced to refresh.
        boolean mustUpdateGuest = etagChanged
                || !sessionHolder.hasGuest()
                || !sessionHolder.getExternalId().equals(externalId)
                || isStale
                || forceUpdate;

        if (isStale) {
            Log.v("UM Lib", "Determined that the guest hasn't been updated in the last 4 hours, will attempt to update");
        }

        // The cached path skips validation and profile reconciliation, so these run only after a
        // server round trip.
        if (!mustUpdateGuest) {
            return sessionHolder.getGuest();
        }

        GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);
        Response<GuestImpl> response = null;

        try {
            // Sending the stored ETag lets the server answer 304 when the guest is unchanged,
            // which saves transferring the body.
            response = guestWebService.getGuest(externalId, sessionHolder.getEtag()).execute();

        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }

        ResponseUtils.handleHttpError(response);

        // A 200 carries a newer guest, which replaces the held one together with the ETag from the
        // response header.
        if (response.code() == 200) {
            Log.v("UM Lib", "GetGuest returned new guest because old etag: " + sessionHolder.getEtag() + " didn't match");
            GuestImpl guest = response.body();
            String etag = response.headers().get("ETag");
            sessionHolder.holdGuest(guest, etag);
        } else if (response.code() == 304) {
            // On 304 the held guest is kept and only the timestamp is renewed, which restarts the
            // four-hour staleness window.
            sessionHolder.markLastUpdate();
            Log.v("UM Lib", "GetGuest returned 304 not modified with etag " + sessionHolder.getEtag());
        } else {
            Log.w("UM Lib", "Unexpected response code from get guest: " + response.code());
        }

        // Validation covers whatever guest is held after the exchange, including the old one kept
        // on 304 or on an unexpected status.
        ValidationUtil.validateGuest(sessionHolder.getGuest());

        if (refreshProfiles) {
            // will refresh the guest profiles and add new profiles as needed.
            refreshGuestProfiles(5);
        }

        return sessionHolder.getGuest();
    }

    /**
     * Always asks for profile reconciliation, but that only happens when a refetch actually takes
     * place, since the cached path returns early.
     */
    public GuestImpl getGuest(String externalId, boolean forceUpdate) {
        return doGetGuest(externalId, forceUpdate, true);
    }

    /**
     * The guest, device id and the profile that DeviceService associates with this device are read
     * once, before the three steps run in order. If a step reports an outdated guest, the guest is
     * force-reloaded without reconciliation, and the method calls itself with the count lowered by
     * one.
     */
    private GuestImpl refreshGuestProfiles(int numRetries) {
        GuestImpl guest = sessionHolder.getGuest();
        String deviceId = deviceIdProvider.getDeviceId();
        DeliveryProfile gcmProfile = deviceService.getProfileThatUsedThisDevice(guest);

        int retries = numRetries;

        try {
            createInboxProfileIfGuestDoesntHaveOne();
            addNewGcmProfileIfTheDeviceIsNew(deviceId, gcmProfile);
            updateGcmProfileIfVersionChanged(deviceId, gcmProfile);
        } catch (OutdatedGuestException e) {
            retries--;
            if (numRetries <= 0) {
                throw new UmError("Failed to refresh guest profiles!");
            }
            doGetGuest(guest.getExternalId(), true, false);
            refreshGuestProfiles(retries);
        }

        return sessionHolder.getGuest();
    }

    /**
     * Acts only when settings define an inbox domain id and the guest has no inbox profile for
     * that domain; the new address combines the domain id with the guest's external id.
     */
    private void createInboxProfileIfGuestDoesntHaveOne() throws OutdatedGuestException {
        GuestImpl guest = sessionHolder.getGuest();
        if (hasInboxDomainId()) {
            if (!guest.hasInboxProfileForDomainId(settingsProvider.getInboxDomainId())) {
                ProfileOptions profile = new ProfileOptions.Builder()
                        .address(
                                AddressBuilder.newAddress(Channel.INBOX,
                                        AddressBuilder.attr(AddressBuilder.Attr.inboxDomainId, settingsProvider.getInboxDomainId()),
                                        AddressBuilder.attr(AddressBuilder.Attr.guestId, guest.getExternalId()))
                        ).build();
                createNewProfile(profile);
            }
        }
    }

    private boolean hasInboxDomainId() {
        return settingsProvider.hasInboxDomainId();
    }

    private boolean hasGcmSenderId() {
        return settingsProvider.hasGcmSenderId();
    }

    /**
     * Creates a GCM profile only when DeviceService knows no profile for this device and no
     * profile of the guest contains the current device id. Skipping in the other cases matters
     * because createNewProfile throws UmError for an address the guest already has.
     */
    private void addNewGcmProfileIfTheDeviceIsNew(String deviceId, DeliveryProfile gcmProfile) throws OutdatedGuestException {
        GuestImpl guest = sessionHolder.getGuest();
        if (!hasGcmSenderId()) {
            return;
        }

        DeliveryProfile oldProfile = guest.getProfileThatContainsDeviceId(deviceId);

        // if there's no gcm profile for this guest already, and there's no profile for this deviceId, add a new profile.
        if (gcmProfile == null && oldProfile == null) {
            createGcmProfileForGuest();
        }

    }

    /**
     * Rewrites the known GCM profile when its device id no longer matches the current one.
     * Whenever a sender id is configured, the held guest is then marked as using the current
     * device, whether or not an update was sent.
     */
    private void updateGcmProfileIfVersionChanged(String deviceId, DeliveryProfile gcmProfile) throws OutdatedGuestException {
        GuestImpl guest = sessionHolder.getGuest();

        if (!hasGcmSenderId()) {
            return;
        }

        boolean deviceIdChanged = deviceIdChangedForProfile(deviceId, gcmProfile);

        if (gcmProfile != null && deviceIdChanged) {
            // If we have a guest profile, but its device id has changed, then it's an update
            updatedGcmAttributesForGuest(gcmProfile, deviceId);
        }

        guest.setCurrentDevice(deviceId);
    }

    /**
     * A null profile never counts as changed. Example: a profile with device id "a" and a current
     * id of "b" gives true, and "a" against "a" gives false.
     */
    private boolean deviceIdChangedForProfile(String deviceId, DeliveryProfile gcmProfile) {
        return gcmProfile != null && !gcmProfile.getDeviceId().equals(deviceId);
    }

    /**
     * A null response is returned untouched. The write-error check runs before the ETag is read,
     * and the stored ETag is replaced only when the response carries one; otherwise the previous
     * value stays.
     */
    private <T> Response<T> handleEtagChanges(Response<T> response) throws OutdatedGuestException {
        if (response == null) {
            return response;
        }
        ResponseUtils.handleGuestWriteError(response);
        String etag = ResponseUtils.getEtag(response);
        if (etag != null) {
            sessionHolder.setEtag(etag);
        }
        return response;
    }

    /**
     * Builds the guest locally from the options, posts it, and uses the record id from the
     * response as its external id. The guest must be held in the session before the profile step,
     * because the profile helpers read the guest from SessionHolder. The returned object is the
     * one built here; if a conflict reload occurs, the session holder will hold a different,
     * refetched instance.
     */
    public Guest createGuest(final GuestOptions guest) {

        GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);
        GuestImpl guestImpl = new GuestImpl();
        guest.applyToGuest(guestImpl);

        Response<Void> response = null;
        try {
            response = guestWebService.createGuest(guestImpl).execute();
        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }
        ResponseUtils.handleHttpError(response);

        String etag = ResponseUtils.getEtag(response);
        String newRecordId = ResponseUtils.getNewRecordId(response);
        Log.d("UMLib", "Successfully created guest " + newRecordId);
        guestImpl.setExternalId(newRecordId);
        // Held before any profile work, because createInboxProfileIfGuestDoesntHaveOne and
        // createGcmProfileForGuest both read the guest from the session holder.
        sessionHolder.holdGuest(guestImpl, etag);

        // creating a guest inherently means that we want to put delivery profiles on them.
        // Here we handle what happens when there was an etag conflict -- we'll retry up to 5 times.
        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean refreshGuest) throws OutdatedGuestException {
                if (refreshGuest) {
                    Log.w("UMLib", "Need to reload guest because of a conflict");
                    doGetGuest(sessionHolder.getExternalId(), true, false);
                }
                createInboxProfileIfGuestDoesntHaveOne();
                createGcmProfileForGuest();
            }
        });

        return guestImpl;
    }

    /**
     * Does nothing without a configured GCM sender id or when the device id is null. Otherwise it
     * creates a GCM profile addressed by application id and device id, marks that device as
     * current on the guest and hands the guest's current GCM profile to DeviceService.
     */
    private GuestImpl createGcmProfileForGuest() throws OutdatedGuestException {
        GuestImpl guest = sessionHolder.getGuest();

        if (hasGcmSenderId()) {
            String deviceId = deviceIdProvider.getDeviceId();
            if (deviceId != null) {
                ProfileOptions profile = new ProfileOptions.Builder()
                        .address(
                                AddressBuilder.newAddress(Channel.GCM,
                                        AddressBuilder.attr(AddressBuilder.Attr.applicationId, settingsProvider.getApplicationId()),
                                        AddressBuilder.attr(AddressBuilder.Attr.deviceId, deviceId))
                        ).build();
                createNewProfile(profile);
                guest.setCurrentDevice(deviceId);
                deviceService.saveProfile(guest.getCurrentGcmProfile());
            }
        }
        // if no gcm sender - do nothing.

        return guest;
    }

    /**
     * The application id is looked up under the enum constant's name; requireNonNull stops the
     * update when the stored address has no such attribute. Only the device id in the address
     * changes.
     */
    private void updatedGcmAttributesForGuest(final DeliveryProfile deliveryProfile, final String deviceId) throws OutdatedGuestException {
        // keep the profile's application id and update its device id

        String appId = deliveryProfile.getAddress().getAttributes().get(AddressBuilder.Attr.applicationId.name());
        ObjectUtils.requireNonNull(appId);

        ProfileOptions profile = new ProfileOptions.Builder()
                .address(
                        AddressBuilder.newAddress(Channel.GCM,
                                AddressBuilder.attr(AddressBuilder.Attr.applicationId, appId),
                                AddressBuilder.attr(AddressBuilder.Attr.deviceId, deviceId))
                ).build();

        // post to update profile in UM
        profileService.updateProfile(deliveryProfile.getId(), profile);
        // After the server update, DeviceService is told about the profile so its device record
        // follows the new device id.
        deviceService.updateCurrentDevice(deliveryProfile);
    }

    /**
     * Loads the guest (force-reloading when the operation retries) and contacts the server only if
     * the options change something. The changes are applied to the cached guest after the server
     * call, so the held copy matches without a refetch. Returns whatever guest the session holder
     * has afterwards.
     */
    public Guest updateGuest(final GuestOptions changes) {
        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                GuestImpl guest = getGuest(sessionHolder.getExternalId(), forceUpdate);
                if (changes.hasChangesToApply(guest)) {
                    GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);
                    try {
                        handleEtagChanges(guestWebService
                                .updateGuest(guest.getExternalId(), sessionHolder.getEtag(), changes.toJson()).execute());
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                    changes.applyToGuest(guest);
                }
            }
        });
        return sessionHolder.getGuest();
    }

    /**
     * Builds the profile from the options and refuses it with UmError, not OutdatedGuestException,
     * when any existing profile of the held guest has an equal address. Only after ProfileService
     * creates it is the profile added to the held guest, so the cache never lists a profile the
     * server call did not return from.
     */
    private Guest createNewProfile(ProfileOptions options) throws OutdatedGuestException {
        GuestImpl guest = sessionHolder.getGuest();

        DeliveryProfileImpl newProfile = new DeliveryProfileImpl();
        options.applyToProfile(newProfile);

        // profile address's must be unique -- see if there's already a profile for this address.

        for (DeliveryProfile cur : guest.getDeliveryProfiles()) {
            if (cur.getAddress().equals(newProfile.getAddress())) {
                throw new UmError("This guest already has a profile with address " + newProfile.getAddress());
            }
        }

        profileService.createProfile(newProfile);

        sessionHolder.getGuest().addDeliveryProfile(newProfile);

        // at this point, the profile is set up.
        return sessionHolder.getGuest();
    }

    /**
     * Loading the guest first, freshly on retries, lets the duplicate-address check in
     * createNewProfile see the server's current profiles.
     */
    public Guest createNewProfileHandleOutdated(final ProfileOptions profileOpts) {
        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                getGuest(sessionHolder.getExternalId(), forceUpdate);

                createNewProfile(profileOpts);
            }
        });
        return sessionHolder.getGuest();
    }

    /**
     * Only the server side is changed here; the enabled state of the cached profile is not touched
     * by this method.
     */
    public void setProfileEnabledHandleOutdated(final String profileId, final boolean enabled) {
        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                getGuest(sessionHolder.getExternalId(), forceUpdate);
                profileService.setProfileEnabled(profileId, enabled);
            }
        });
    }

    /**
     * Runs without the write-retry wrapper and without refreshing the guest.
     */
    public void updateProfileLocation(String profileId, JsonObject location) throws Exception {
        profileService.updateProfileLocation(profileId, location);
    }

    /**
     * Does nothing when the guest has no profile with that id. An existing but disabled membership
     * is enabled through enableDeliveryProfileMembershipListForGuestId, which runs its own write
     * operation. Otherwise an enabled subscription stamped with the current time in epoch
     * milliseconds is posted and then added to the cached profile.
     */
    public void subscribe(final String listId, final String profileId) {
        final GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);

        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                GuestImpl guest = getGuest(sessionHolder.getExternalId(), forceUpdate);
                DeliveryProfileImpl deliveryProfile = guest.findProfileBy(profileId);
                if (deliveryProfile == null) {
                    return;
                }
                boolean isAlreadyMember = false;

                for (Subscription curSubscription : deliveryProfile.getMemberships()) {
                    if (curSubscription.getRecipientListId().equals(listId)) {
                        isAlreadyMember = true;
                        if (!curSubscription.isEnabled()) {
                            enableDeliveryProfileMembershipListForGuestId(profileId, listId);
                        }
                        break;
                    }
                }

                if (!isAlreadyMember) {
                    Subscription newSubscription = new Subscription();
                    newSubscription.setRecipientListId(listId);
                    newSubscription.setEnabled(true);
                    newSubscription.setSubscriptionDate(new Date().getTime());
                    try {
                        handleEtagChanges(guestWebService
                                .subscribeToList(guest.getExternalId(), profileId, listId, sessionHolder.getEtag(), newSubscription).execute());
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                    deliveryProfile.addMembership(newSubscription);
                }
            }
        });

    }

    /**
     * Builds the same enabled, timestamped subscription that subscribe creates inline;
     * bulkSubscribeDeliveryProfileToLists uses it to mirror new memberships in the cache.
     */
    private Subscription createSubscription(String listId) {
        Subscription newSubscription = new Subscription();
        newSubscription.setRecipientListId(listId);
        newSubscription.setEnabled(true);
        newSubscription.setSubscriptionDate(new Date().getTime());
        return newSubscription;
    }

    /**
     * The server is called only when the cached profile has a membership for the list; a missing
     * profile or membership makes the call a no-op. The loop stops after the first match, and the
     * membership is removed from the cache after the request.
     */
    public void unsubscribe(final String listId, final String profileId) {
        ObjectUtils.requireNonNull(profileId);
        final GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);

        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                GuestImpl guest = getGuest(sessionHolder.getExternalId(), forceUpdate);
                DeliveryProfileImpl deliveryProfile = guest.findProfileBy(profileId);
                if (deliveryProfile == null) {
                    return;
                }
                for (Subscription curSubscription : deliveryProfile.getMemberships()) {
                    if (curSubscription.getRecipientListId().equals(listId)) {
                        try {
                            handleEtagChanges(guestWebService.unsubscribeFromList(guest.getExternalId(), profileId, listId, sessionHolder.getEtag())
                                    .execute());
                        } catch (IOException e) {
                            ResponseUtils.handleException(e);
                        }
                        deliveryProfile.removeMembership(listId);
                        break;
                    }
                }
            }
        });

    }

    /**
     * Not wrapped in the write-retry helper and sends no ETag; the session holder is not cleared,
     * so a held copy of this guest remains.
     */
    public void deleteGuest(String guestExternalId) {
        GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);
        try {
            ResponseUtils.handleHttpError(guestWebService.deleteGuest(guestExternalId).execute());
        } catch (IOException e) {
            ResponseUtils.handleException(e);
        }
    }

    /**
     * Throws UmError when the profile has no membership for the list. The server is contacted only
     * for a disabled membership, and the cached flag is set inside the try block, right after the
     * request.
     */
    public void enableDeliveryProfileMembershipListForGuestId(final String deliverProfileId, final String listId) {
        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                GuestImpl guest = getGuest(sessionHolder.getExternalId(), forceUpdate);
                GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);

                Subscription subscription = guest.findProfileBy(deliverProfileId).getMembership(listId);
                if (subscription == null) {
                    throw new UmError("No subscription exists for list " + listId + " for profile " + deliverProfileId);
                }

                if (!subscription.isEnabled()) {
                    try {
                        handleEtagChanges(guestWebService.enableGuestProfileMembershipList(sessionHolder.getExternalId(), deliverProfileId, listId, sessionHolder.getEtag()).execute());
                        subscription.setEnabled(true);
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                }
            }
        });
    }

    /**
     * Mirrors the enable path: it throws UmError when the membership is missing and calls the
     * server only when the membership is enabled. Here the cached flag is cleared after the try
     * block.
     */
    public void disableDeliveryProfileMembershipListForGuestId(final String deliverProfileId, final String listId) {

        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                GuestImpl guest = getGuest(sessionHolder.getExternalId(), forceUpdate);
                GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);
                Subscription subscription = guest.findProfileBy(deliverProfileId).getMembership(listId);

                if (subscription == null) {
                    throw new UmError("No subscription exists for list " + listId + " for profile " + deliverProfileId);
                }

                if (subscription.isEnabled()) {
                    try {
                        handleEtagChanges(guestWebService.disableGuestProfileMembershipList(sessionHolder.getExternalId(), deliverProfileId, listId, sessionHolder.getEtag()).execute());
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }
                    subscription.setEnabled(false);
                }
            }
        });
    }

    /**
     * Skips lists the profile already has a membership for, whether enabled or disabled, and sends
     * the rest in one request. Example: lists [a, b, c] with a membership only for a send
     * {"listMemberships":[{"recipientListId":"b"},{"recipientListId":"c"}]}, then add cached
     * subscriptions for b and c. When nothing is left, no request is made.
     */
    public void bulkSubscribeDeliveryProfileToLists(final String profileId, final ArrayList<String> lists) {
        final GuestWebService guestWebService = webServiceFactory.getWebService(GuestWebService.class);

        ResponseUtils.handleGuestWriteOperation(5, new GuestWriteOperation() {
            @Override
            public void doWrite(boolean forceUpdate) throws OutdatedGuestException {
                GuestImpl guest = getGuest(sessionHolder.getExternalId(), forceUpdate);
                DeliveryProfileImpl deliveryProfile = guest.findProfileBy(profileId);
                if (deliveryProfile == null) {
                    return;
                }
                ArrayList<String> additionalMemberships = new ArrayList<>();

                for (String listId : lists) {
                    Subscription existingSubscription = deliveryProfile.getMembership(listId);
                    if (existingSubscription != null) {
                        continue;
                    }
                    additionalMemberships.add(listId);
                }

                if (additionalMemberships.size() > 0) {
                    JsonObject body = new JsonObject();
                    JsonArray listMemberships = new JsonArray();
                    for (String listId : additionalMemberships) {
                        JsonObject membership = new JsonObject();
                        membership.addProperty("recipientListId", listId);
                        listMemberships.add(membership);
                    }
                    body.add("listMemberships", listMemberships);
                    try {
                        handleEtagChanges(guestWebService
                                .bulkSubscribeDeliveryProfileToLists(guest.getExternalId(), profileId, sessionHolder.getEtag(), body).execute());
                    } catch (IOException e) {
                        ResponseUtils.handleException(e);
                    }

                    for (String listId : additionalMemberships) {
                        Subscription subscription = createSubscription(listId);
                        deliveryProfile.addMembership(subscription);
                    }
                }
            }
        });
    }

    /**
     * Passes the flag straight to the device id provider; this class keeps no copy of it.
     */
    public void setForceRegisterGuestDeviceWithGCMService(Boolean shouldForce) {
        deviceIdProvider.setForceRegisterDeviceTokenWithGCM(shouldForce);
    }
}
