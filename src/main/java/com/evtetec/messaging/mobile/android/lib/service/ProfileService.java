/*
 * Sends changes to the session guest's delivery profiles and mirrors them in local state. Most
 * writes use optimistic concurrency: the etag held in SessionHolder goes with the request,
 * handleGuestWriteError checks the response, and a returned etag replaces the stored one. Local
 * objects are changed only after that check, so the shared etag and profile state stay in step
 * with the server. A failed write leaves both as they were unless the server's response says
 * otherwise.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.util.OutdatedGuestException;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.profile.ProfileWebService;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Response;

import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.getEtag;
import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.getNewRecordId;
import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.handleException;
import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.handleGuestWriteError;
import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.handleHttpError;

public class ProfileService {
    private WebServiceFactory webServiceFactory;
    private SessionHolder sessionHolder;

    public ProfileService(WebServiceFactory webServiceFactory, SessionHolder sessionHolder) {
        this.webServiceFactory = webServiceFactory;
        this.sessionHolder = sessionHolder;
    }

    public void createProfile(DeliveryProfileImpl profile) throws OutdatedGuestException {
        ProfileWebService webService = webServiceFactory.getWebService(ProfileWebService.class);
        // Starts as null so it is still defined when the IOException path falls through to the
        // checks below.
        Response<Void> response = null;

        try {
            response = webService.addNewProfile(sessionHolder.getExternalId(), sessionHolder.getEtag(), profile).execute();
        } catch (IOException e) {
            handleException(e);
        }

        // Runs before the etag or new id is read, so a rejected write stops here without touching
        // the session.
        handleGuestWriteError(response);

        String etag = getEtag(response);

        // A response without an etag leaves the previous one in place rather than clearing it.
        if (etag != null)
            sessionHolder.setEtag(etag);

        // The server-assigned id is copied onto the caller's profile object, which is how the
        // caller learns it.
        profile.setId(getNewRecordId(response));
    }

    public void updateProfile(String profileId, ProfileOptions options) throws OutdatedGuestException {
        // The local profile is looked up before the request, and the options are applied to it
        // only after the write check succeeds.
        DeliveryProfileImpl profile = sessionHolder.getGuest().findProfileBy(profileId);

        ProfileWebService webService = webServiceFactory.getWebService(ProfileWebService.class);
        Response<Void> response = null;
        try {
            response = webService.updateProfile(sessionHolder.getExternalId(), profileId, sessionHolder.getEtag(), options.toJson()).execute();
        } catch (IOException e) {
            handleException(e);
        }

        handleGuestWriteError(response);

        String etag = getEtag(response);

        if (etag != null)
            sessionHolder.setEtag(etag);

        // Changes only the in-memory profile. The server copy was updated by the request above.
        options.applyToProfile(profile);
    }

    public void setProfileEnabled(String profileId, boolean enable) throws OutdatedGuestException {
        ProfileWebService webService = webServiceFactory.getWebService(ProfileWebService.class);
        GuestImpl guest = sessionHolder.getGuest();

        // When the local flag already matches the requested state, no request is sent and the etag
        // is left alone.
        if (guest.findProfileBy(profileId).isEnabled() != enable) {
            Response response = null;
            // The external id comes from the session guest here, not from
            // sessionHolder.getExternalId() as in the other methods.
            String externalId = guest.getExternalId();

            try {
                if (enable) {
                    response = webService.enableProfile(externalId, profileId, sessionHolder.getEtag()).execute();
                    handleGuestWriteError(response);
                    // Local state flips only after handleGuestWriteError accepts the response. For
                    // example, enabling a disabled profile updates the guest only once the enable
                    // call succeeds.
                    guest.enableProfile(profileId);
                } else {
                    response = webService.disableProfile(externalId, profileId, sessionHolder.getEtag()).execute();
                    handleGuestWriteError(response);
                    guest.disableProfile(profileId);
                }
            } catch (IOException e) {
                handleException(e);
            }

            String etag = getEtag(response);

            if (etag != null)
                sessionHolder.setEtag(etag);
        }
    }

    /**
     * Unlike the other writes, this one sends no etag, reads none back, and checks the response
     * with handleHttpError only.
     */
    public void updateProfileLocation(String profileId, JsonObject location) throws Exception {
        GuestImpl guest = sessionHolder.getGuest();

        if (guest.findProfileBy(profileId) == null) {
            // A profile unknown to the local guest is rejected before any request is made.
            throw new Exception("Delivery profile not found");
        } else {
            ProfileWebService webService = webServiceFactory.getWebService(ProfileWebService.class);

            try {
                Response<?> response = webService.updateProfileLocation(sessionHolder.getExternalId(), profileId, location).execute();
                handleHttpError(response);
            } catch (Exception e) {
                handleException(e);
            }
        }
    }
}
