/*
 * Exposes privacy and legal About entries as a stream of observable lists.
 */
package park.about.data

import app.ui.list2.ObservableList
import com.evtetec.wdpro.park.model.About
import kotlinx.coroutines.flow.Flow

interface AboutRepository {
    val privacyAndLegal: Flow<ObservableList<About>>
}
