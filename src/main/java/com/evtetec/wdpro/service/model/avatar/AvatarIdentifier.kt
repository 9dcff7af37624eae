/*
 * Serializable id-and-name pair referencing one avatar from a taxonomy.
 */
package com.evtetec.wdpro.service.model.avatar

import java.io.Serializable

data class AvatarIdentifier(
    val id: String,
    val name: String
): Serializable
