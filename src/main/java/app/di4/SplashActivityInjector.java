package app.di4;

import com.evtetec.wdpro.park.activities.SplashActivity;

/**
 * Builder must keep SplashActivity as its type argument, matching the outer interface.
 */
public interface SplashActivityInjector extends dagger.android.AndroidInjector<SplashActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SplashActivity>{
    }
}
