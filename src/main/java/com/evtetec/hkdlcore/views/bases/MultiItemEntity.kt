/*
 * Exposes an integer item type so that mixed list items can be told apart.
 */
package com.evtetec.hkdlcore.views.bases

interface MultiItemEntity {
    val itemType: Int
}
