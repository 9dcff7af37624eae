/*
 * Retrofit interface for a guest's delivery profiles, each call addressed by the guest's external
 * id: add, enable, disable and update a profile, and replace its location. Every write except the
 * location update sends the guest's etag in the If-Match header. This lets the server refuse a
 * change made against stale data.
 */
package com.evtetec.messaging.mobile.android.lib.webService.profile;

import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ProfileWebService {

    @POST("guests/{externalId}/profiles")
    Call<Void> addNewProfile(@Path("externalId") String externalId,
                             @Header("If-Match") String etag,
                             @Body DeliveryProfileImpl profile);

    /**
     * Unlike enable, disable has its response body parsed into a JsonObject instead of being
     * discarded.
     */
    @POST("guests/{externalId}/profiles/{profileId}/disable")
    Call<JsonObject> disableProfile(@Path("externalId") String externalId,
                                     @Path("profileId") String profileId,
                                     @Header("If-Match") String etag);

    @POST("guests/{externalId}/profiles/{profileId}/enable")
    Call<Void> enableProfile(@Path("externalId") String externalId,
                             @Path("profileId") String profileId,
                             @Header("If-Match") String etag);

    @POST("guests/{externalId}/profiles/{profileId}")
    Call<Void> updateProfile(@Path("externalId") String externalId,
                             @Path("profileId") String profileId,
                             @Header("If-Match") String etag,
                             @Body JsonObject updateProfileBody);

    /**
     * This is a PUT with no If-Match header, so the location update does not depend on the current
     * etag.
     */
    @PUT("guests/{externalId}/profiles/{profileId}/location")
    Call<JsonObject> updateProfileLocation(@Path("externalId") String externalId,
                                          @Path("profileId") String profileId,
                                          @Body JsonObject location);
}
