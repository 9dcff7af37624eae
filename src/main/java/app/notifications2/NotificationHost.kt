/*
 * Supplies the host substituted for {listServiceHost} in notification service URLs.
 */
package app.notifications2

interface NotificationHost {
    val host: String
}
