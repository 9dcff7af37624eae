/*
 * Works out, from one login response, which follow-up steps a signed-in user must finish. The
 * constructor reads the response flags once and records each missing field as a string key in a
 * list. It then folds that list and the other flags into summary booleans. Callers read these
 * flags or check single keys through isMissing. A kid-user path can later overwrite the list and
 * turn the prompt flags on.
 */
package com.evtetec.wdpro.profile_ui.utils

import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.service.model.Profile
import com.google.common.base.MoreObjects
import java.io.Serializable

class LoginRequisites(
    var profile: Profile,
    loginResponse: LoginResponse,
    profileConfiguration: ProfileConfiguration,
    isUserInPark: Boolean
) : Serializable {
    /**
     * Keys stored in mandatoryFieldsList; callers pass these same strings to isMissing.
     */
    companion object {
        const val BILLING_ADDRESS_VALUE = "profile.addresses.type.BILLING"
        const val ADDRESSES_VALUE = "profile.addresses"
        const val DATE_OF_BIRTH_VALUE = "profile.dateOfBirth"

        const val BIRTHDATE_MISSING = "BIRTHDATE_MISSING"
        const val NAME_MISSING_OR_INCOMPLETE = "NAME_MISSING_OR_INCOMPLETE"
    }

    val swid: String = loginResponse.swid

    var isPasswordUpgradeNeeded = false
    var isLegalAcceptanceMissing = false
        protected set
    var isMandatoryFieldsMissing = false
        protected set
    var isIncRegistrationRequired = false
        protected set

    var marketingOptInErrors: List<ServiceError.ErrorEntry> = listOf()
        protected set
    protected var mandatoryFieldsList: MutableList<String> = ArrayList()

    init {
        // Flags and fields are read only when the response carries an error; otherwise the list
        // and the marketing errors stay empty, so every summary flag below ends up false.
        if (loginResponse.error != null) {
            // A password upgrade is never requested while the user is in the park, whatever the
            // response says.
            isPasswordUpgradeNeeded = !isUserInPark && loginResponse.isPasswordUpgradeNeeded
            isLegalAcceptanceMissing = loginResponse.isLegalAcceptanceMissing
            marketingOptInErrors = loginResponse.marketingOptInErrors
            if (loginResponse.isFirstNameMissing || loginResponse.isLastNameMissing) {
                mandatoryFieldsList.add(NAME_MISSING_OR_INCOMPLETE)
            }
            if (loginResponse.isDOBMissing) {
                mandatoryFieldsList.add(BIRTHDATE_MISSING)
            }
            if (loginResponse.isAddressMissing) {
                mandatoryFieldsList.add(ADDRESSES_VALUE)
            }
            if (loginResponse.isBillingAddressMissing) {
                mandatoryFieldsList.add(BILLING_ADDRESS_VALUE)
            }
        } else {
            isPasswordUpgradeNeeded = false
            isLegalAcceptanceMissing = false
        }

        // Must run after the list is filled. Only three keys count here: a response with just
        // isAddressMissing leaves this false, though isMissing(ADDRESSES_VALUE) still returns
        // true.
        isMandatoryFieldsMissing = anyMissing(
            NAME_MISSING_OR_INCOMPLETE,
            BIRTHDATE_MISSING,
            BILLING_ADDRESS_VALUE
        )

        // isMarketingOptInPromptNeeded is a getter without a backing field, so reading it here,
        // before its declaration, sees the marketingOptInErrors assigned above.
        isIncRegistrationRequired = isMandatoryFieldsMissing ||
                isLegalAcceptanceMissing ||
                isPasswordUpgradeNeeded ||
                isMarketingOptInPromptNeeded
    }

    fun isMissing(field: String): Boolean {
        return mandatoryFieldsList.contains(field)
    }

    val isMarketingOptInPromptNeeded : Boolean
        get() {
            return marketingOptInErrors.isNotEmpty()
    }

    fun onIncrementalRegistrationKidUser(updatedProfile: Profile) {
        // Replaces rather than appends: birthdate or address keys from login are dropped, so
        // isMissing(BIRTHDATE_MISSING) becomes false.
        mandatoryFieldsList = mutableListOf(NAME_MISSING_OR_INCOMPLETE, BILLING_ADDRESS_VALUE)

        isLegalAcceptanceMissing = true
        isMandatoryFieldsMissing = true
        isIncRegistrationRequired = true
        this.profile = updatedProfile
    }

    private fun anyMissing(vararg fields : String) : Boolean{
        fields.forEach {
            if (isMissing(it)) return true
        }
        return false
    }

    /**
     * Prints only the three summary flags; profile, swid and the field list are left out.
     */
    override fun toString() : String {
        return MoreObjects.toStringHelper(this)
            .add("mandatoryFieldsMissing", isMandatoryFieldsMissing)
            .add("legalAcceptanceMissing", isLegalAcceptanceMissing)
            .add("incRegistrationRequired", isIncRegistrationRequired)
            .toString()
    }
}
