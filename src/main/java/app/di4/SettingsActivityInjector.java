package app.di4;

import com.evtetec.wdpro.park.activities.SettingsActivity;

/**
 * Builder must keep SettingsActivity as its type argument, matching the outer interface.
 */
public interface SettingsActivityInjector extends b30.b_2<SettingsActivity> {
    public interface Builder extends b30.b_2.a_2<SettingsActivity> {
    }
}
