package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on EarlyAdmissionsOptionsActivity, and the
 * two must match.
 */
public interface EarlyAdmissionsOptionsActivityInjector extends b_2<EarlyAdmissionsOptionsActivity> {

    interface Builder extends b_2.a_2<EarlyAdmissionsOptionsActivity> {
    }
}
