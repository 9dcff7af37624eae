package app.di4;

import com.evtetec.wdpro.park.activities.SettingsActivity;

/**
 * Builder must keep SettingsActivity as its type argument, matching the outer interface.
 */
public interface SettingsActivityInjector extends dagger.android.AndroidInjector<SettingsActivity> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<SettingsActivity> {
    }
}
