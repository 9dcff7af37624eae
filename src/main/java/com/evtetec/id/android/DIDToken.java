package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents an oauth token.
 * This class handles all of the JSON parsing necessary and provides accessor methods to return the value of a specific key.
 */
public final class DIDToken {

    // Static Final Fields
    // *****************************************************************************

    public static final int DEFAULT_REFRESH_TTL = 2990000;
    /**
     * Measured in seconds: 600 is ten minutes of remaining lifetime.
     */
    static final int CUTOFF_IN_TTL_SECONDS_REMAINING_FOR_REFRESH = 600;
    private static final String TAG = DIDToken.class.getSimpleName();
    /**
     * Declared long so that every seconds-to-milliseconds product below is computed in long
     * arithmetic rather than int.
     */
    private static final long MILLISECONDS_IN_SECOND = 1000;

    // Public Static Final Fields
    // *****************************************************************************

    public static final String HIGH_TRUST_TTL_KEY = "high_trust_expires_in";
    public static final String REFRESH_TTL_KEY = "refresh_ttl";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String ID_TOKEN_KEY = "id_token";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String SSO_KEY = "sso";
    public static final String SWID_KEY = "swid";
    public static final String TTL_KEY = "ttl";
    public static final String SCOPE_KEY = "scope";
    public static final String CREATED_KEY = "created";
    public static final String EXPIRES_KEY = "expires";
    public static final String REFRESH_TOKEN_EXPIRES_KEY = "refresh_expires";
    public static final String HIGH_TRUST_KEY = "high_trust";
    public static final String AUTHENTICATOR_KEY = "authenticator";
    public static final String IGIC_KEY = "initial_grant_in_chain_time";

    // Private Fields
    // *****************************************************************************

    private JSONObject backingToken;

    // Constructors
    // *****************************************************************************

    @DIDInternalElement
    public DIDToken(JSONObject data) {
        super();

        // The caller's JSONObject is kept by reference, not copied. The setters below therefore
        // change the caller's object, and outside changes to it show up here.
        backingToken = data;
    }

    // Accessor Methods
    // *****************************************************************************

    //region Get methods

    /**
     * Get the value associated with the <em>access_token</em> key.
     *
     * @return The value associated with the <em>access_token</em> key if present; {@code null}, otherwise.
     */
    @DIDInstrumented
    public String getAccessToken() {
        return DIDUtils.getString(backingToken, ACCESS_TOKEN_KEY);
    }

    /**
     * Get the value associated with the <em>authenticator</em> key.
     *
     * @return The value associated with the <em>authenticator</em> key if present; {@code null}, otherwise.
     */
    @DIDInstrumented
    public String getAuthenticator() {
        return DIDUtils.getString(backingToken, AUTHENTICATOR_KEY);
    }

    /**
     * Get the time the was token created.
     *
     * @return The time as a UNIX timestamp if the <em>created</em> key is present; {@code -1}, otherwise.
     */
    @DIDInstrumented
    public long getCreated() {
        // Stored as an ISO 8601 string by setCreated and converted back to epoch milliseconds
        // here.
        String createdString = DIDUtils.getString(backingToken, CREATED_KEY);

        // Return the created time or -1 if we don't have one.
        return DIDUtils.toUnixTime(createdString);
    }

    /**
     * Get the time the token expires.
     * <p/>
     * Not all tokens have an expiration time.
     *
     * @return The time as a UNIX timestamp if the <em>expires</em> key is present; {@code -1}, otherwise.
     */
    @DIDInstrumented
    public long getExpires() {
        String expiresString = DIDUtils.getString(backingToken, EXPIRES_KEY);

        // Return the expires time or -1 if we don't have one.
        return DIDUtils.toUnixTime(expiresString);
    }

    /**
     * Get the time when the user is considered to be in low trust mode.
     *
     * @return The time as a UNIX timestamp if the <em>high_trust</em> key is present; {@code -1}, otherwise.
     */
    @DIDInstrumented
    public long getHighTrust() {
        String highTrustString = DIDUtils.getString(backingToken, HIGH_TRUST_KEY);

        // Return the low trust time or -1 if we don't have one.
        return DIDUtils.toUnixTime(highTrustString);
    }

    /**
     * Get the value associated with the <em>high_trust_expires_in</em> key.
     *
     * @return The value associated with the <em>high_trust_expires_in</em> key if present; {@code 0}, otherwise.
     */
    int getHighTrustTTL() {
        return DIDUtils.getInt(backingToken, HIGH_TRUST_TTL_KEY);
    }

    /**
     * Get the value associated with the <em>id_token</em> key.
     *
     * @return The value associated with the <em>id_token</em> key if present; {@code null}, otherwise.
     */
    @DIDInstrumented
    public String getIdToken() {
        return DIDUtils.getString(backingToken, ID_TOKEN_KEY);
    }

    /**
     * Get the value associated with the <em>initial_grant_in_chain_time</em> key.
     *
     * @return The value associated with the <em>initial_grant_in_chain_time</em> key if present; {@code -1}, otherwise.
     */
    @DIDInternalElement
    public long getInitialGrantTime() {
        // Return the initial grant time or -1 if we don't have one.
        return DIDUtils.getLong(backingToken, IGIC_KEY);
    }

    /**
     * Get the value associated with the <em>refresh_token</em> key.
     *
     * @return The value associated with the <em>refresh_token</em> key if present; {@code null}, otherwise.
     */
    @DIDInternalElement
    public String getRefreshToken() {
        return DIDUtils.getString(backingToken, REFRESH_TOKEN_KEY);
    }

    /**
     * Get the time when the refresh token will expire if not used.
     *
     * @return The value associated with the <em>refresh_expires</em> key if present; {@code null}, otherwise.
     */
    @DIDInternalElement
    public String getRefreshTokenExpiration() {
        return DIDUtils.getString(backingToken, REFRESH_TOKEN_EXPIRES_KEY);
    }

    /**
     * Get the value associated with the <em>refresh_ttl</em> key.
     *
     * @return The value associated with the <em>refresh_ttl</em> key if present; {@code 0}, otherwise.
     */
    @DIDInternalElement
    public int getRefreshTTL() {
        return DIDUtils.getInt(backingToken, REFRESH_TTL_KEY);
    }

    /**
     * Get the value associated with the <em>sso</em> key.
     *
     * @return The value associated with the <em>sso</em> key if present; {@code null}, otherwise.
     */
    @DIDInternalElement
    public String getSSO() {
        return DIDUtils.getString(backingToken, SSO_KEY);
    }

    /**
     * Get the value associated with the <em>swid</em> key.
     *
     * @return The value associated with the <em>swid</em> key if present; {@code null}, otherwise.
     */
    @DIDInstrumented
    public String getSWID() {
        return DIDUtils.getString(backingToken, SWID_KEY);
    }

    /**
     * Get the value associated with the <em>scope</em> key.
     *
     * @return The value associated with the <em>scope</em> key if present; {@code null}, otherwise.
     */
    @DIDInstrumented
    public String getScope() {
        return DIDUtils.getString(backingToken, SCOPE_KEY);
    }

    /**
     * Get the number of seconds until the access token expires.
     * <p/>
     * The value returned is the number of seconds until {@link #getExpires()}. If the result is 0 or less, the token is
     * expired.
     *
     * @return The number of seconds until the token expires.
     */
    @DIDInstrumented
    public long getSecondsUntilAccessTokenExpiration() {
        return secondsUntilTokenExpiration();
    }

    /**
     * Get the number of seconds until the refresh token expires.
     * <p/>
     * The value returned is the number of seconds until {@link #getRefreshTokenExpiration()}. If the result is 0 or
     * less, the refresh token is expired.
     *
     * @return The number of seconds until the token expires.
     */
    @DIDInternalElement
    public long getSecondsUntilRefreshTokenExpiration() {
        // If refresh_expires is absent, toUnixTime gives -1. The difference is then hugely
        // negative, and the refresh token reads as expired.
        long refreshExpiresInEpochMillis = DIDUtils.toUnixTime(DIDUtils.getString(backingToken, REFRESH_TOKEN_EXPIRES_KEY));
        long currentTimeEpochInMillis = System.currentTimeMillis();

        // Both values are epoch milliseconds, so the difference is in milliseconds.
        long timeUntilRefreshExpiresInMillis = refreshExpiresInEpochMillis - currentTimeEpochInMillis;

        // Long division truncates toward zero, so the result is in whole seconds. For example
        // 1,999 ms gives 1, and -999 ms gives 0, which counts as expired.
        return timeUntilRefreshExpiresInMillis / MILLISECONDS_IN_SECOND;
    }

    /**
     * Get the value associated with the <em>ttl</em> key.
     *
     * @return The value associated with the <em>ttl</em> key if present; {@code 0}, otherwise.
     */
    @DIDInstrumented
    public int getTTL() {
        return DIDUtils.getInt(backingToken, TTL_KEY);
    }

    /**
     * Get the token
     *
     * @return The raw token JSONObject if the token JSONObject exists; {@code null}, otherwise.
     */
    @DIDInternalElement
    public JSONObject getTokenJSON() {
        // Returns the live backing object, so changes made through it change this token.
        return backingToken;
    }
    //endregion

    //region Has methods

    /**
     * Indicate if the <em>access_token</em> key is present.
     *
     * @return {@code true} if the <em>access_token</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasAccessToken() {
        return DIDUtils.hasKey(backingToken, ACCESS_TOKEN_KEY);
    }


    /**
     * Indicate if the <em>created</em> key is present.
     *
     * @return {@code true} if the <em>created</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasCreated() {
        return DIDUtils.hasKey(backingToken, CREATED_KEY);
    }

    /**
     * Indicate if the <em>expires</em> key is present.
     *
     * @return {@code true} if the <em>expires</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasExpires() {
        return DIDUtils.hasKey(backingToken, EXPIRES_KEY);
    }

    /**
     * Indicate if the <em>high_trust</em> key is present.
     *
     * @return {@code true} if the <em>high_trust</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasHighTrust() {
        return DIDUtils.hasKey(backingToken, HIGH_TRUST_KEY);
    }

    /**
     * Indicate if the <em>high_trust_expires_in</em> key is present.
     *
     * @return {@code true} if the <em>high_trust_expires_in</em> key is present; {@code false}, otherwise.
     */
    private boolean hasHighTrustTTL() {
        return DIDUtils.hasKey(backingToken, HIGH_TRUST_TTL_KEY);
    }

    /**
     * Indicate if the <em>refresh_expires</em> key is present.
     *
     * @return {@code true} if the <em>refresh_expires</em> key is present; {@code false}, otherwise.
     */
    @DIDInternalElement
    public boolean hasRefreshExpires() {
        return DIDUtils.hasKey(backingToken, REFRESH_TOKEN_EXPIRES_KEY);
    }

    /**
     * Indicate if the <em>refresh_ttl</em> key is present.
     *
     * @return {@code true} if the <em>refresh_ttl</em> key is present; {@code false}, otherwise.
     */
    @DIDInternalElement
    public boolean hasRefreshTTL() {
        return DIDUtils.hasKey(backingToken, REFRESH_TTL_KEY);
    }

    /**
     * Indicate if the <em>refresh_token</em> key is present.
     *
     * @return {@code true} if the <em>refresh_token</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasRefreshToken() {
        return DIDUtils.hasKey(backingToken, REFRESH_TOKEN_KEY);
    }

    /**
     * Indicate if the <em>sso</em> key is present.
     *
     * @return {@code true} if the <em>sso</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasSSO() {
        return DIDUtils.hasKey(backingToken, SSO_KEY);
    }

    /**
     * Indicate if the <em>swid</em> key is present.
     *
     * @return {@code true} if the <em>swid</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasSWID() {
        return DIDUtils.hasKey(backingToken, SWID_KEY);
    }

    /**
     * Indicate if the <em>scope</em> key is present.
     *
     * @return {@code true} if the <em>scope</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasScope() {
        return DIDUtils.hasKey(backingToken, SCOPE_KEY);
    }

    /**
     * Indicate if the <em>ttl</em> key is present.
     *
     * @return {@code true} if the <em>ttl</em> key is present; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasTTL() {
        return DIDUtils.hasKey(backingToken, TTL_KEY);
    }

    /**
     * Indicate if the raw token JSONObject exists.
     *
     * @return {@code true} if the raw token JSONObject exists; {@code false}, otherwise.
     */
    @DIDInstrumented
    public boolean hasToken() {
        // False when the backing object has no data. The four time setters skip writing in that
        // case.
        return !DIDUtils.isNullOrEmpty(backingToken);
    }

    //endregion

    //region Set methods

    /**
     * Set the value associated with the <em>access_token</em> key.
     *
     * @param token The value to set.
     */
    void setAccessToken(String token) {
        try {
            // With org.json, putting a null value removes the key, so setAccessToken(null) makes
            // hasAccessToken() false. JSONException is only logged, and the token is left
            // unchanged.
            backingToken.put(ACCESS_TOKEN_KEY, token);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>authenticator</em> key.
     *
     * @param authenticator The value to set.
     */
    void setAuthenticator(String authenticator) {
        try {
            backingToken.put(AUTHENTICATOR_KEY, authenticator);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>created</em> key.
     *
     * @param createTime The value to set.
     */
    protected void setCreated(long createTime) {
        // The guard keeps a token with no data from gaining a created key, so hasToken() keeps
        // reporting false for it. The same guard is used in setExpires, setHighTrust and
        // setRefreshExpires.
        if (isBackingTokenPopulated()) {
            try {
                backingToken.put(CREATED_KEY, DIDUtils.toISO8601Time(createTime));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Set the value associated with the <em>expires</em> key.
     * <p/>
     * The value set is the result of adding {@code createTime} to the result of {@link #getTTL()}.
     * If that key ({@code ttl}) is absent, nothing is set.
     *
     * @param createTime The value to use when calculating the value to set.
     */
    protected void setExpires(long createTime) {
        // Without a ttl key nothing is written, so any earlier expires value is kept, or
        // getExpires() keeps returning -1.
        if (isBackingTokenPopulated() && hasTTL()) {
            // updateTime isn't used currently
            long updateTime = System.currentTimeMillis();

            try {
                // createTime is in epoch milliseconds and ttl is in seconds. For example ttl 3600
                // gives expires = createTime + 3,600,000. The int ttl is widened to long before
                // multiplying, so a large ttl cannot overflow.
                backingToken.put(EXPIRES_KEY, DIDUtils.toISO8601Time(createTime + getTTL() * MILLISECONDS_IN_SECOND));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Set the value associated with the <em>high_trust</em> key.
     * <p/>
     * The value set is the result of adding {@code createTime} to the result of {@link #getHighTrustTTL()}.
     * If the <em>high_trust_expires_in</em> key is absent, the value set is the result of adding {@code createTime} to {@code 0}.
     *
     * @param createTime The value to use when calculating the value to set.
     */
    protected void setHighTrust(long createTime) {
        if (isBackingTokenPopulated()) {
            // A missing high_trust_expires_in is stored as 0, which makes high_trust equal to
            // createTime. getLowTrust() then turns true as soon as the current second passes
            // createTime.
            if (!hasHighTrustTTL()) {
                setHighTrustTTL(0);
            }

            try {
                // Same millisecond arithmetic as setExpires, for example 300 seconds adds 300,000
                // ms to createTime.
                backingToken.put(HIGH_TRUST_KEY, DIDUtils.toISO8601Time(createTime + getHighTrustTTL() * MILLISECONDS_IN_SECOND));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Set the value associated with the <em>high_trust_expires_in</em> key.
     *
     * @param highTrustTTL The value to set.
     */
    void setHighTrustTTL(int highTrustTTL) {
        try {
            backingToken.put(HIGH_TRUST_TTL_KEY, highTrustTTL);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>refresh_expires</em> key.
     * <p/>
     * The value set is the result of adding {@code createTime} to the result of {@link #getRefreshTTL()}.
     * If the <em>refresh_ttl</em> key is absent, the value set is the result of adding {@code createTime} to {@link #DEFAULT_REFRESH_TTL}.
     *
     * @param createTime The value to use when calculating the value to set.
     */
    protected void setRefreshExpires(long createTime) {
        if (isBackingTokenPopulated()) {
            // The default must be stored before line 514 reads it back through getRefreshTTL().
            if (!hasRefreshTTL()) {
                // Writes refresh_ttl into the token as a side effect, so hasRefreshTTL() is true
                // afterwards. Without it getRefreshTTL() would give 0 and refresh_expires would
                // equal createTime.
                setRefreshTTL(DEFAULT_REFRESH_TTL);
            }

            try {
                // DEFAULT_REFRESH_TTL is 2,990,000 seconds, which is 2,990,000,000 ms. That is
                // above Integer.MAX_VALUE (2,147,483,647), so the product only stays correct
                // because MILLISECONDS_IN_SECOND is a long and the sum is done in long arithmetic.
                backingToken.put(REFRESH_TOKEN_EXPIRES_KEY, DIDUtils.toISO8601Time(createTime + getRefreshTTL() * MILLISECONDS_IN_SECOND));
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Set the value associated with the <em>refresh_token</em> key.
     *
     * @param refreshToken The value to set.
     */
    void setRefreshToken(String refreshToken) {
        try {
            backingToken.put(REFRESH_TOKEN_KEY, refreshToken);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>refresh_ttl</em> key.
     *
     * @param refreshTTL The value to set.
     */
    private void setRefreshTTL(int refreshTTL) {
        try {
            backingToken.put(REFRESH_TTL_KEY, refreshTTL);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>sso</em> key.
     *
     * @param sso The value to set.
     */
    void setSSO(String sso) {
        try {
            backingToken.put(SSO_KEY, sso);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>swid</em> key.
     *
     * @param swid The value to set.
     */
    void setSWID(String swid) {
        try {
            backingToken.put(SWID_KEY, swid);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>scope</em> key.
     *
     * @param scope The value to set.
     */
    void setScope(String scope) {
        try {
            backingToken.put(SCOPE_KEY, scope);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    /**
     * Set the value associated with the <em>ttl</em> key.
     *
     * @param ttl The value to set.
     */
    void setTTL(int ttl) {
        try {
            backingToken.put(TTL_KEY, ttl);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    //endregion

    // Helper Methods
    // *****************************************************************************

    private boolean isBackingTokenPopulated() {
        return hasToken();
    }

    /**
     * Seconds from now until high_trust. A missing high_trust gives -1, which truncates to 0
     * seconds, so the result is about minus the current epoch seconds.
     */
    @DIDInstrumented
    public long secondsUntilLowTrust() {
        // Both sides are truncated to whole seconds before subtracting. For example 10,900 ms and
        // 10,100 ms give 0, not 0.8.
        long highTrustInSeconds = getHighTrust() / MILLISECONDS_IN_SECOND;
        long nowInSeconds = System.currentTimeMillis() / MILLISECONDS_IN_SECOND;

        return highTrustInSeconds - nowInSeconds;
    }

    /**
     * Seconds from now until expires, with the same truncation as secondsUntilLowTrust. A missing
     * expires gives a large negative value, so the token reads as expired.
     */
    @DIDInstrumented
    public long secondsUntilTokenExpiration() {
        long expiresInSeconds = getExpires() / MILLISECONDS_IN_SECOND;
        long nowInSeconds = System.currentTimeMillis() / MILLISECONDS_IN_SECOND;

        return expiresInSeconds - nowInSeconds;
    }

    /**
     * The checks short-circuit in order, so secondsUntilLowTrust() is only reached when an access
     * token and high_trust are both present. A token with no access_token is always low trust.
     */
    @DIDInstrumented
    public boolean getLowTrust() {
        // Low trust when there is no access token, no high_trust field, or the high_trust time has passed
        return !hasAccessToken() || !hasHighTrust() || secondsUntilLowTrust() <= 0;
    }
}
