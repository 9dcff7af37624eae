/*
 * Declares the token request as a form-encoded POST to "token", relative to the AuthZ base URL.
 * Each parameter becomes the form field named in its annotation.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.model.Token;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthZWebService {
	@POST("token")
	@FormUrlEncoded
	public Call<Token> getNewToken(@Field("grant_type") String grantType, @Field("scope") String scope, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

}
