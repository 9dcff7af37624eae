/*
 * A ReservationTabsProvider that offers no tab names and returns a new NoOpTabNavigator on every
 * call.
 */
package app.di

import linkinghub.ReservationTabListener
import linkinghub.ReservationTabsProvider

class DefaultSettingsProvider: ReservationTabsProvider {
    override fun getTabNames(): List<String> {
        return emptyList()
    }
    override fun getTabListener(): ReservationTabListener {
        return NoOpTabNavigator()
    }
}
