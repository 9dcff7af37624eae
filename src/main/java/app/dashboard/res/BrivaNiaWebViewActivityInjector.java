package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.BrivaNiaWebViewActivity;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaWebViewActivity, and the two
 * must match.
 */
public interface BrivaNiaWebViewActivityInjector extends b_2<BrivaNiaWebViewActivity> {

    interface Builder extends b_2.a_2<BrivaNiaWebViewActivity> {
    }
}
