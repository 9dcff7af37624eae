/*
 * Static helpers shared by the finder list adapters. They show or hide text views, check the
 * current time against dates and schedules, prune or index the ancestors of points of interest,
 * build spoken price and opening-hours strings, and join or colour text. None of them keeps state,
 * and the time checks read the system clock on each call. getAccessiblePriceRange passes its
 * joined or split facet text on to getAccessiblePrice.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Some common utility functions
 */
public class FinderAdapterUtils {

    /**
     * Returns the first non-null argument in order, or null when every argument is null or none is
     * given.
     */
    public static <T> T either(T... items) {
        for(T item: items) {
            if(item != null) return item;
        }
        return null;
    }

    public static void setTextOrHide(TextView textView, CharSequence text) {
        if(textView == null) {
            return;
        }
        // Null and empty text both hide the view; a null view is ignored, so optional views can be
        // passed in.
        if(TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when either date is now or later. A null date never counts as future, so two nulls give
     * false.
     */
    public static boolean isTimeInFuture(Date startTime, Date endTime) {
        long timeMillis = System.currentTimeMillis();
        return (endTime != null && timeMillis <= endTime.getTime()) ||
                (startTime != null && timeMillis <= startTime.getTime());
    }

    /**
     * Both bounds are inclusive and compared as epoch milliseconds against the clock; schedule
     * must not be null.
     */
    public static boolean isWithinSchedule(Schedule schedule) {
        long currentTimestamp = System.currentTimeMillis();

        return currentTimestamp >= schedule.getStartDate() && currentTimestamp <= schedule.getEndDate();
    }

    /**
     * Removes from the list every item that is the ancestor of a point of interest in the same list.
     */
    public static List<FinderItem> filterOutPOIsParents(List<FinderItem> list) {
        if (list == null) return null;

        // Holds the ancestor IDs of every point of interest in the list. Any item whose own ID is
        // in this set is dropped below, while the points of interest themselves stay.
        final Set<String> parentIds = new HashSet<>();

        for (FinderItem item : list) {
            if (item.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                parentIds.add(item.getAncestorFacilityId());
            }
        }

        return ImmutableList.copyOf(Collections2.filter(list, new Predicate<FinderItem>() {
            @Override
            public boolean apply(FinderItem item) {
                // Null entries are dropped from the result as well.
                if (item != null) {
                    return !parentIds.contains(item.getId());
                }
                return false;
            }
        }));
    }

    /**
     * Gets the Ancestors for each of the POIs given
     * @param list - list of items which may include POI and non POI items
     * @return - a Map of Ancestor IDs to the ancestor items
     */
    public static ImmutableMap<String, FinderItem> getAncestorsOfPOIs(List<FinderItem> list) {
        // A null list gives an empty map rather than null.
        if(list == null) return ImmutableMap.of();
        final java.util.Set<String> parentIds = new java.util.HashSet<>();
        for (FinderItem item : list) {
            if (item.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                parentIds.add(item.getAncestorFacilityId());
            }
        }
        // Keeps only the items that are ancestors of some point of interest in the same list and
        // keys them by ID. Guava's uniqueIndex throws IllegalArgumentException if two kept items
        // share an ID.
        return FluentIterable.from(list)
                .filter(new Predicate<FinderItem>() {
                    @Override
                    public boolean apply(FinderItem input) {
                        return parentIds.contains(input.getId());
                    }
                }).uniqueIndex(new Function<FinderItem, String>() {
                    @Override
                    public String apply(FinderItem input) {
                        return input.getId();
                    }
                });
    }

    public static String getAccessiblePrice(Context context, String urlFriendlyPriceRange) {
        String accessiblePriceRangeContent = "";
        // The pattern matches one to four repeats of the currency resource text. For a
        // one-character currency c, "cc - ccc" gives a first count of 2 and a second count of 3,
        // and a run of five c is found as 4, then 1.
        String dollarRegexPattern = String.format("(%s{%s,%s})",
                context.getResources().getString(R.string.diner_price_currency), 1, 4);

        Pattern pattern = Pattern.compile(dollarRegexPattern);
        Matcher matcher = pattern.matcher(urlFriendlyPriceRange);
        Integer firstDollarSignsCount = null;
        Integer secondDollarSignsCount = null;

        // The first match sets firstDollarSignsCount, and every later match overwrites
        // secondDollarSignsCount, so with three runs the second count comes from the last run.
        // Counts are characters matched.
        while (matcher.find()) {
            int newDollarSignsCount = matcher.group().length();
            if (firstDollarSignsCount == null) {
                firstDollarSignsCount = newDollarSignsCount;
            } else {
                secondDollarSignsCount = newDollarSignsCount;
            }
        }

        // No match leaves the result empty. One run gives its plural text. Two runs give the range
        // string, with the first count as a bare number and the second as plural text.
        if (firstDollarSignsCount != null) {
            if (secondDollarSignsCount == null) {
                accessiblePriceRangeContent = context.getResources().getQuantityString(
                        R.plurals.diner_price_currency_content, firstDollarSignsCount, firstDollarSignsCount);
            } else {
                String secondDollarContent = context.getResources()
                        .getQuantityString(R.plurals.diner_price_currency_content,
                                secondDollarSignsCount, secondDollarSignsCount);
                accessiblePriceRangeContent = context.getString(R.string.diner_price_range,
                        String.valueOf(firstDollarSignsCount), secondDollarContent);
            }
        }

        return accessiblePriceRangeContent;
    }

    public static String getAccessiblePriceRange(Context context, List<FacilityFacet> priceRange, boolean hasRenlaTixMultiPass) {
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);

        // priceRange must not be null; an empty list returns the fresh builder's text unchanged.
        if (priceRange.isEmpty()) {
            return contentDescriptionBuilder.toString();
        }
        // Several facets are joined by URL-friendly ID, so IDs "cc" and "ccc" become "cc - ccc",
        // which getAccessiblePrice reads as a two-part range.
        if (priceRange.size() > 1) {
            // Joins the url friendly ids of all facets into a single price range
            String dollarSigns = Joiner.on(" - ").join(Iterables.transform(priceRange, new Function<FacilityFacet, String>() {
                @Override
                public String apply(FacilityFacet input) {
                    return input.getUrlFriendlyId();
                }
            }));
            if (!TextUtils.isEmpty(dollarSigns)) {
                contentDescriptionBuilder.appendWithSeparator(FinderAdapterUtils.getAccessiblePrice(context, dollarSigns));
            }
        } else if (!priceRange.isEmpty()) {
            // A single facet's value is split at parentheses. The text before them is the price
            // signs, and the text inside is read out only when hasRenlaTixMultiPass is set. For
            // "cc (note)" the parts are "cc " and "note".
            String[] priceComponents = priceRange.get(0).getValue().split("\\(|\\)");

            if (priceComponents.length > 0) {
                String dollarSigns = priceComponents[0].trim();
                contentDescriptionBuilder.appendWithSeparator(FinderAdapterUtils.getAccessiblePrice(context, dollarSigns));
            }

            if (hasRenlaTixMultiPass && priceComponents.length > 1) {
                String multipassContent = priceComponents[1];
                contentDescriptionBuilder.appendWithSeparator(multipassContent);
            }
        }

        return contentDescriptionBuilder.toString();
    }

    public static String getFormattedSchedule(Context context, String start, String end) {
        String separatorFormat = DateTimeUtil.getTimeSeparator(context);
        return start + separatorFormat + end;
    }

    public static String getAccessibleSchedule(Context context, String schedulePrettyString) {
        String timeSeparator = DateTimeUtil.getTimeSeparator(context);
        // String.split treats the separator as a regular expression. With a separator of " - ",
        // "9:00 - 17:00" gives opens 9:00 and closes 17:00 in the hours string. Text without the
        // separator is returned unchanged.
        String[] timesArray = schedulePrettyString.split(timeSeparator);
        if (timesArray.length > 1) {
            return String.format(context.getResources().getString(R.string.hours_opens_closes),
                    timesArray[0], timesArray[1]);
        }
        return schedulePrettyString;
    }

    /**
     * @param list      - A list of any objects, whose toString() method will be using in the join operation
     * @param separator - A separator string (example " - ")
     * @return - A single String object that joins all of the objects in the list with the separator.
     */
    public static String joinList(Iterable<?> list, String separator) {
        // skipNulls drops null elements instead of failing, and each remaining element is written
        // with its toString.
        return Joiner.on(separator).skipNulls().join(list);
    }

    public static String joinListWithCommas(Iterable<?> list) {
        return joinList(list, ", ");
    }

    public static String joinListWithLinebreaks(Iterable<?> list) {
        return joinList(list, "\n");
    }

    public static String joinArray(String[] array, String separator) {
        return Joiner.on(separator).skipNulls().join(array);
    }

    public static String joinArrayWithCommas(String[] array) {
        return joinArray(array, ", ");
    }

    public static String joinArrayWithLinebreaks(String[] array) {
        return joinArray(array, "\n");
    }

    public static CharSequence colorStringWith(String str, int color) {
        // The colour span covers the whole string, from index 0 to its length.
        CharSequence output = new SpannableStringBuilder(str);

        ((SpannableStringBuilder) output).setSpan(new ForegroundColorSpan(color), 0,
                output.length(), 0);

        return output;
    }
}
