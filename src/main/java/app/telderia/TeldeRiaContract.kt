package app.telderia

import app.ui.list2.ObservableList
import com.evtetec.wdpro.facility.model.TeldeRiaHeader
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.facility.model.TeldeRiaSection
import com.evtetec.wdpro.facility.model.TeldeRiaSignOut
import stream.DataStream

/**
 * Operations a feature menu offers: rebuilding sections as a stream, listing modules, and
 * resolving header and sign-out text.
 */
interface TeldeRiaContract {
    fun refresh()

    fun buildSections(sections: List<TeldeRiaSection>): DataStream<List<TeldeRiaSectionItems>>

    fun getMenuModules(): ObservableList<TeldeRiaModule>

    fun getHeaderText(header: TeldeRiaHeader): String

    fun getSignOutText(signOut: TeldeRiaSignOut): String
}
