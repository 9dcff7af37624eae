package com.evtetec.wdpro.ma.support.review_selection

import android.os.Parcelable
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import kotlinx.parcelize.Parcelize

/**
 * This class holds the information required to display the guests' info on the Review Selection Page List.
 */
@Parcelize
data class MAReviewSelectionGuestModel(
    val guestImage: MAAssetType,
    val displayedText: String,
    val accessibilityText: String = ""
) : Parcelable
