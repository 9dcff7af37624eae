package com.evtetec.wdpro.mmdp.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.loader.MmdpFullScreenLoaderDialogFragment
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions
import javax.inject.Inject

/**
 * Base of the digital pass screens: each injects itself from its activity's component when its
 * activity is created, shows its layout, and is padded below the header that lies over the screens.
 */
abstract class MmdpBaseFragment : Fragment() {

    @Inject
    internal lateinit var baseHeaderActions: HeaderActions

    private var fullScreenLoader: MmdpFullScreenLoaderDialogFragment? = null

    abstract fun layoutId(): Int

    abstract fun initDependencyInjection()

    /**
     * A screen that draws its own content under the header answers false.
     */
    open fun shouldAddTaltaToTopPadding(): Boolean = true

    /**
     * Injection runs once the screen's activity is created, before the screen reads its members: party
     * selection sets the flow type that its injection reads from its arguments just before calling this.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initDependencyInjection()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldAddTaltaToTopPadding()) {
            activity?.findViewById<View>(R.id.toolbar_container)?.doOnLayout { header ->
                view.updatePadding(top = header.height)
            }
        }
    }

    /**
     * Shows the loader over the whole screen; a loader already shown stays.
     */
    fun showFullScreenLoader() {
        if (fullScreenLoader == null) {
            fullScreenLoader = MmdpBaseFragmentFullScreenLoader().also {
                it.show(childFragmentManager, MmdpFullScreenLoaderDialogFragment.TAG)
            }
        }
    }

    fun dismissFullScreenLoader() {
        fullScreenLoader?.dismissAllowingStateLoss()
        fullScreenLoader = null
    }
}
