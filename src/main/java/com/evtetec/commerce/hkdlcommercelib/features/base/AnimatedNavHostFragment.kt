/*
 * Registers FragmentNavigatorWithDefaultAnimations on this host's NavController for fragment
 * destinations, built from this fragment's context, child fragment manager and container id. The
 * Trace given to _nr_setTrace is kept in _nr_trace.
 */
package com.evtetec.commerce.hkdlcommercelib.features.base

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evtetec.hkdlcore.views.bases.FragmentNavigatorWithDefaultAnimations
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class AnimatedNavHostFragment : NavHostFragment(), TraceFieldInterface {

  @JvmField
  var _nr_trace: Trace? = null

  override fun onCreateNavController(navController: NavController) {
    super.onCreateNavController(navController)
    // Runs after super so the default navigators already exist. requireContext() throws if the
    // fragment is not attached.
    navController
        .navigatorProvider
        .addNavigator(FragmentNavigatorWithDefaultAnimations(requireContext(),
            childFragmentManager, id))
  }

  public override fun onStart() {
    super.onStart()
  }

  public override fun onStop() {
    super.onStop()
  }

  override fun _nr_setTrace(trace: Trace) {
    this._nr_trace = trace
  }
}
