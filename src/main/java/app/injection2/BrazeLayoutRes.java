/*
 * Holds one public, non-final int layout id for the Braze content-card activity.
 */
package app.injection2;

public final class BrazeLayoutRes {
    public static int activity_braze_content_card = 2131623968;
}
