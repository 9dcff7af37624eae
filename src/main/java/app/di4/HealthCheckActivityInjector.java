package app.di4;

import com.evtetec.wdpro.park.activities.HealthCheckActivity;

/**
 * Builder must keep HealthCheckActivity as its type argument, matching the outer interface.
 */
public interface HealthCheckActivityInjector extends dagger.android.AndroidInjector<HealthCheckActivity> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<HealthCheckActivity> {

    }
}
