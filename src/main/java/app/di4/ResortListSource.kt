/*
 * Supplies the resort list as LiveData so observers receive updates.
 */
package app.di4

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.service.model.resort.ResortItem

interface ResortListSource {
    val resortItems: LiveData<List<ResortItem>>
}
