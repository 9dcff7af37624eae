/*
 * Declares the SMS user-consent client type. One static Api descriptor, built from a client key
 * and a SmsRetrieverClientBuilder, goes to GoogleApi with the activity, no options and default
 * settings. Subclasses supply startSmsUserConsent.
 */
package sms.retriever;

import android.app.Activity;

import api.Api;
import api.GoogleApi;

import tasks.Task;

import sms.SmsRetrieverApiClient;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {

  private static final Api.ClientKey<SmsRetrieverApiClient> clientKey = new Api.ClientKey<>();
  private static final Api.AbstractClientBuilder<SmsRetrieverApiClient, Api.ApiOptions.NoOptions> clientBuilder =
      new SmsRetrieverClientBuilder();
  /**
   * Static fields are set up once when the class loads, so every client instance refers to the
   * same descriptor, key and builder.
   */
  private static final Api<Api.ApiOptions.NoOptions> api =
      new Api<>("SmsRetriever.API", clientBuilder, clientKey);

  public SmsRetrieverClient(Activity activity) {
    super(activity, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  public abstract Task<Void> startSmsUserConsent(String phoneNumber);
}
