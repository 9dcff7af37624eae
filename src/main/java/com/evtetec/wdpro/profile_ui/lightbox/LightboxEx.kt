/*
 * Converts identity-library sign-in objects into the app's service-model types using stateless
 * extension functions. The Guest mapping hands each nested list to a private helper. Each helper
 * maps the entries one by one in order and returns null for a null list. The token mapping copies
 * its fields by position into a LightBoxToken.
 */
package com.evtetec.wdpro.profile_ui.lightbox

import com.evtetec.id.android.Address
import com.evtetec.id.android.Guest
import com.evtetec.id.android.Marketing
import com.evtetec.id.android.Phone
import com.evtetec.id.android.Token
import com.evtetec.wdpro.service.model.AgeBand
import com.evtetec.wdpro.service.model.Address as DMEAddress
import com.evtetec.wdpro.service.model.PersonName as DMEPersonName
import com.evtetec.wdpro.service.model.Phone as DMEPhone
import com.evtetec.wdpro.service.model.Profile as DMEProfile
import com.evtetec.wdpro.service.model.ProfileData as DMEProfileData
import com.evtetec.wdpro.service.model.Subscription as DMESubscription
import com.evtetec.wdpro.service.util.StringUtils

/**
 * Builds one address per input entry. Each address gets the entry's identifier, type, location
 * fields, address lines and modification date.
 */
private fun List<Address>?.getAddresses(): List<DMEAddress>? {
    return this?.map {
        DMEAddress.AddressBuilder()
                .setAddressId(it.addressGuid)
                .setType(it.type)
                .setCountry(it.country)
                .setCity(it.city)
                .setStateOrProvince(it.stateProvince)
                .setPostalCode(it.postalCode)
                .setLine1(it.line1)
                .setLine2(it.line2)
                .setLine3(it.line3)
                .setDateLastModified(it.dateLastModified)
                .build()
    }
}

private fun List<Phone>?.getPhones(): List<DMEPhone>? {
    return this?.map {
        // The constructor takes the identifier, number, type and preferred flag, and apply then
        // sets the prefix and modification date.
        DMEPhone(it.phoneGuid, it.number, it.type, it.preferred).apply {
            internationalPrefix = it.internationalPrefix
            dateLastModified = it.dateLastModified
        }
    }
}


private fun List<Marketing>?.getSubscriptions(): List<DMESubscription>? {
    return this?.map {
        // Each marketing entry must have a code, because a null code throws here. A missing
        // subscribed flag counts as not subscribed.
        DMESubscription(it.code!!, it.subscribed ?: false)
    }
}


/**
 * Map Token to LightBoxToken
 */
fun Token.toLightBoxToken(): LightBoxToken {
    // The arguments are passed by position, so their order must match the LightBoxToken
    // constructor's parameter order.
    return LightBoxToken(
            accessExp,
            accessToken,
            accessTokenTTL,
            authenticator,
            clickbackType,
            clientId,
            highTrustExp,
            highTrustTTL,
            iat,
            idToken,
            initialGrantInChain,
            loginValue,
            refreshExp,
            refreshToken,
            refreshTokenTTL,
            scope,
            sessionTransferKey,
            swid
    )
}

/**
 * Map Guest to Profile
 */
fun Guest.toProfile(): DMEProfile {
    // When profile is null, every field taken from it is null, but the person name is still
    // created with all five parts null. Email-verified then falls back to false, and the login
    // type is always EMAIL.
    return DMEProfile(
            etag,
            profile?.username,
            profile?.dateOfBirth,
            profile?.gender,
            profile?.email,
            profile?.languagePreference,
            null,
            profile?.countryCodeDetected,
            DMEPersonName(profile?.prefix, profile?.firstName, profile?.middleName, profile?.lastName, profile?.suffix),
            profile?.addresses.getAddresses(),
            profile?.phones.getPhones(),
            StringUtils.formatDate2(profile?.registrationDate),
            null, null,
            AgeBand.getValueOf(profile?.ageBand),
            marketing.getSubscriptions(), DMEProfileData.LoginType.EMAIL, null, null,
            profile?.emailVerified ?: false

    )
}
