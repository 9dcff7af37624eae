package app.finder.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.dashboard.res.LayoutIds;
import app.facility.ui.HoursViewHolder;
import app.finder.detail2.FinderFacetItem;
import app.map4.ScheduleViewBinder;

/**
 * A detail row of schedule times (the finder_detail_facet_schedule row, as HoursAdapter shows it):
 * a subclass binds the header and the times. The extended hours binder is null for rows that show
 * no extended hours (tour times).
 */
public abstract class BaseScheduleAdapter implements ViewHolderDelegate<HoursViewHolder, FinderFacetItem> {

    protected final Context context;
    protected final ScheduleViewBinder extendedScheduleUIHelper;

    protected BaseScheduleAdapter(final Context context, final ScheduleViewBinder extendedScheduleUIHelper) {
        this.context = context;
        this.extendedScheduleUIHelper = extendedScheduleUIHelper;
    }

    @Override
    public HoursViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new HoursViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.finder_detail_facet_schedule, parent, false));
    }
}
