/*
 * Models the about screen as either idle or loaded with an About value.
 */
package app.about

import com.evtetec.wdpro.park.model.About

sealed class AboutState {
    data class Success(val about: About) : AboutState()
    object Idle : AboutState()
}
