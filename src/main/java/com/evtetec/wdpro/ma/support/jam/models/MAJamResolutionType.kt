/*
 * Resolution types are open: any class exposing a name qualifies, enums included.
 */
package com.evtetec.wdpro.ma.support.jam.models

interface MAJamResolutionType {
    val name: String
}
