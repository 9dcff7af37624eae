package app.dashboard2

/**
 * Options a dashboard header source may hand to the dashboard (ShowcaseDataSource.getConfig). The
 * themeable header has none and returns null; the dashboard asks for them only to start the
 * source.
 */
class HeaderOptions
