/*
 * Implements the guest API by wrapping each operation in a Task and handing it to the
 * TaskPreExecutor, logging the call through UmLog first. Most operations go through runGuestTask
 * and, inside execute, read the selected guest from the session service on each call; registration
 * uses runTask and never reads it, while selection and deselection have their own executor
 * methods. Operations on a given profile ID first check that the current guest owns that profile
 * and throw UmError otherwise, before calling the guest service. The package-private fields are
 * also read directly by the task classes in this package.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import android.location.Location;
import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.ExternalIdType;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.GuestOptions;
import com.evtetec.messaging.mobile.android.lib.service.GuestService;
import com.evtetec.messaging.mobile.android.lib.service.GuestSessionService;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.DefaultProfileSelector;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Invokes service and manager tasks in order to perform wrapping duties or compose together service methods in the business layer.
 */
public class GuestManager implements UmGuestManager {

    private TaskPreExecutor taskExecutor;
    /**
     * Package-private so the task classes in this package can call the guest service directly.
     */
    GuestService guestService;
    GuestSessionService sessionService;
    /**
     * Returns a guest's default profile per channel; read by the default-profile task classes.
     */
    DefaultProfileSelector defaultProfileSelector;

    public GuestManager(TaskPreExecutor taskExecutor, GuestService guestService,
                        GuestSessionService sessionSvc, DefaultProfileSelector defaultProfileSelector) {
        this.taskExecutor = taskExecutor;
        this.guestService = guestService;
        this.sessionService = sessionSvc;
        this.defaultProfileSelector = defaultProfileSelector;
    }

    @Override
    public void selectGuest(String externalId, Callback<Guest> callback) {
        UmLog.apiCall("selectGuest " + externalId);
        // No Task is built here; the executor receives the external ID and the callback as they
        // are.
        taskExecutor.runGuestSelectionTask(externalId, callback);
    }

    @Override
    public void getGuest(Callback<Guest> callback) {
        UmLog.apiCall("getGuest");
        this.taskExecutor.runGuestTask(new Task<Guest>(callback) {
            @Override
            public Guest execute() {
                // Reloads the guest by the external ID of the guest currently held by the session
                // service.
                return guestService.getGuest(getCurrentGuest().getExternalId(), false);
            }
        });
    }

    /**
     * Not one of the interface overrides; DeleteGuestTask calls it after deleting the selected
     * guest.
     */
    public void deselectGuest() {
        UmLog.apiCall("deselectGuest");
        this.taskExecutor.runGuestDeselectionTask();
    }

    public void registerGuest(final GuestOptions guestOpts, Callback<Guest> callback) {
        UmLog.apiCall("registerGuestBy");
        // Uses runTask, not runGuestTask, and the task body never reads the current guest; the
        // other registerGuest overloads all funnel here.
        this.taskExecutor.runTask(new Task<Guest>(callback) {
            @Override
            public Guest execute() {
                return guestService.createGuest(guestOpts);
            }
        });
    }

    @Override
    public void registerGuest(Callback<Guest> callback) {
        UmLog.apiCall("registerGuest without externalId");
        // Builds options with nothing set on the builder and passes them to the main
        // registerGuest.
        registerGuest(new GuestOptions.Builder().build(), callback);
    }

    @Override
    public void registerGuestById(String externalId, Callback<Guest> callback) {
        UmLog.apiCall("registerGuestById");
        registerGuest(new GuestOptions.Builder().externalId(externalId).build(), callback);
    }

    @Override
    public void registerGuestWithSwid(String swid, Callback<Guest> callback) {
        UmLog.apiCall("registerGuestWithSwid");
        // The SWID is sent as the external ID with its type marked SWID, unlike registerGuestById
        // which sets no type.
        GuestOptions guestOptions = new GuestOptions.Builder().externalId(swid)
                .externalIdType(ExternalIdType.SWID).build();
        registerGuest(guestOptions, callback);
    }

    @Override
    public void updateGuest(final GuestOptions changes, Callback<Guest> callback) {
        UmLog.apiCall("updateGuest");
        this.taskExecutor.runGuestTask(new Task<Guest>(callback) {
            @Override
            public Guest execute() {
                // The changes object goes straight to the service inside a guest-scoped task.
                return guestService.updateGuest(changes);
            }
        });
    }

    @Override
    public void enableProfile(String profileId, Callback<Void> callback) {
        // Enable and disable share setProfileEnabled, differing only in the boolean flag.
        setProfileEnabled(profileId, true, callback);
    }

    @Override
    public void disableProfile(String profileId, Callback<Void> callback) {
        setProfileEnabled(profileId, false, callback);
    }

    private void setProfileEnabled(final String profileId, final boolean enabled, final Callback<Void> callback){
        UmLog.apiCall("setProfileEnabled for profile " + profileId + ", enabled = " + enabled);
        this.taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                // Ownership check: a profile ID not found on the current guest fails with UmError
                // before any service call, so the service is never asked about another guest's
                // profile.
                if(getCurrentGuest().findProfileBy(profileId) == null){
                    throw new UmError("No profile exists with ID " + profileId + " for the current guest.");
                }
                guestService.setProfileEnabledHandleOutdated(profileId, enabled);
                return null;
            }
        });
    }

    @Override
    public void subscribeToList(final String buListId, Callback<Void> callback) {
        UmLog.apiCall("subscribeToList");
        this.taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                // Casting null succeeds in Java, so the null check after the cast still catches a
                // guest with no current GCM profile.
                DeliveryProfileImpl currentProfile = (DeliveryProfileImpl)getCurrentGuest().getCurrentGcmProfile();
                if(currentProfile == null){
                    throw new UmError("No current GCM profile for current guest exists");
                }
                guestService.subscribe(buListId, currentProfile.getId());
                return null;
            }
        });
    }

    /**
     * Same as the other overload but targets the given profile ID, which must belong to the
     * current guest.
     */
    @Override
    public void subscribeToList(final String buListId, final String profileId, Callback<Void> callback) {
        UmLog.apiCall("subscribeToList");
        this.taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                if(getCurrentGuest().findProfileBy(profileId) == null){
                    throw new UmError("No profile exists with ID " + profileId + " for the current guest.");
                }
                guestService.subscribe(buListId, profileId);
                return null;
            }
        });
    }

    @Override
    public void unsubscribeFromList(final String buListId, Callback<Void> callback) {
        UmLog.apiCall("unsubscribeFromList");
        this.taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                // Mirrors subscribeToList: uses the current GCM profile and fails with UmError if
                // there is none.
                DeliveryProfileImpl currentProfile = (DeliveryProfileImpl)getCurrentGuest().getCurrentGcmProfile();
                if(currentProfile == null){
                    throw new UmError("No current GCM profile for current guest exists");
                }
                guestService.unsubscribe(buListId, currentProfile.getId());
                return null;
            }
        });
    }

    /**
     * Reads the guest from the session service on each call rather than caching it, so tasks see
     * the guest selected at the time they execute.
     */
    final Guest getCurrentGuest() {
        return sessionService.getGuest();
    }

    @Override
    public void enableDeliveryProfileMembershipListForGuestId(final String deliverProfileId, final String listId, Callback<Void> aCallback) {
        UmLog.apiCall("enableDeliveryProfileMembershipListForGuestId");
        this.taskExecutor.runGuestTask(new Task<Void>(aCallback) {
            @Override
            public Void execute() {
                // Same ownership check as setProfileEnabled, with the profile ID and list ID
                // passed on unchanged.
                if(getCurrentGuest().findProfileBy(deliverProfileId) == null){
                    throw new UmError("No profile exists with ID " + deliverProfileId + " for the current guest");
                }
                guestService.enableDeliveryProfileMembershipListForGuestId(deliverProfileId, listId);
                return null;
            }
        });
    }

    @Override
    public void disableDeliveryProfileMembershipListForGuestId(final String deliverProfileId, final String listId, Callback<Void> aCallback) {
        UmLog.apiCall("disableDeliveryProfileMembershipListForGuestId");
        this.taskExecutor.runGuestTask(new Task<Void>(aCallback) {
            @Override
            public Void execute() {
                // Mirror of the enable call; only the service method differs.
                if(getCurrentGuest().findProfileBy(deliverProfileId) == null){
                    throw new UmError("No profile exists with ID " + deliverProfileId + " for the current guest");
                }
                guestService.disableDeliveryProfileMembershipListForGuestId(deliverProfileId, listId);
                return null;
            }
        });
    }

    @Override
    public void updateDeliveryProfileLocation(final String deliveryProfileId, final Location location, Callback<Void> aCallback) {
        UmLog.apiCall("updateDeliveryProfileLocation");
        this.taskExecutor.runGuestTask(new Task<Void>(aCallback) {
            @Override
            public Void execute() {
                // Validated before building the payload so no JSON is built for a profile the
                // guest does not own.
                if(getCurrentGuest().findProfileBy(deliveryProfileId) == null){
                    throw new UmError("No profile exists with ID " + deliveryProfileId + " for the current guest");
                }
                // Builds a body with a coordinates object; for example latitude 48.85 and
                // longitude 2.35 give {"coordinates":{"latitude":48.85,"longitude":2.35}}.
                JsonObject parameters = new JsonObject();

                JsonObject coordinates = new JsonObject();
                // Logs the raw coordinates to the Android debug log under the UmGuestManager tag.
                Log.d("UmGuestManager", "[updateDeliveryProfileLocation]" + "[" + deliveryProfileId + "]" + ", Latitude: " + location.getLatitude() + ", Longitude: " + location.getLongitude());
                coordinates.addProperty("latitude", location.getLatitude());
                coordinates.addProperty("longitude", location.getLongitude());

                parameters.add("coordinates", coordinates);
                
                // Only this operation catches service exceptions and passes them to
                // ResponseUtils.handleException instead of letting them leave execute directly.
                try {
                    guestService.updateProfileLocation(deliveryProfileId, parameters);
                } catch (Exception e) {
                    ResponseUtils.handleException(e);
                }
                return null;
            }
        });
    }

    @Override
    public void bulkSubscribeDeliveryProfileToLists(final String profileId, final ArrayList<String> membershipIds,
                                                    Callback<Void> aCallback) {
        UmLog.apiCall("bulkSubscribeDeliveryProfileToLists");
        this.taskExecutor.runGuestTask(new Task<Void>(aCallback) {
            @Override
            public Void execute() {
                // The whole list of membership IDs goes to the service in one call after the
                // profile ownership check.
                if(getCurrentGuest().findProfileBy(profileId) == null){
                    throw new UmError("No profile exists with ID " + profileId + " for the current guest.");
                }
                guestService.bulkSubscribeDeliveryProfileToLists(profileId, membershipIds);
                return null;
            }
        });

    }

    @Override
    public void setForceRegisterGuestDeviceWithGCMService(Boolean shouldForceRegister) {
        // Not wrapped in a Task: the flag is handed to the guest service directly on the caller's
        // thread.
        guestService.setForceRegisterGuestDeviceWithGCMService(shouldForceRegister);
    }
}
