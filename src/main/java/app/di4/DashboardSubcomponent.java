package app.di4;

import app.about.ParkEarlyAdmissionFragment;

/**
 * Despite the name, the type argument here is ParkEarlyAdmissionFragment. It is used by both the
 * interface and Builder.
 */
public interface DashboardSubcomponent extends b30.b_2<ParkEarlyAdmissionFragment> {
  interface Builder extends b30.b_2.a_2<ParkEarlyAdmissionFragment>{
  }
}
