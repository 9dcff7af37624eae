/*
 * Base fragment for profile screens that wires shared UI once its view exists: it finds the
 * activity's loader, applies the subclass's navbar type to the host toolbar, then has the subclass
 * set its strings and start observing its view model. It also shows error banners whose title is
 * bolded when the banner first resumes.
 */
package com.evtetec.hkdlprofile.common

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.utils.setAutoBold
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.widget.Loader
import dagger.android.support.DaggerFragment

abstract class HKDLBaseFragment : DaggerFragment() {

    abstract val navbarType: NavbarType

    lateinit var loadingView: Loader

    private fun setToolbar(type: NavbarType) {
        val activity = requireActivity() as HKDLBaseActivity
        activity.getToolbar()?.let {
            it.setNavbarType(type)
        }
    }

    abstract fun observeViewModel()

    abstract fun setStringResources()

    /**
     * Until this runs, reading loadingView throws; the host activity must extend HKDLBaseActivity
     * or the cast in setToolbar throws, and its layout must contain R.id.loader.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = requireActivity().findViewById(R.id.loader)
        setToolbar(navbarType)
        setStringResources()

        observeViewModel()
    }

    protected fun showErrorBanner(
        title: String = localize("authentication_failed_unknown_error"),
        message: String
    ) {

        val errorBanner = Banner.Builder(message, "tag_test", activity)
            .withTitle(title)
            .build()
            .apply {
                show(this@HKDLBaseFragment.requireActivity().supportFragmentManager, "tag_test")
            }

        // The observer removes itself after the first resume, so the title is bolded only once, at
        // a point where the banner's view exists.
        errorBanner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                errorBanner.view?.apply {

                    findViewById<TextView>(com.evtetec.hkdlprofile.R.id.banner_title)?.apply {
                        setAutoBold()
                    }
                }

                errorBanner.lifecycle.removeObserver(this)
            }
        })
    }
}
