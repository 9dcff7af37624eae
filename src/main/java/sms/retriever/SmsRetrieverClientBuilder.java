/*
 * Makes the connection-level SmsRetrieverApiClient on request. Context, looper, common settings
 * and both connection callbacks pass through unchanged.
 */
package sms.retriever;

import android.content.Context;
import android.os.Looper;

import api.Api;

import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;

import common.ClientSettings;

import sms.SmsRetrieverApiClient;

final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder {

    SmsRetrieverClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings commonSettings,
        Object options, ConnectionCallbacks connectionCallbacks,
        OnConnectionFailedListener connectionFailedListener) {
        // The options are only checked for their type; the client takes none.
        Api.ApiOptions.NoOptions apiOptions = (Api.ApiOptions.NoOptions) options;
        // The options value is not forwarded. Any object other than NoOptions fails the cast above
        // with ClassCastException before a client is made.
        return new SmsRetrieverApiClient(context, looper, commonSettings, connectionCallbacks,
            connectionFailedListener);
    }
}
