package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;

/**
 * Subcomponent type for FinderDetailsActivity. Its builder targets the same activity.
 */
public interface FinderDetailsActivitySubcomponent extends b30.b_2<FinderDetailsActivity> {
    interface FinderDetailsActivitySubcomponentBuilder extends b30.b_2.a_2<FinderDetailsActivity> { }
}
