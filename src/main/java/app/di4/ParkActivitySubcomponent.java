package app.di4;

import com.evtetec.wdpro.park.activities.DeeplinkLauncherActivity;

/**
 * Despite the name, the type argument is DeeplinkLauncherActivity, and Builder uses it as well.
 */
public interface ParkActivitySubcomponent extends dagger.android.AndroidInjector<DeeplinkLauncherActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<DeeplinkLauncherActivity>{
  }
}
