/*
 * Pairs an entry id with a document id, both nullable strings.
 */
package com.evtetec.wdpro.park.dashboard.module.welderel

class WeldeRelConfigEntryDto {

    var id: String? = null
    var documentId: String? = null
}
