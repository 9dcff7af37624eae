package com.evtetec.wdpro.dash.couchbase;

/**
 * A Sync Gateway channel that a {@link Database} pulls. Multi-language channels get the
 * database's locale appended to their name (see {@link Database#getNameForChannel}).
 */
public interface CouchBaseChannel {

    String getCompleteName();

    boolean isMultiLanguage();
}
