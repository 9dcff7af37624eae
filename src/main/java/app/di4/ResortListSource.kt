package app.di4

import androidx.lifecycle.j0_2
import com.evtetec.wdpro.service.model.resort.ResortItem

interface ResortListSource {
    /**
     * Resort items as a list wrapped in j0_2.
     */
    val resortItems: j0_2<List<ResortItem>>
}
