package app.di4;

import com.evtetec.wdpro.park.activities.DeeplinkLauncherActivity;

/**
 * Despite the name, the type argument is DeeplinkLauncherActivity, and Builder uses it as well.
 */
public interface ParkActivitySubcomponent extends b30.b_2<DeeplinkLauncherActivity> {
  interface Builder extends b30.b_2.a_2<DeeplinkLauncherActivity>{
  }
}
