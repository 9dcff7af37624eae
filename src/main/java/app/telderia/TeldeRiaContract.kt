/*
 * Defines the operations behind a menu: refreshing, turning nullable section models into a Flow of
 * section item lists, exposing an observable module list, and producing header and sign-out text
 * from nullable models.
 */
package app.telderia

import kotlinx.coroutines.flow.Flow
import app.ui.list2.ObservableList
import com.evtetec.wdpro.facility.model.TeldeRiaHeader
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.facility.model.TeldeRiaSection
import com.evtetec.wdpro.facility.model.TeldeRiaSignOut

interface TeldeRiaContract {
    fun refresh()

    fun buildSections(sections: List<TeldeRiaSection>?): Flow<List<TeldeRiaSectionItems>>

    fun getMenuModules(): ObservableList<TeldeRiaModule>

    fun getHeaderText(header: TeldeRiaHeader?): String

    fun getSignOutText(signOut: TeldeRiaSignOut?): String
}
