/*
 * Fills a facet row's header and value with a localized duration. The duration is read from the
 * bound item's facility wrapper as text and split on a colon into hours and minutes. Depending on
 * which part is zero, it is shown as fractional hours, whole hours or minutes, each through a
 * localized resource template. Both texts are cleared before parsing, so a row whose duration
 * cannot be read ends up blank.
 */
package app.finder.detail;

import android.content.Context;

import com.google.common.base.Strings;
import com.google.common.primitives.Ints;

import app.dashboard.res.StringResources;
import app.facility.list.FacilityItemWrapper;
import app.finder.detail2.FinderFacetItem;
import app.glue.GlueTextLocalizer;

import java.util.Locale;

import javax.inject.Inject;

public class DurationAdapter extends FacetAdapter {
    /**
     * Every resource string goes through this localizer before it is formatted or shown.
     */
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public DurationAdapter(Context context, GlueTextLocalizer glueTextUtil) {
        // A null category is passed because this binder reads the duration from the facility
        // wrapper and never consults categoryType.
        super(context, null);
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FinderFacetItem item) {
        // The cast expects the finder item to be a FacilityItemWrapper; any other type throws
        // ClassCastException here.
        FacilityItemWrapper facilityItemWrapper = (FacilityItemWrapper) item.getMelneTixViewModel().getFinderItem();
        String duration = facilityItemWrapper.getDuration();
        // A reused holder would otherwise keep the previous row's duration whenever the parsing
        // below gives up.
        holder.header.setText("");
        holder.value.setText("");
        // Duration is "hours:minutes". The texts stay empty when it is null, empty or has fewer
        // than two parts, or when either part is not numeric.
        String parts[] = Strings.isNullOrEmpty(duration) ? null : duration.split(":");

        // if hours & minutes information is valid, show it
        if (!(parts == null || parts.length < 2)) {
            // Only the first two parts are read, so "1:30:00" is treated as 1 hour 30 minutes.
            // Ints.tryParse returns null instead of throwing.
            Integer hours = Ints.tryParse(parts[0]);
            Integer minutes = Ints.tryParse(parts[1]);

            if (!(hours == null || minutes == null)) {

                StringBuilder durationBuilder = new StringBuilder();
                // With zero hours the minutes branch is taken, so "0:45" puts 45 into the plural
                // minutes text.
                if (hours != 0) {
                    if (minutes != 0) {
                        // Hours and minutes become hours with one decimal. For "1:30", 1 + 30/60 =
                        // 1.5 formats as "1.5", which takes the count's place in the plural hours text.
                        String min = String.format(Locale.getDefault(), "%.1f", hours + minutes / 60.0f);
                        durationBuilder.append(glueTextUtil.getText(context.getResources().getString(StringResources.cb_hours))
                                .replace("%d", min));
                    } else {
                        int durationHoursResId = StringResources.cb_hours;
                        // An exact hour count of 1 selects the singular text. "2:00" formats 2
                        // into the plural hours text instead.
                        if (hours <= 1) {
                            durationHoursResId = StringResources.cb_hour;
                        }
                        String durationInHours =
                                String.format(glueTextUtil.getText(context.getResources().getString(
                                        durationHoursResId)), hours);
                        durationBuilder.append(durationInHours);
                    }
                } else {
                    int durationMinuteResId = StringResources.cb_minutes;
                    // Minutes can also be 0 here, so "0:00" formats 0 into the singular minute
                    // text.
                    if (minutes <= 1) {
                        durationMinuteResId = StringResources.cb_minute;
                    }
                    String durationInMinutes =
                            String.format(glueTextUtil.getText(context.getResources().getString(
                                    durationMinuteResId)), minutes);
                    durationBuilder.append(durationInMinutes);
                }

                // The header is set only when a value was built, so header and value appear
                // together or not at all.
                String durationHeader = glueTextUtil.getText(
                        context.getResources().getString(StringResources.cb_duration));
                holder.header.setText(durationHeader);
                holder.value.setText(durationBuilder.toString());
            } else {
                facilityItemWrapper.getDuration();
            }
        }
    }
}
