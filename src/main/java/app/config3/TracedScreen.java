/*
 * Subclasses FeatureFlags only so that initialize(), which just calls super, is recorded by New
 * Relic's @Trace instrumentation.
 */
package app.config3;

import com.newrelic.agent.android.instrumentation.Trace;

import app.about.FeatureFlags;

public class TracedScreen extends FeatureFlags {
    @Override
    @Trace
    protected void initialize() {
        super.initialize();
    }
}
