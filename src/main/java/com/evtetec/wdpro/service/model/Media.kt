package com.evtetec.wdpro.service.model

import java.io.Serializable

/**
 * One image of an avatar or character: its URL.
 */
class Media(val url: String?) : Serializable
