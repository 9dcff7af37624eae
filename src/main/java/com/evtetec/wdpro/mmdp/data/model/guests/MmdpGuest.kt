/*
 * Holds a guest's id, names, pass account type and affiliations; affiliations default to empty.
 */
package com.evtetec.wdpro.mmdp.data.model.guests

import android.os.Parcelable
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import kotlinx.parcelize.Parcelize

@Parcelize
data class MmdpGuest(
    val id: String,
    val firstName: String,
    val lastName: String,
    val accountType: MmdpDigitalPassInformation.DigitalPassAccountType,
    val affiliations: List<String> = emptyList()
) : Parcelable {

    /**
     * Joins with one space, so empty parts leave stray spaces.
     */
    val name : String get() = "$firstName $lastName"
}
