/*
 * Retrofit interface for guest records and their profile list memberships, each addressed under
 * "guests/{externalId}". eTag parameters go out as If-None-Match on the read and as If-Match on
 * writes, so the server can handle the request conditionally. Only getGuest declares a body type;
 * every other method returns Call<Void>, so for those only the status matters.
 */
package com.evtetec.messaging.mobile.android.lib.webService.guest;

import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GuestWebService {

    /**
     * With If-None-Match set to a stored eTag, an unchanged guest may come back as 304. Retrofit
     * does not count that as successful, so the body is null.
     */
    @GET("guests/{externalId}")
	Call<GuestImpl> getGuest(@Path("externalId") String externalId, @Header("If-None-Match") String eTag);

    @POST("guests")
	Call<Void> createGuest(@Body GuestImpl guest);

    @DELETE("guests/{externalId}")
	Call<Void> deleteGuest(@Path("externalId") String externalId);

    /**
     * Only the fields present in the JsonObject are sent, with If-Match carrying the version that
     * the change is based on.
     */
    @POST("guests/{externalId}")
	Call<Void> updateGuest(@Path("externalId") String externalId, @Header("If-Match") String eTag, @Body JsonObject guestFieldsToUpdate);
	
    @POST("guests/{externalId}/profiles/{profileId}/memberships/{listId}/disable")
	Call<Void> disableGuestProfileMembershipList(@Path("externalId") String externalId,@Path("profileId")  String profileId, @Path("listId")  String listId, @Header("If-Match") String eTag);
		
    /**
     * The third path value is a membership id, while the disable, enable and subscribe calls take
     * a list id in the same position.
     */
    @DELETE("guests/{externalId}/profiles/{profileId}/memberships/{membershipId}")
	Call<Void> unsubscribeFromList(@Path("externalId") String externalId,@Path("profileId") String profileId, @Path("membershipId") String membershipId, @Header("If-Match") String eTag);
	
    /**
     * createList=true is fixed in the relative URL, so every subscribe request carries it
     * alongside the path values.
     */
    @PUT("guests/{externalId}/profiles/{profileId}/memberships/{listId}?createList=true")
	Call<Void> subscribeToList(@Path("externalId") String externalId,@Path( "profileId") String profileId,
			@Path("listId") String listId, @Header("If-Match") String eTag, @Body Subscription subscription);

    @POST("guests/{externalId}/profiles/{profileId}/memberships/{listId}/enable")
	Call<Void> enableGuestProfileMembershipList(@Path("externalId") String externalId,@Path("profileId")  String profileId, @Path("listId")  String listId, @Header("If-Match") String eTag);

    /**
     * Every call sends createList=false, forceUpdate=false and returnUpdatedGuest=true. The
     * declared Void body means any guest returned is discarded.
     */
    @POST("guests/{externalId}/profiles/{profileId}/memberships?createList=false&forceUpdate=false&returnUpdatedGuest=true")
	Call<Void> bulkSubscribeDeliveryProfileToLists(@Path("externalId") String externalId,@Path("profileId")  String profileId, @Header("If-Match") String eTag, @Body JsonObject body);

}
