/*
 * Supplies the fragment classes for four header slots: primary, secondary and quaternary all
 * return CuratedMapHeaderFragment, and tertiary returns FinderHeaderFragment.
 */
package app.dashboard.res

import app.facility.map2.CuratedMapHeaderFragment
import app.facility.map2.FinderHeaderFragment

class ViewClassProvider {

    fun getPrimaryClass(): Class<*> = CuratedMapHeaderFragment::class.java

    fun getSecondaryClass(): Class<*> = CuratedMapHeaderFragment::class.java

    fun getTertiaryClass(): Class<*> = FinderHeaderFragment::class.java

    fun getQuaternaryClass(): Class<*> = CuratedMapHeaderFragment::class.java

}
