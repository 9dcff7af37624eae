/*
 * Bus event carrying the facility item whose bubble action was invoked.
 */
package finder.cta

import app.facility.list.FacilityItem

class FinderItemEvent internal constructor(private val finderItem: FacilityItem)
