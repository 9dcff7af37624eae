/*
 * Enumerates two fixed destination constants, WDW and DLR.
 */
package com.evtetec.wdpro.ma.support.core.data

enum class MAParkAppDestination {
  WDW,
  DLR
}
