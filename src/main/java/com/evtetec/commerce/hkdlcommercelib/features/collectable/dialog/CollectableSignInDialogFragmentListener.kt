/*
 * Callback contract for a sign-in dialog to report, per section, whether the user signed in or
 * skipped.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.dialog

import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem

interface CollectableSignInDialogFragmentListener {
    fun signIn(section: CollectableListItem)
    fun skip(section: CollectableListItem)
}
