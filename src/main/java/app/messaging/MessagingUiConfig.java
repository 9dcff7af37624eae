package app.messaging;

import app.callback.ResultCallback;

import app.sdk.SdkConfig;

/**
 * Allows configuration for inner modules of MessagingUi
 */
public class MessagingUiConfig extends SdkConfig {
    /**
     * Returned by getConfig and used by MessagingUiDelegate as the SDK result callback.
     */
    private ResultCallback config;
    /**
     * Instantiates a new Messaging ui config.
     *
     * @param config    the config
     * @param accountId the account id
     * @param appConfig the app config
     */
    public MessagingUiConfig(final ResultCallback config, final String accountId, final com.evdedex.infra.i_2 appConfig) {
        // Only accountId and appConfig reach the parent. The first two arguments are always null.
        super(null, null, accountId, appConfig);
        this.config = config;
    }

    public ResultCallback getConfig() {
        return config;
    }
}
