/*
 * A Fragment whose only added work is holding the trace that the instrumentation agent passes to
 * _nr_setTrace. Its onStart and onStop only call through to Fragment.
 */
package com.evtetec.hkdl.estamp.ui.fragment

import androidx.fragment.app.Fragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class BaseListFragment() : Fragment(), TraceFieldInterface {
    companion object {
    }
    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace) {
        _nr_trace = trace
    }

    // start and stop
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
