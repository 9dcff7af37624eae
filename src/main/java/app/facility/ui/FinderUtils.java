package app.facility.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Collections2;

import app.dashboard.res.StringIds;
import app.dashboard.res.StringResources;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import app.facility.list.FacilityItem;

import app.map4.TimeFormatUtils;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

/**
 * Container class for Finder related utility methods.
 */

public class FinderUtils {
   
    /**
     * The span covers the whole text, from index 0 to its length.
     */
    public static CharSequence applyForegroundColor(String text, int color) {
        SpannableStringBuilder coloredText = new SpannableStringBuilder(text);
        coloredText.setSpan(new ForegroundColorSpan(color), 0, coloredText.length(), 0);
        return coloredText;
    }

   
    @SafeVarargs
    public static <T> T firstNonNull(T... elements) {
        // Filtering must come before findFirst, which throws on a null element. Returns null when
        // every element is null or none is given.
        return Arrays.stream(elements).filter(element -> element != null).findFirst().orElse(null);
    }

    public static List<FacilityItem> filterOutPOIsParents(List<FacilityItem> input) {
        // Null input gives null, not an empty list.
        if (input == null) return null;

        // Ids named as ancestor by any point-of-interest item; items with one of these ids fail
        // the predicate below.
        Set<String> ancestors = new HashSet<>();
        for (FacilityItem item : input) {
            if (item.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                ancestors.add(item.getAncestorFacility());
            }
        }

        return ImmutableList.copyOf(Collections2.filter(input,
                pois -> pois != null ? !ancestors.contains(pois.getId()) : null));
    }

    public static String formatPriceCurrency(Context context, String value) {
        // The resource string is placed into the pattern unquoted and repeated 1 to 4 times. With
        // symbol S, "SS - SSS" gives runs of 2 and then 3.
        Matcher matcher = Pattern.compile(
                String.format("(%s{%s,%s})", context.getResources().getString(StringResources.diner_price_currency), 1, 4))
                .matcher(value);

        Integer maxPrice = null;
        Integer minPrice = null;

        // The first run goes to maxPrice, and each later run overwrites minPrice, whatever the
        // sizes. "SS - SSS" gives maxPrice 2 and minPrice 3.
        while (matcher.find()) {
            int count = matcher.group().length();
            if (maxPrice == null) {
                maxPrice = count;
            } else {
                minPrice = count;
            }
        }

        if (maxPrice != null) {
            if (minPrice != null) {
                // In a range only the second number goes through the plural resource; the first is
                // passed as plain digits.
                String minPriceText = context.getResources().getQuantityString
                        (StringIds.diner_price_currency_content, minPrice, minPrice);
                return context.getString(StringResources.diner_price_range, String.valueOf(maxPrice), minPriceText);
            } else {
                return context.getResources().getQuantityString(StringIds.diner_price_currency_content, maxPrice, maxPrice);
            }
        }

        // No run found yields an empty string.
        return "";
    }

    /**
     * Build text for Renlatix from a list of {@link FacilityFacet} values. Several values are joined as a price
     * range; a single value is split on parentheses and its second part is only included when requested.
     *
     * @param context a valid context
     * @param values  the values to build renlatix text from
     * @param secondPart flag to indicate if we should render the second part
     * @return renlatix text
     */
    public static String buildRenlatixText(Context context, List<FacilityFacet> values, boolean secondPart) {

        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);

        // values must be non-null; an empty list yields an empty builder.
        if (!values.isEmpty()) {
            if (values.size() > 1) {
                String multiPrices = Joiner.on(" - ")
                        .join(values.stream().map(FacilityFacet::getUrlFriendlyId).collect(Collectors.toList()));
                if (!TextUtils.isEmpty(multiPrices)) {
                    builder.append(formatPriceCurrency(context, multiPrices));
                }
            } else {
                // "SS (note)" splits into "SS " and "note". A value that starts with "(" gives an
                // empty first part.
                String[] ff_values = values.get(0).getValue().split("\\(|\\)");
                if (ff_values.length > 0) {
                    builder.append(formatPriceCurrency(context, ff_values[0].trim()));
                }
                if (secondPart && ff_values.length > 1) {
                    builder.append(ff_values[1]);
                }
            }
        }

        return builder.toString();
    }

    /**
     * Format hours split on the locale's time separator
     *
     * @param context a valid context
     * @param hours hours to format
     * @return formatted hours
     */
    public static String formatHours(Context context, String hours) {

        String separator = TimeFormatUtils.getTimeSeparator(context);
        // The separator is used as a regex. Only the first two parts are shown; without a match
        // the input comes back unchanged.
        String[] times = hours.split(separator);
        if (times.length > 1) {
            return String.format(context.getResources().getString(StringResources.hours_opens_closes), times[0], times[1]);
        } else {
            return hours;
        }
    }

    public static ImmutableListMultimap<String, FacilityItem> getAncestorsOfPOIs(List<FacilityItem> items) {
        // Null input gives an empty map.
        if (items == null) return ImmutableListMultimap.of();

        final Set<String> ancestors = new HashSet<>();
        for (FacilityItem item : items) {
            if (item.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                ancestors.add(item.getAncestorFacility());
            }
        }

       // Items sharing an id stay together under it.
       return FluentIterable.from(items).filter(new Predicate<FacilityItem>() {
           @Override
           public boolean apply(FacilityItem input) {
               return ancestors.contains(input.getId());
           }
       }).index(new Function<FacilityItem, String>() {
           @Override
           public String apply(FacilityItem input) {
               return input.getId();
           }
       });
    }

    /**
     * Joins two strings with the appropriate time separator for the current locale.
     * 
     * @param context Application context
     * @param leftValue Left string value
     * @param rightValue Right string value
     * @return Two strings joined with the proper time separator
     */
    public static String joinWithSeparator(Context context, String leftValue, String rightValue) {
        String separator = TimeFormatUtils.getTimeSeparator(context);
        return leftValue + separator + rightValue;
    }

    public static String newline() {
        return "\n";
    }

    public static String joinStringsWithComma(String[] strings) {
        return joinStrings(strings, ", ");
    }

    public static String joinStrings(String[] strings, String separator) {
        // Null entries are skipped, so {"a", null, "b"} gives "a, b".
        return Joiner.on(separator).skipNulls().join(strings);
    }

    public static String joinIterableWithComma(Iterable<?> iterable) {
        return joinIterable(iterable, ", ");
    }

    public static String joinIterableLines(Iterable<?> iterable) {
        return joinIterable(iterable, FinderUtils.newline());
    }

    public static String joinIterable(Iterable<?> iterable, String separator) {
        return Joiner.on(separator).skipNulls().join(iterable);
    }

    /**
     * Given a first date and a second one, check if any exists and it is either in the current date or in the future
     * If we have both, we check for the second date, as it is the end date.
     * @param date first date
     * @param date2 second date
     * @return true if either date or date2 are current or in the future
     */
    public static boolean isCurrentOrFuture(Date date, Date date2) {
        long now = System.currentTimeMillis();
        // Compares instants, not calendar days, so a time earlier today counts as past. date2 is
        // tried first, and either date being now or later is enough.
        return (date2 != null && now <= date2.getTime())
                || (date != null && now <= date.getTime());
    }

    /**
     * Checks if the current date is within a given {@link Schedule}.
     *
     * @param schedule Schedule to compare current date against.
     * @return <code>true</code> if current date is between the schedule's start and end date, <code>false</code> otherwise.
     */
    public static boolean isWithinSchedule(Schedule schedule) {
        long now = System.currentTimeMillis();
        // Both ends are inclusive; schedule must be non-null.
        return (now >= schedule.getStartDate() && now <= schedule.getEndDate());
    }

    /**
     * A null view is ignored, and null or empty text hides the view. Setting text also makes the
     * view visible again, since a recycled row may have been hidden before.
     */
    public static void setTextOrHide(TextView tv, CharSequence value) {
        if (tv == null) return;
        if (TextUtils.isEmpty(value)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(value);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
