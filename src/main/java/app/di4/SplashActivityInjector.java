package app.di4;

import com.evtetec.wdpro.park.activities.SplashActivity;

/**
 * Builder must keep SplashActivity as its type argument, matching the outer interface.
 */
public interface SplashActivityInjector extends b30.b_2<SplashActivity> {
    interface Builder extends b30.b_2.a_2<SplashActivity>{
    }
}
