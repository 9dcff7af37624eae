/*
 * Dagger component contract that injects ParkApplication and inherits the subcomponent providers.
 */
package com.evtetec.wdpro.park

interface ParkAppBaseDaggerComponent : ParkAppDaggerSubComponentProvider {

    fun inject(parkApplication: ParkApplication)
}
