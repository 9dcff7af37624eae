package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on CuratedMapActivity, and the two must
 * match.
 */
public interface CuratedMapActivityInjector extends b_2<CuratedMapActivity> {

    interface Builder extends b_2.a_2<CuratedMapActivity> {
    }
}
