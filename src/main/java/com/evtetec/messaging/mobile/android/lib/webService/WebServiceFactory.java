/*
 * Builds one Retrofit client for the configured endpoint and hands out cached implementations of
 * Retrofit service interfaces. Every outgoing request passes through an interceptor that logs it,
 * asks the globally registered token provider for a token, and adds a JSON Content-Type and an
 * Authorization header before sending it on. The response code is logged on the way back. Response
 * bodies are parsed with Gson, and Date fields are read from numeric JSON values as epoch
 * milliseconds.
 */
package com.evtetec.messaging.mobile.android.lib.webService;

import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.Token;
import com.evtetec.messaging.mobile.android.lib.webService.session.TokenProviders;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceFactory {

    private final Retrofit retrofit;
    /**
     * Cache of service proxies keyed by interface class, so Retrofit builds each interface's proxy
     * once and later lookups reuse it.
     */
    private final Map<Class<?>, Object> webServices = new ConcurrentHashMap<Class<?>, Object>();

    public WebServiceFactory(SettingsProvider settingsProvider) {
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Log.v("UM Lib", "Making "  + request.method() + " call to " + request.url());
                        // The token is fetched for every request, so a provider that refreshes
                        // expired tokens is consulted on each call. The header is the token type,
                        // a space, then the access token: type "Bearer" and token "abc" give
                        // "Bearer abc".
                        Token token = TokenProviders.getTokenProvider().getToken();
                        String authHeader = token.getToken_type()+" "+token.getAccess_token();
                        request = request.newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Authorization", authHeader)
                                .build();
                        // Logging and headers wrap this call, so the code is logged only after the
                        // rest of the chain has returned a response.
                        Response response = chain.proceed(request);
                        Log.v("UM Lib", "Received "  +response.code() + " response from "+ request.method() + " to " + request.url());
                        return response;
                    }
                })
                .build();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                    @Override
                    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        // Dates must arrive as a JSON number of milliseconds since the epoch; a
                        // non-numeric string makes getAsLong throw instead of returning a Date.
                        return new Date(json.getAsLong());
                    }
                })
                .create();
        retrofit = new Retrofit.Builder().baseUrl(settingsProvider.getEndpoint()).addConverterFactory(GsonConverterFactory.create(gson))

                .client(okClient).build();
    }


    /**
     * Looks up the cached proxy first and creates and stores it only on a miss. The unchecked cast
     * holds because each entry is stored under the class it was created from.
     */
    public <T> T getWebService(Class<T> clazz) {
        Object webService = webServices.get(clazz);
        if (webService == null) {
            webService = retrofit.create(clazz);
            webServices.put(clazz, webService);
        }
        return (T) webService;
    }
}
