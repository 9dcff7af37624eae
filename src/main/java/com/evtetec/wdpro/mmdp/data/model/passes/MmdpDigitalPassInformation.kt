/*
 * Links one guest to a digital pass with its status, provisioning state and optional theme id, and
 * offers an active check and a name-based sort order for lists of passes.
 */
package com.evtetec.wdpro.mmdp.data.model.passes

import android.os.Parcelable
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import kotlinx.parcelize.Parcelize

@Parcelize
data class MmdpDigitalPassInformation(
    val guest: MmdpGuest,
    val passId: String,
    val status: DigitalPassStatus,
    val provStatus: DigitalProvisionStatus,
    val themeId: String?
) : Parcelable {

    /**
     * True only when both ACTIVE and PROVISIONED; an ACTIVE pass still NEW is not active.
     */
    val isActivePass: Boolean
        get() = status == DigitalPassStatus.ACTIVE && provStatus == DigitalProvisionStatus.PROVISIONED

    enum class DigitalPassAccountType {
        PRIMARY,
        MANAGED;
    }

    enum class DigitalPassStatus {
        ACTIVE,
        UNLINKED,
        SUSPENDED
    }

    enum class DigitalProvisionStatus {
        NEW,
        PROVISIONED
    }

    companion object {
        /**
         * A getter, so each read builds a new comparator; sorts by first name, breaking ties by
         * last name.
         */
        val digitalPassComparator: Comparator<MmdpDigitalPassInformation>
            get() = compareBy<MmdpDigitalPassInformation> { it.guest.firstName }
                .thenBy { it.guest.lastName }
    }

}
