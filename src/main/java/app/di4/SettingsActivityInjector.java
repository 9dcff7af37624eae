/*
 * Dagger subcomponent that injects members into SettingsActivity; instances are created through
 * the nested Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.activities.SettingsActivity;

@Subcomponent
public interface SettingsActivityInjector extends dagger.android.AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<SettingsActivity> {
    }
}
