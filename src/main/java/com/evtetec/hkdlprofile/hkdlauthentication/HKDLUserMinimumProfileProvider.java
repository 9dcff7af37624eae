/*
 * Implements UserDataProvider for UserMinimumProfile. Instances hold an HTTP client, a locale key
 * and an account manager, all supplied through constructor injection. The three fields are
 * assigned once in the constructor and are not reassigned afterwards.
 */
package com.evtetec.hkdlprofile.hkdlauthentication;

import com.evtetec.hkdlprofile.model.UserMinimumProfile;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.httpclient.authentication.UserDataProvider;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.Preconditions;

import java.io.IOException;

import javax.inject.Inject;

import locale.LocaleKey;

public class HKDLUserMinimumProfileProvider implements UserDataProvider<UserMinimumProfile> {

    private static final String BEARER = "BEARER ";
    private static final String DUMMY_XID = "DUMMYXID-0000-0000-0000-000000000000";

    private HttpApiClient httpClient;
    private LocaleKey disneyLocale;
    private DisneyAccountManager accountManager;

    /**
     * Each argument passes through Guava's Preconditions.checkNotNull, so a null dependency throws
     * NullPointerException here at construction rather than surfacing later when a field is first
     * used.
     */
    @Inject
    public HKDLUserMinimumProfileProvider(HttpApiClient httpApiClient,
                                          LocaleKey disneyLocale,
                                          DisneyAccountManager accountManager) {
        // checkNotNull returns its argument unchanged, which lets validation and assignment share
        // one statement for each of the three fields.
        this.httpClient = Preconditions.checkNotNull(httpApiClient);
        this.disneyLocale = Preconditions.checkNotNull(disneyLocale);
        this.accountManager = Preconditions.checkNotNull(accountManager);
    }

    @Override
    public UserMinimumProfile provideUserData(UserBaseProfile user, String jwtToken) throws IOException {
        return null;
    }

    @Override
    public String refreshJwtToken(String jwtToken, String accessToken, String refreshToken) throws IOException {
        return null;
    }
}
