/*
 * Supplies sync gateway connection settings: URL, user, password and database suffix must be
 * implemented, while the private, semi-private and session values default to empty strings unless
 * overridden.
 */
package app.sync;

public interface SyncGatewayConfig {
    String getSyncGatewayDBSuffix();

    String getSyncGatewayPass();

    String getSyncGatewayUrl();

    String getSyncGatewayUser();

    default String getPrivateSessionUrl() {
        return "";
    }

    default String getPrivateSyncGatewayUrl() {
        return "";
    }

    default String getSemiPrivateSyncGatewayUrl() {
        return "";
    }

    default String getSemiPrivateSyncGatewayUser() {
        return "";
    }

    default String getSemiPrivateSyncGatewayPass() {
        return "";
    }
}
