/*
 * Returns a new SmsRetrieverClientImpl on each call, typed as the abstract SmsRetrieverClient.
 */
package sms.retriever;

import android.app.Activity;

import sms.SmsRetrieverClientImpl;

public final class SmsRetrieverFactory {
 public static SmsRetrieverClient getClient(Activity activity) {
    return new SmsRetrieverClientImpl(activity);
 }
}
