package app.analytics;

/**
 * A page that names its own analytics page path: the park-hours pager reports the page shown under
 * that path (BrivaNiaActivity.trackPageView). The park-hours pages import it under three package
 * names (analytics, app.analytics, app.screen); this is the one they share.
 */
public interface ScreenTrackable {

    String getPagePath();
}
