package linkinghub

/**
 * The reservation tabs an app adds to the linking hub, by name, and the listener that links what
 * they read.
 */
interface ReservationTabsProvider {
    fun getTabNames(): List<String>

    fun getTabListener(): ReservationTabListener
}
