/*
 * Lets an implementer hand out the HKDLCoreComponent on request.
 */
package com.evtetec.hkdlcore.di.interfaces

import com.evtetec.hkdlcore.di.HKDLCoreComponent

interface HKDLCoreComponentProvider {
  fun getHKDLCoreComponent(): HKDLCoreComponent
}
