/*
 * Supplies the Hong Kong choices for the generic More screen: where tiles navigate, fallback
 * titles for the header and the sign-out button, and hiding of the chat tile. The constructor
 * passes the shared dependencies to the base class. The init block then gives the authentication
 * manager and the badge view model to base-class setters, so both are set once construction ends.
 */
package com.evtetec.wdpro.hkdl

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.evtetec.hongkongdisneyland_goo.R
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.model.TeldeRiaHeader
import com.evtetec.wdpro.facility.model.TeldeRiaItem
import com.evtetec.wdpro.facility.model.TeldeRiaSignOut
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.morescreen.GenericMoreFeatureItemsProvider
import com.evtetec.wdpro.support.badging.BadgeCounterViewModel

import javax.inject.Inject

/**
 * HongKong specific implementation of [GenericMoreFeatureItemsProvider]
 */
class HKDLMoreFeatureItemsProvider @Inject
constructor(private val context: Context, appVersionUtils: AppVersionUtils, moreTeldeRiaRepository: TeldeRiaRepository, authenticationManager: AuthenticationManager, badgeCounterViewModel: BadgeCounterViewModel, crashHelper: CrashHelper) : GenericMoreFeatureItemsProvider(context, appVersionUtils, moreTeldeRiaRepository, crashHelper) {

    // Only the id "magic_ar" opens a facility detail screen, using a facility id read from string
    // resources; every other id becomes a view intent for the given url.
    override fun getNavigationIntentById(id: String, url: String?): Intent {
        return when (id) {
            "magic_ar" -> {
                FinderDetailsActivity.createIntentForFacility(context,
                        facilityId = context.getString(R.string.more_ar_facility_id))
            }
            else -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
        }
    }

    override fun getMoreTeldeRiaHeaderTitle(header: TeldeRiaHeader?): String {
        // Falls back to the localized welcome text when either the header or its title is null.
        return header?.title ?: context.getString(R.string.hkdl_profile_welcome)
    }

    override fun getSignOutButtonTitle(signOut: TeldeRiaSignOut?): String {
        // Same fallback rule: a missing sign-out block or a missing title gives the localized
        // sign-out text.
        return signOut?.title ?: context.getString(R.string.more_sign_out)
    }

    /**
     * The ChatWithUs tile is never displayed in HKDL
     */
    override fun shouldDisplayChatWithUsTile(teldeRiaItem: TeldeRiaItem): Boolean {
        return false
    }

    init {
        setAuthenticationManager(authenticationManager)
        setBadgeCounterViewModel(badgeCounterViewModel)
    }
}
