/*
 * Holds two public, non-final int ids for the Braze inbox container and toolbar.
 */
package app.injection2;

public final class BrazeInboxIds {
    public static int fragment_container_braze_inbox = 2131428912;
    public static int toolbar_braze_inbox = 2131431088;
}
