package com.evtetec.messaging.mobile.android.lib.manager;

import android.location.Location;

import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;

import java.util.ArrayList;

/**
 * <p>
 * A GuestManager is used to register new guests, and update/fetch an existing guest. It also manages the mapping of
 * that guest to the topics and SWID.
 * </p>
 *
 */
public interface UmGuestManager {

    /**
     * Will change the Guest object in memory and will be used for Guest API
     * path.
     * <p/>
     * This will assume that there the app is already registered and will not fetch guest from the UM server.
     * Use {@link com.evtetec.messaging.mobile.android.lib.manager.UmGuestManager#getGuest(com.evtetec.messaging.mobile.android.lib.manager.Callback)}
     * to fetch the Guest object from the server.
     *
     * @param guestId   A valid guest id (GUID). Cannot be blank or null.
     * @param callback  to call after guest selection is complete.
     * @throws com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError if the provided guest id is
     *          blank or null.
     */
    void selectGuest(String guestId, Callback<Guest> callback);
    /**
     * Registers a guest with the server
     *
     * <b>Note:</b> If {@code registerGuest} is not called and other API calls are called that
     * require a guest identifier, the Universal Messaging library performs the same behavior.
     *
     * @param callback to call after guest registration is complete. At this point
     *                 topics local to the app will be populated to the calling
     *                 callback.
     */
    void registerGuest(Callback<Guest> callback);

    /**
     * Retrieves the guest object for the calling application.
     * <p/>
     *
     * @param callback to call after guest registration. Will not populate any
     *                 list data if the callback is succesful. The guest id will be populated to the callback
     *                 from a remote server.
     */
    void getGuest(Callback<Guest> callback);

    /**
     * Use this method to update some of the guest attributes on the server.
     * </p>
     *
     * @param guest    A {@link GuestOptions} object with attributes to be updated.
     * @param callback to call after update is complete
     */
    void updateGuest(GuestOptions guest, Callback<Guest> callback);

    /**
     * Returns the {@link Guest} object previsouly registered on the server
     * <p/>
     * Additionally initializes Guest Identifiers.
     *
     * @param guestId  - identifier used to get guest from server initializer.
     * @param callback - Callback handler for register guest pulled from the server.
     */
    void registerGuestById(String guestId, Callback<Guest> callback);

    /**
     * Registers a guest with the server, based on SWID.
     * <p>
     * Creates a new guest on the UMQS service with the given swid, and sets this guest globally for other Api calls.
     * Does not take into account any previously registered guest.
     * </p>
     * <p/>
     * Additionally initializes Guest Identifiers.
     *
     * @param swid     to register a guest for the app.
     * @param callback to call to be called on registration completion.
     */
    void registerGuestWithSwid(String swid, Callback<Guest> callback);

    /**
     * Disables the given profile. A disabled profile will not receive push messages form the back end.
     *
     * @param deliveryProfileId - delivery profile id associated with the guest at the server.
     * @param callback          - Callback handler for when disabling is complete
     */
    void disableProfile(String deliveryProfileId, Callback<Void> callback);

    /**
     * Enables the given profile.
     *
     * @param deliveryProfileId - delivery profile id associated with the guest at the server.
     * @param callback          - Callback handler for when enabling is complete
     */
    void enableProfile(String deliveryProfileId, Callback<Void> callback);

    /**
     * Updates the location of a guest associated with a particular bucket.  A guest is registered to a
     * bucket when a call such as registerGuest() or selectGuest() is called.
     *
     * @param deliveryProfileId    - delivery profile of the current device, associated with a guest.
     * @param location             - the location of the Guest that should be sent up to the server.
     * @param callback             - Callback handler for when the update is complete.
     */
    void updateDeliveryProfileLocation(String deliveryProfileId, Location location, Callback<Void> callback);

    /**
     * Undocumented. It takes a delivery profile id and a list id and no guest id, despite the
     * name. The Void callback reports only completion or error.
     */
    void disableDeliveryProfileMembershipListForGuestId(String deliveryProfileId, String listId, Callback<Void> callback);

    /**
     * Mirrors the disable call above with the same parameters.
     */
    void enableDeliveryProfileMembershipListForGuestId(String deliveryProfileId, String listId, Callback<Void> callback);

    /**
     * Sign a guest up for the topic list with the given ID.
     *
     * <p>
     * Returns an error if the library is offline or the guest is already registered to the given list.
     * </p>
     *
     * @param topicListId The ID of the topic list to subscribe to. This should be retrieved from the back end. This should also be a valid topic list.
     * @param callback    The callback after the request has completed. When this is called, the guest will be notified of subscribing to a new list and will receive new
     *                    alerts when the app next connects to the server.
     */
    void subscribeToList(String topicListId, Callback<Void> callback);

    /**
     * A bulk call to subscribe a delivery profile to more than one topic list
     *
     * @param deliveryProfileId - delivery profile to subscribe
     * @param topicListIds - An array of one or more topic list id's, to which the guest should be subscribed
     * @param callback     to call after guest subscription is complete.
     */
    void bulkSubscribeDeliveryProfileToLists(String deliveryProfileId, ArrayList<String> topicListIds, Callback<Void> callback);

    /**
     * Remove a guest from a topic list
     *
     * <p>
     * Returns an error if the library is offline.
     * </p>
     *
     * @param topicListId The ID of the topic list that the guest wishes to unsubscribe from. This should be retrieved from the back end.
     *                    This may be a topic list that the guest has never been subscribed to or one that is not valid.
     * @param callback    The callback after the request has completed. If the guest is not registered to the given list, the request will be ignored.
     *                    After the request has completed successfully, the guest will not receive any new alerts from the specified list.
     */
    void unsubscribeFromList(String topicListId, Callback<Void> callback);

    /**
     * To force UMQS to register a GCMDevice for a guest, call this method
     *
     * @param forceRegister - boolean value indicating whether or not the GCMDevice should always be registered for guest
     *                      <p/>
     *                      TRUE - always register the device
     *                      <p/>
     *                      FALSE - use the library's default behavior. This will be to register the device only if it has has not previously been registered for the given guest
     */
    void setForceRegisterGuestDeviceWithGCMService(Boolean forceRegister);

    /**
     *
     * Subscribes the given delivery profile to a topic list.
     *
     * @param deliveryProfileId - delivery profile for guest
     * @param topicLists - topic list id for subscription
     * @param callback - callback to call when the subscription completes
     */
    void subscribeToList(String deliveryProfileId, String topicLists, Callback<Void> callback);
}
