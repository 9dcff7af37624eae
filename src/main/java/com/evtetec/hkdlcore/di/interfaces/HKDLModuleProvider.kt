package com.evtetec.hkdlcore.di.interfaces

/**
 * Call only once hKDLCoreComponent is available, since it is read immediately.
 */
fun HKDLCoreComponentProvider.didInjectCoreComponentIntoApplication() {
  // Touches the component's manager; the result is discarded.
  getHKDLCoreComponent().manager()
}
