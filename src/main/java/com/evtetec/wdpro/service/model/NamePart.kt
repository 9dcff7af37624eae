/*
 * One name prefix or suffix, with its text, its kind and the age groups it applies to.
 */
package com.evtetec.wdpro.service.model

class NamePart {
    var appliesTo: List<String>? = null
        get() = field ?: emptyList()
        private set
    var text: String? = null
        private set
    var type: String? = null
        private set
}
