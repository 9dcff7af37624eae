/*
 * Contract for turning a URL string into a schema-bearing Uri.
 */
package com.evtetec.wdpro.ma.support.core.deeplinks

import android.net.Uri

interface MADeepLinkSchemaProvider {

  fun addSchema(url: String): Uri
}
