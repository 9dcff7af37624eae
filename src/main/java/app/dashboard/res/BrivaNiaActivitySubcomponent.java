package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;

/**
 * Builder must name the same BrivaNiaActivity type; change both type arguments together.
 */
public interface BrivaNiaActivitySubcomponent extends b30.b_2<BrivaNiaActivity> {

    public interface Builder extends b30.b_2.a_2<BrivaNiaActivity> {
    }
}
