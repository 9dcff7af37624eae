package app.about;

import android.os.Bundle;

import com.evtetec.wdpro.commons.BaseFragment;

/**
 * The debug settings screen that SettingsActivity hosts; the app graph injects it and provides
 * the traced variant (TracedScreen). initialize() sets the screen up once it is created.
 */
public class FeatureFlags extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    /**
     * Keeps the instance across configuration changes, as the host activity holds it in a field.
     */
    protected void initialize() {
        setRetainInstance(true);
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }
}
