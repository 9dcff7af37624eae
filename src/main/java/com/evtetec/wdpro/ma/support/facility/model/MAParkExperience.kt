/*
 * Park id and name shared by attraction and entertainment facilities.
 */
package com.evtetec.wdpro.ma.support.facility.model

interface MAParkExperience {
    val parkId: String
    val parkName: String
}
