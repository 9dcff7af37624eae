// Stand-in for the OneID sign-in SDK (com.evtetec.id.android), which no registry serves. Sign-in
// is not rebuilt here: see OneID.java.
package com.evtetec.id.android;

import java.net.URL;

public final class Config {
    private final OneID.Environment environment;
    private final String clientId;
    private final String language;
    private final URL cssOverrideUrl;
    private final OneID.LogLevel logLevel;

    public Config(OneID.Environment environment, String clientId, String language, URL cssOverrideUrl, OneID.LogLevel logLevel) {
        this.environment = environment;
        this.clientId = clientId;
        this.language = language;
        this.cssOverrideUrl = cssOverrideUrl;
        this.logLevel = logLevel;
    }
}
