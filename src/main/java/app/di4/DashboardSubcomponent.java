package app.di4;

import app.about.ParkEarlyAdmissionFragment;

/**
 * Despite the name, the type argument here is ParkEarlyAdmissionFragment. It is used by both the
 * interface and Builder.
 */
public interface DashboardSubcomponent extends dagger.android.AndroidInjector<ParkEarlyAdmissionFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ParkEarlyAdmissionFragment>{
  }
}
