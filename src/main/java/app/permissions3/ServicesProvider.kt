package app.permissions3

/**
 * A device service that the tutorial asks about (the Bluetooth permission step): whether it is
 * enabled for the app.
 */
interface ServicesProvider {
    val isEnabled: Boolean
}
