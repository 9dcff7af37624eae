/*
 * Holds one collectable's identifier plus its creation and update timestamps, all as strings.
 */
package com.evtetec.hkdlprofile.model

class Collectable(
    val collectableId: String,
    val createdDateTime: String,
    val updatedDateTime: String
)
