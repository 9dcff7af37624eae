// The OneID sign-in API's configuration (see OneID.java): what OneID.initialize sets in DIDSessionConfig.
package com.evtetec.id.android;

import java.net.URL;

public final class Config {
    final OneID.Environment environment;
    final String clientId;
    final String language;
    final URL cssOverrideUrl;
    final OneID.LogLevel logLevel;

    /**
     * Stores each argument as given, with no null or range check; the fields are final and
     * package-private, so only code in this package can read them once the object is built.
     */
    public Config(OneID.Environment environment, String clientId, String language, URL cssOverrideUrl, OneID.LogLevel logLevel) {
        this.environment = environment;
        this.clientId = clientId;
        this.language = language;
        this.cssOverrideUrl = cssOverrideUrl;
        this.logLevel = logLevel;
    }
}
