/*
 * Supplies the view holder and click binding for the sign-out button row. The button label is
 * resolved once per created view: it is the sign-out title of the repository's first module, or a
 * local string when there is none. A click records an analytics action with a link-category
 * context entry, then asks the profile manager to log the user out. The bound item's content is
 * never read.
 */
package com.evtetec.wdpro.park.morescreen.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.google.common.collect.Maps

/**
 *  This class provide binding logic for the log out button.
 */

class LogoutDelegateAdapter(
    private val profileManager: ProfileManager,
    private val analyticsHelper: AnalyticsHelper,
    private val teldeRiaRepository: TeldeRiaRepository
) :
    DelegateAdapter<LogoutDelegateAdapter.ViewHolder, RecyclerViewType> {

    override fun onBindViewHolder(holder: ViewHolder, item: RecyclerViewType) {
        // Setting the listener on every bind replaces the one left on a recycled holder, so each
        // button keeps a single listener.
        holder.itemView.findViewById<Button>(R.id.signOutButton).setOnClickListener {
            // The action is tracked before logoutUser is called, and the two run in that order on
            // every click.
            analyticsHelper.trackAction(signOutAction, signOutContext)
            profileManager.logoutUser()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val logoutView = LayoutInflater.from(context).inflate(R.layout.more_logout_screen, parent, false)
        // When getTeldeRiaModule() returns an empty list, firstOrNull gives null and the
        // more_sign_out string is used. The same fallback applies when signOut or its title is
        // null.
        val logoutString = teldeRiaRepository.getTeldeRiaModule().firstOrNull()?.signOut?.title
            ?: context.getString(R.string.more_sign_out)
        logoutView.findViewById<Button>(R.id.signOutButton).text = logoutString

        return ViewHolder(logoutView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {

        private const val signOutAction = "SignOut"
        private const val signOutLinkCategoryKey = "link.category"
        private const val signOutLinkCategoryValue = "GlobalNavMenu"
        /**
         * One immutable key/value entry, built once and shared by every click.
         */
        private val signOutContext = Maps.immutableEntry(signOutLinkCategoryKey, signOutLinkCategoryValue)
    }
}
