/*
 * Shows a sign-out row in a RecyclerView delegate and logs the user out when it is tapped. The
 * button label is resolved once, when the holder is created, and binding only attaches the click
 * listener.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di4.Layouts
import app.di4.StringResources
import app.di4.ViewResources
import app.facility.data.TeldeRiaSource
import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.glue.CollectionUtils
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.google.common.collect.ImmutableMap

class LogoutAdapter(
    private val profileManager: ProfileManager,
    private val analyticsHelper: AnalyticsHelper,
    private val teldeRiaRepository: TeldeRiaSource
) : ViewHolderDelegate<LogoutAdapter.LogoutHolder, AdapterItem> {

    /**
     * The steps run in a fixed order: the SignOut action with category GlobalNavMenu is tracked
     * first, then logoutUser is called.
     */
    private fun onSignOutClicked(view: View) {
        analyticsHelper.trackAction(
            "SignOut",
            ImmutableMap.of("link.category", "GlobalNavMenu")
        )
        profileManager.logoutUser()
    }

    override fun onBindViewHolder(holder: LogoutHolder, item: AdapterItem) {
        holder.signOutButton.setOnClickListener {
            onSignOutClicked(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): LogoutHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.more_logout_screen, parent, false)
        // The label is set here and not in onBindViewHolder, so a recycled holder keeps the title
        // read at creation. If the first-entry lookup, its signOut or its title yields null, the
        // more_sign_out string is used instead.
        return LogoutHolder(view).also { holder ->
            // Use the configured sign-out title, or the default label when none is set
            holder.signOutButton.text = CollectionUtils.firstOrNull(teldeRiaRepository.teldeRia)
                ?.signOut
                ?.title
                ?: holder.signOutButton.context.getString(StringResources.more_sign_out)
        }
    }

    class LogoutHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val signOutButton: TextView = itemView.findViewById(ViewResources.signOutButton)
    }
}
