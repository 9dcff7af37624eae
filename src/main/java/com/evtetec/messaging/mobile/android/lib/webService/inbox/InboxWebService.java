/*
 * Retrofit interface for a guest's inbox: the summary, a paged message list, a single message,
 * deletion, and read or unread marks. Every call is addressed by externalId and inboxId.
 */
package com.evtetec.messaging.mobile.android.lib.webService.inbox;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InboxWebService {

    @GET("guests/{externalId}/inboxes/{inboxId}/")
	Call<InboxSummary> getInboxSummary(@Path("externalId") String externalId, @Path("inboxId") String inboxId);
	
    /**
     * offset and limit are sent as query parameters. With offset 20 and limit 10 the URL ends
     * "?offset=20&limit=10", which is the third page of ten messages.
     */
    @GET("guests/{externalId}/inboxes/{inboxId}/messages/")
	Call<InboxPage> getInboxList(@Path("externalId") String externalId, @Path("inboxId") String inboxId,
			@Query("offset") int offset, @Query("limit") int limit);
	
    /**
     * Path values are bound by name rather than by position, so messageId and inboxId fill their
     * placeholders whatever order the parameters are in.
     */
    @GET("guests/{externalId}/inboxes/{inboxId}/messages/{messageId}")
	Call<InboxMessage> getItemDetail(@Path("externalId") String externalId,
			@Path("messageId") String messageId, @Path("inboxId") String inboxId);

    @DELETE("/guests/{externalId}/inboxes/{inboxId}/messages/{messageId}")
	Call<Object> deleteMessage(@Path("externalId") String externalId, @Path("messageId") String messageId, @Path("inboxId") String inboxId);

    @POST("guests/{externalId}/inboxes/{inboxId}/messages/{messageId}/read")
	Call<String> markAsRead(@Path("externalId") String externalId, @Path("messageId") String messageId, @Path("inboxId") String inboxId);

    /**
     * The declared Void body means any response content is discarded, so the caller sees only the
     * status.
     */
    @POST("guests/{externalId}/inboxes/{inboxId}/messages/{messageId}/unread")
	Call<Void> markAsUnread(@Path("externalId") String externalId, @Path("messageId") String messageId, @Path("inboxId") String inboxId);
}
