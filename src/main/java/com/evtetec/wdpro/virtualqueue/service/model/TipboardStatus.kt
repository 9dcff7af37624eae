/*
 * Serializable enum naming three tipboard states, with no extra logic.
 */
package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

enum class TipboardStatus : Serializable {

    Empty,

    Default,

    Custom
}
