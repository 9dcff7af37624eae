/*
 * Renders a character's appearance schedule into one list row. onBindViewHolder reads the
 * appearances from the item's CharacterFacility and converts each start and end timestamp from
 * ISO, read as GMT, into the display time format. In one pass it builds three outputs: the visible
 * comma-joined list, a spoken content description, and the first appearance that has not yet
 * ended. FacetViewHolder inflates the row and caches its four views.
 */
package app.finder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.support.views.GlueTextView;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.facility.list.CharacterFacility;
import app.facility.ui.FinderUtils;
import app.finder.detail2.CharacterAppearancesItem;
import app.glue.GlueTextLocalizer;
import app.map4.TimeFormatUtils;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Formats the facet items and binds the list appearance info in the detail section
 */

public class FacetItemAdapter implements ViewHolderDelegate<FacetItemAdapter.FacetViewHolder, CharacterAppearancesItem> {
    private final Context context;
    private final DateUtils time;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public FacetItemAdapter(Context context, DateUtils time,
                            GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.time = time;
        this.glueTextUtil = glueTextUtil;
    }

    /**
     * Returns true when targetDate is earlier than the parsed inputDate. An unparseable string
     * yields false rather than an error, so that appearance never counts as upcoming.
     */
    private boolean isDateBefore(SimpleDateFormat dateFormat, String inputDate, Date targetDate) {
        try {
            return targetDate.before(dateFormat.parse(inputDate));
        } catch (ParseException ignored) {
        }
        return false;
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, CharacterAppearancesItem item) {
        // Assumes the item wraps a CharacterFacility; any other finder item makes this cast throw
        // ClassCastException.
        List<Appearance> appearances = ((CharacterFacility) item.getFinderItem()).getAppearances();

        SimpleDateFormat dateFormatIso = time.getIsoDateTimeFormat();
        // Sets the zone on the format returned by DateUtils before any parsing, so the ISO strings
        // are read as GMT both here and in isDateBefore.
        dateFormatIso.setTimeZone(TimeZone.getTimeZone("GMT"));

        SimpleDateFormat dateFormatInSystemTime = TimeFormatUtils.getTimeFormat(context, time);

        // Uses the plural header for two or more appearances; zero or one appearance uses the
        // singular string.
        int headerResId = (appearances.size() > 1)
                ? StringResources.cb_finder_detail_today_appearances_other
                : StringResources.cb_finder_detail_today_appearances_one;

        // Appearance header
        String appearanceHeader = glueTextUtil.getText(context.getString(headerResId));
        holder.header.setText(appearanceHeader);

        // Appearance header content text area
        String[] appearanceItems = new String[appearances.size()];
        // Runs parallel to appearanceItems and holds the opens/closes phrasing of each appearance,
        // which is used only for the content description.
        String[] hours = new String[appearances.size()];
        // Records whether the previous entry was a range, so a single time that follows a range
        // starts on a new line.
        boolean lastSeenWasDateRange = false;
        Date nowDate = DateUtils.now();

        // Display all appearances
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        contentDescriptionBuilder.append(appearanceHeader);

        // Stays null until the first appearance whose end is still in the future; later matches
        // are ignored.
        String nextAppearance = null;
        for (int i = 0; i < appearances.size(); ++i) {
            Appearance appearance = appearances.get(i);
            String startDate = DateUtils.reformatDate(appearance.getStartDateTime(),
                    dateFormatIso, dateFormatInSystemTime);

            String endDate = DateUtils.reformatDate(appearance.getEndDateTime(),
                    dateFormatIso, dateFormatInSystemTime);

            String formatString = glueTextUtil.getText(context.getString(
                    StringResources.cb_events_dates_subtext_display_format));

            // The check compares the formatted strings, so timestamps that differ only below
            // display precision count as a single time. For example, a 10:00–11:00 appearance is
            // written as a range and sets the flag; a following 14:00–14:00 appearance then yields
            // a newline plus 14:00 and clears the flag.
            if (startDate.equals(endDate)) {
                appearanceItems[i] = lastSeenWasDateRange
                        ? FinderUtils.newline() + startDate
                        : startDate;
                lastSeenWasDateRange = false;
            } else {
                appearanceItems[i] = (appearanceItems[i] == null)
                        ? String.format(formatString, startDate, endDate)
                        : FinderUtils.newline() + String.format(formatString, startDate, endDate);
                lastSeenWasDateRange = true;
            }

            String opensAtEndsAtFormat = glueTextUtil.getText(context.getString(
                    StringResources.cb_hours_opens_closes));
            hours[i] = String.format(opensAtEndsAtFormat, startDate, endDate);

            // Calls isDateBefore with nowDate as the target, so this is true when the appearance
            // has not yet ended. The stored entry may still carry the newline prefix added above.
            if (TextUtils.isEmpty(nextAppearance) && isDateBefore(dateFormatIso, appearance.getEndDateTime(), nowDate)) {
                nextAppearance = appearanceItems[i];
            }
        }

        // The spoken text is the header followed by the comma-joined opens/closes phrases, not the
        // visible list.
        contentDescriptionBuilder.append(FinderUtils.joinStringsWithComma(hours));

        // Appearance text in appearance list
        holder.value.setText(FinderUtils.joinStringsWithComma(appearanceItems));
        holder.itemView.setContentDescription(contentDescriptionBuilder.toString());

        // Next appearance
        if ((appearances.size() > 1) && (!TextUtils.isEmpty(nextAppearance))) {
            holder.nextHeader.setVisibility(View.VISIBLE);
            holder.nextValue.setVisibility(View.VISIBLE);
            holder.nextValue.setText(nextAppearance);
        } else {
            holder.nextHeader.setVisibility(View.GONE);
            holder.nextValue.setVisibility(View.GONE);
        }
    }

    @Override
    public FacetViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FacetViewHolder(parent);
    }

    /**
     * Inflates the facet row without attaching it to the parent, which RecyclerView requires, and
     * caches the four views once.
     */
    public class FacetViewHolder extends RecyclerView.ViewHolder {
        // The appearance list header
        TextView header;
        // The appearance times
        TextView value;
        // Next open appearance date
        GlueTextView nextHeader;
        // Next open appearance date content
        TextView nextValue;

        public FacetViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    LayoutIds.finderitem_row_facet_characters, parent, false));
            header = (TextView) itemView.findViewById(ViewIds.finderitem_row_facet_header);
            value = (TextView) itemView.findViewById(ViewIds.finderitem_row_facet_value);
            nextHeader = (GlueTextView) itemView.findViewById(ViewIds.finder_detail_next_facet_heading);
            nextValue = (TextView) itemView.findViewById(ViewIds.finder_detail_next_facet_text);
        }
    }
}
