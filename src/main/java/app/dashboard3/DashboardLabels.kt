package app.dashboard3

/**
 * Text for a dashboard header: a title, a subtitle and an action label.
 */
interface DashboardLabels {
    val title: String
    val subtitle: String
    val actionLabel: String
}
