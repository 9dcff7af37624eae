package app.di4;

import com.evtetec.wdpro.park.activities.HealthCheckActivity;

/**
 * Builder must keep HealthCheckActivity as its type argument, matching the outer interface.
 */
public interface HealthCheckActivityInjector extends b30.b_2<HealthCheckActivity> {

    public interface Builder extends b30.b_2.a_2<HealthCheckActivity> {

    }
}
