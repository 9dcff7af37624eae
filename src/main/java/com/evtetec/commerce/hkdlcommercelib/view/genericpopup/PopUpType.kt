package com.evtetec.commerce.hkdlcommercelib.view.genericpopup

import android.os.Parcelable

/**
 * Interface representing the type of pop up dialog.
 *
 * @see [Parcelable]
 */
interface PopUpType : Parcelable
