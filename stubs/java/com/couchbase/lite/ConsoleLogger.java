// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: the console log,
// written to android.util.Log for the chosen domains at the chosen level and above.
package com.couchbase.lite;

import java.util.EnumSet;
import java.util.Set;

public final class ConsoleLogger {
    private volatile LogLevel level = LogLevel.WARNING;
    private volatile Set<LogDomain> domains = EnumSet.allOf(LogDomain.class);

    ConsoleLogger() {
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public Set<LogDomain> getDomains() {
        return domains;
    }

    public void setDomains(Set<LogDomain> domains) {
        this.domains = domains.isEmpty() ? EnumSet.noneOf(LogDomain.class) : EnumSet.copyOf(domains);
    }

    void log(LogLevel messageLevel, LogDomain domain, String message, Throwable error) {
        if (level == LogLevel.NONE || messageLevel.compareTo(level) < 0 || !domains.contains(domain)) {
            return;
        }
        String tag = "CouchbaseLite/" + domain;
        if (messageLevel == LogLevel.ERROR) {
            android.util.Log.e(tag, message, error);
        } else if (messageLevel == LogLevel.WARNING) {
            android.util.Log.w(tag, message, error);
        } else {
            // Messages below WARNING all go to Log.i here, whereas Couchbase Lite sends debug
            // messages to Log.d and verbose messages to Log.v.
            android.util.Log.i(tag, message, error);
        }
    }
}
