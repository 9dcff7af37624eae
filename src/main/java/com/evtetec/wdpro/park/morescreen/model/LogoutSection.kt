/*
 * Supplies the logout row for the More screen only while the user is authenticated.
 */
package com.evtetec.wdpro.park.morescreen.model

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.morescreen.interfaces.MoreSection
import java.util.Arrays
import javax.inject.Inject

class LogoutSection @Inject constructor (private val authenticationManager: AuthenticationManager) : MoreSection {
    /**
     * The getter runs on every read, so the row appears or disappears as isUserAuthenticated
     * changes; when the user is signed out the section has no rows.
     */
    override val rows: List<RecyclerViewType>
        get() = if (authenticationManager.isUserAuthenticated) Arrays.asList(RecyclerViewType { MoreScreenViewTypes.LOGOUT }) else listOf()
}
