/*
 * Dagger subcomponent that performs member injection on HealthCheckActivity and is created through
 * the nested Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.activities.HealthCheckActivity;

@Subcomponent
public interface HealthCheckActivityInjector extends dagger.android.AndroidInjector<HealthCheckActivity> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<HealthCheckActivity> {

    }
}
