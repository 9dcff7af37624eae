/*
 * Contract for startup work that receives the application and sets up its entities.
 */
package com.evtetec.wdpro.park

interface AppStartUpEntities {
    fun initializeEntities(application: ParkApplication)
}
