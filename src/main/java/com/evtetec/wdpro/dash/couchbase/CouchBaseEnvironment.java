package com.evtetec.wdpro.dash.couchbase;

/**
 * Where a {@link Database} replicates from: the Sync Gateway URL, its credentials, and the suffix
 * added to the local database name for this environment.
 */
public interface CouchBaseEnvironment {

    String getSyncGatewayUrl();

    String getSyncGatewayUser();

    String getSyncGatewayPass();

    String getSyncGatewayDBSuffix();
}
