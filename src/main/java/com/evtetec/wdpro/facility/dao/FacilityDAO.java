/*
 * Reads facilities and their facets, addresses, policies and discount facets from the local SQLite
 * database, and turns each cursor row into a model object through that model's Builder. Most
 * facility lookups append a JOIN, WHERE or ORDER BY fragment to the shared FACILITY_QUERY select.
 * They then hand the cursor to getFacilitiesFromCursor, which maps each row with mapFacilityCursor
 * and closes the cursor. Facet rows go through mapFacetsCursor and end up in a list, in a multimap
 * keyed by facility id or category, or grouped by sub-category into discounts. Each query gets a
 * readable database from the injected open helper when it runs; the only instance state is that
 * helper and the Time used to format schedule dates.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityDiscount.FacilityDiscountPercentage;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.google.common.base.Function;
import com.google.common.base.Splitter;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * DAO Responsible for getting {@link Facility} information from the
 * local database.
 */
public class FacilityDAO {

    /**
     * Supplies the readable database for every query; it is injected once and never replaced.
     */
    private DisneySqliteOpenHelper sqliteOpenHelper;
    /**
     * Used only by findClosedByScheduleType, to turn a Date into the text compared against
     * schedules.date.
     */
    private Time time;
    /**
     * Shared select over facilities aliased as F. Callers append their own JOIN, WHERE or ORDER
     * BY, so the string must keep ending with the alias and a trailing space. The six ancestorName
     * entries add columns named <ancestor>_name that mapFacilityCursor looks up by name; each
     * holds the name of the referenced facility, or NULL when no facility has that id. Unqualified
     * names in appended clauses, such as name, resolve against these selected columns.
     */
    private static final String FACILITY_QUERY =
            "Select id, " +
                    "url, " +
                    "F.name, " +
                    "F.type, " +
                    "F.sub_type, " +
                    "small_thumb_url, " +
                    "detail_image_url, " +
                    "description, " +
                    "phone, " +
                    "F.sponsor_name, " +
                    "primary_location_lat, " +
                    "primary_location_lng, " +
                    "fast_pass, " +
                    "fast_pass_plus, " +
                    "disney_owned, " +
                    "duration, " +
                    "start_date, " +
                    "end_date, " +
                    "ancestor_theme_park, " +
                    "ancestor_resort, " +
                    "ancestor_resort_area, " +
                    "ancestor_entertainment_venue, " +
                    "ancestor_land, " +
                    ancestorName("ancestor_theme_park") +
                    ancestorName("ancestor_resort") +
                    ancestorName("ancestor_resort_area") +
                    ancestorName("ancestor_entertainment_venue") +
                    ancestorName("ancestor_land") +
                    ancestorName("ancestor_facility") +
                    "ancestor_facility, " +
                    "ancestor_facility_type, " +
                    "alternate_identifier from facilities F ";

    /**
     * Builds one select-list entry. For ancestor_land it yields (select name from facilities where
     * id=F.ancestor_land) as ancestor_land_name, with the trailing comma and space included. That
     * lets entries be concatenated directly before the next plain column.
     */
    private static String ancestorName(String ancestor) {
        return String.format("(select name from facilities where id=F.%s) as %s, ", ancestor, ancestor + "_name");
    }

    /**
     * Both collaborators come from dependency injection and are stored unchanged.
     */
    @Inject
    public FacilityDAO(DisneySqliteOpenHelper sqliteOpenHelper, Time time) {
        this.sqliteOpenHelper = sqliteOpenHelper;
        this.time = time;
    }

    /**
     * Get all {@link FacilityFacet}s of the given facility ID
     *
     * @param facilityId to find the facets
     * @return List of facets
     */
    public List<FacilityFacet> findFacetsByFacilityId(String facilityId) {
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        // The id is bound as an argument rather than spliced in, and facet_order fixes the order
        // of the returned list.
        Cursor cursor = readableDatabase.rawQuery("SELECT facet_id, facet_value, facet_category, facet_sub_category" +
                " FROM FacilityFacets" +
                " WHERE facility_id = ?" +
                " ORDER BY facet_order ASC",
                new String[]{facilityId});

        // The result is immutable, and a facility with no facets yields an empty list rather than
        // null.
        ImmutableList.Builder<FacilityFacet> facetBuilder = ImmutableList.builder();
        while (cursor.moveToNext()) {
            FacilityFacet facet = mapFacetsCursor(cursor);
            facetBuilder.add(facet);
        }
        cursor.close();

        return facetBuilder.build();
    }

    /**
     * Facilities carrying a facet with the given id in the given category. Because this is an
     * inner join, a facility appears once for each FacilityFacets row that matches both values. No
     * ORDER BY is applied.
     */
    public List<Facility> findFacilitiesByFacetIdAndCategoryId(String facetId, String facetCategoryId) {
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        // FACILITY_QUERY ends with "F ", so the JOIN can follow it directly.
        Cursor cursor = readableDatabase.rawQuery(
                FACILITY_QUERY + "JOIN facilityFacets" +
                        " ON F.id = facilityFacets.facility_id" +
                        " WHERE facilityFacets.facet_id = ?" +
                        " AND facilityFacets.facet_category = ?",
                new String[]{facetId, facetCategoryId});

        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Every facet row in the table, keyed by facility_id. ArrayListMultimap keeps insertion order
     * per key, so each facility's facets stay in facet_order. Facilities without facets have no
     * key at all.
     */
    public ArrayListMultimap<String, FacilityFacet> findAllFacets() {
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        // There are no placeholders, so the argument array is empty.
        Cursor cursor = readableDatabase.rawQuery("SELECT facility_id, facet_id, facet_value, facet_category, facet_sub_category" +
                " FROM FacilityFacets ORDER BY facet_order ASC", new String[]{});

        // The column index is resolved once, outside the loop, and reused for every row.
        final int index = cursor.getColumnIndex("facility_id");
        ArrayListMultimap<String, FacilityFacet> allFacets = ArrayListMultimap.create();
        while (cursor.moveToNext()) {
            FacilityFacet facet = mapFacetsCursor(cursor);

            allFacets.put(cursor.getString(index), facet);

        }
        cursor.close();

        return allFacets;
    }


    /**
     * Facets used by any facility of the given type, keyed by facet_category. facet_sub_category
     * is selected as NULL so that rows differing only in sub-category collapse under DISTINCT. The
     * column still exists for mapFacetsCursor to read, and it is NULL on every row.
     */
    public ArrayListMultimap<String, FacilityFacet> findAllFacetsByCategoryForFacilityType(FacilityDataType facilityType) {
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(
                "SELECT DISTINCT facet_value, facet_id, facet_category, NULL AS facet_sub_category" +
                        " FROM FacilityFacets AS FF" +
                        " INNER JOIN Facilities AS F" +
                        " ON F.id = FF.facility_id" +
                        " and F.type = ?" +
                        " ORDER BY facet_category, facet_order ASC",
                new String[]{facilityType.getType()});

        // Within each category key, facets keep the facet_order sequence from the query.
        final int index = cursor.getColumnIndex("facet_category");
        ArrayListMultimap<String, FacilityFacet> resultsMap = ArrayListMultimap.create();
        while (cursor.moveToNext()) {
            FacilityFacet facet = mapFacetsCursor(cursor);

            resultsMap.put(cursor.getString(index), facet);
        }
        cursor.close();

        return resultsMap;
    }

    /**
     * Facilities that have a schedules row with the given type on the given day, one entry per
     * matching row. The Date is formatted by Time's service date formatter and compared as text
     * with schedules.date.
     */
    public List<Facility> findClosedByScheduleType(Date date, ScheduleType scheduleType) {
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        String dateValue = time.getServiceDateFormatter().format(date);
        Cursor cursor = readableDatabase.rawQuery(
                FACILITY_QUERY + "JOIN schedules ON F.id = schedules.facilityid"
                        + " where schedules.type = ? and schedules.date = ?", new String[]{scheduleType.getType(), dateValue});
        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Get Address by the given facility Id
     *
     * @param facilityId Facility
     * @return Address
     */
    public Address findAddressByFacilityId(String facilityId) {
        // Reads the whole Addresses row so that mapAddressCursor finds every column it reads by
        // name.
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select * from Addresses WHERE facility_id = ?", new String[]{facilityId});
        try {
            // The loop body returns on the first row, so only one address is ever read even if
            // several rows match. The finally block closes the cursor on that early return as
            // well.
            while (cursor.moveToNext()) {
                return mapAddressCursor(cursor);
            }
        } finally {
            cursor.close();
        }
        // Reached only when no address row exists for the facility.
        return null;
    }

    /**
     * Get the facility policies associated to the given facility id
     *
     * @param facilityId
     * @return List of facility policies
     */
    public List<FacilityPolicy> findFacilityPoliciesByFacilityId(String facilityId) {
        // No ORDER BY is given, so policies come back in whatever order SQLite returns them. The
        // list is a mutable ArrayList, unlike the immutable lists used elsewhere in this class.
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("SELECT policy_id, policy_name, policy_group, policy_description_type, policy_description_text" +
                " FROM FacilityPolicies" +
                " WHERE facility_id = ?",
                new String[]{facilityId});

        List<FacilityPolicy> facilityPolicies = Lists.newArrayList();
        try {

            while (cursor.moveToNext()) {
                FacilityPolicy facilityPolicy = mapFacilityPolicyCursor(cursor);
                facilityPolicies.add(facilityPolicy);
            }
        } finally {
            cursor.close();
        }

        return facilityPolicies;
    }

    /**
     * Get facility discounts of the given facility, grouped by facet sub category
     *
     * @param facilityId
     * @param discountType
     * @return List of facility discounts
     */
    public List<FacilityDiscount> findFacilityDiscountsByFacilityIdAndType(String facilityId, String discountType) {

        // Groups consecutive facet rows of the given category by sub-category. Example: rows (A,
        // "Premium - 10%"), (A, "Gold - 20%"), (B, "Basic - 5%") give discount A with two
        // percentages, then discount B with one. The ORDER BY on facet_sub_category makes each
        // sub-category one contiguous run, so each becomes exactly one discount.
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("SELECT facet_value, facet_id, facet_category, facet_sub_category" +
                " FROM FacilityFacets" +
                " WHERE facility_id = ?" +
                " and facet_category = ?" +
                " ORDER BY facet_sub_category, facet_order ASC",
                new String[]{facilityId, discountType});

        ImmutableList.Builder<FacilityDiscount> discountsBuilder = ImmutableList.builder();
        try {
            List<FacilityDiscountPercentage> discountsPercentageBuilder = Lists.newArrayList();
            // When the query returns no rows, moveToFirst is false and an empty list is returned.
            // Otherwise the do-while handles the first row before advancing.
            if (cursor.moveToFirst()) {

                // Seeding with the first row's sub-category keeps that row from flushing an empty
                // group.
                String lastSubCategory = TableDefinition.Tables.FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY.getString(cursor);

                do {
                    // TextUtils.equals treats two nulls as equal, so rows with a NULL sub-category
                    // form one group of their own.
                    if (!TextUtils.equals(lastSubCategory, TableDefinition.Tables.FACILITY_FACETS.
                            COLUMN_FACET_SUB_CATEGORY.getString(cursor))) {

                        // The previous group is complete, so it is emitted before the current row
                        // starts a new one.
                        discountsBuilder.add(createFacilityDiscount(lastSubCategory, discountsPercentageBuilder));

                        lastSubCategory = TableDefinition.Tables.FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY.getString(cursor);
                        // A fresh list is started instead of clearing the old one, because the
                        // list just handed to the previous discount's builder may still be
                        // referenced by it.
                        discountsPercentageBuilder = Lists.newArrayList();
                    }

                    discountsPercentageBuilder.add(getFacilityDiscountPercentage(TableDefinition.Tables.FACILITY_FACETS.
                            COLUMN_FACET_VALUE.getString(cursor)));

                } while (cursor.moveToNext());

                // The loop ends without emitting the last group, so it is added here.
                discountsBuilder.add(createFacilityDiscount(lastSubCategory, discountsPercentageBuilder));
            }

        } finally {
            cursor.close();
        }

        return discountsBuilder.build();
    }

    /**
     * Maps every remaining row and then closes the cursor, which callers must not touch
     * afterwards. An empty cursor yields an empty immutable list.
     */
    private List<Facility> getFacilitiesFromCursor(Cursor cursor) {

        ImmutableList.Builder<Facility> facilitiesBuilder = ImmutableList.builder();
        while (cursor.moveToNext()) {
            Facility facility = mapFacilityCursor(cursor);
            facilitiesBuilder.add(facility);
        }
        cursor.close();

        return facilitiesBuilder.build();
    }

    /**
     * Get a list of facilities filtered by the {@link FacilityDataType}s passed
     *
     * @param type to filter the facilities by main type
     * @return list of facilities
     */
    public List<Facility> findWithType(FacilityDataType... type) {
        // One placeholder per requested type, with values supplying the type strings in the same
        // order. Facilities whose latitude or longitude is exactly 0 are left out, and results are
        // sorted by name.
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        List<String> values = getDatabaseTypeListFromFacilityDataType(type);
        String questionMarks = Table.getCommaSeparatedQuestionMarks(values);
        String query = String.format("where F.type in (%s) and (primary_location_lat != 0 and primary_location_lng != 0)",
                questionMarks);
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + query +
                "ORDER BY name", values.toArray(new String[values.size()]));

        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Returns a facility of the given type whose bounding box contains the point. The box comes
     * from two Locations rows, named 'North East Bounds' and 'South West Bounds'. Example: NE
     * (28.42, -81.57), SW (28.41, -81.59) and point (28.415, -81.58) match, because 28.42 >=
     * 28.415, -81.57 >= -81.58, -81.59 <= -81.58 and 28.41 <= 28.415. The parameters arrive as
     * longitude first, then latitude.
     */
    public Facility findFacilityContainingLocation(String longitude, String latitude, final FacilityDataType facilityDataType) {
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();

        // The argument array must follow placeholder order: latitude, longitude, longitude,
        // latitude, then type.
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + "INNER JOIN " +
                        "Locations L1 ON F.id=L1.facilityId" +
                        " INNER JOIN Locations L2 ON F.id=L2.facilityId" +
                        " " +
                        " WHERE L1.name = 'North East Bounds' AND" +
                        " L1.latitude >= ? AND L1.longitude >= ? AND" +
                        " L2.name = 'South West Bounds' AND" +
                        " L2.longitude <= ? and L2.latitude <= ?" +
                        " AND F.type = ?",
                new String[]{latitude, longitude, longitude, latitude, facilityDataType.getType()});

        Facility facility = null;
        // Only the first match is used, and null is returned when no box contains the point.
        if (cursor.moveToNext()) {
            facility = mapFacilityCursor(cursor);
        }
        cursor.close();

        return facility;
    }

    /**
     * Matches facilities whose own type, or whose ancestor facility's type, is among those given.
     * It then drops any facility that is the ancestor of some other facility, so a parent appears
     * through its children instead. Facilities with a zero coordinate are excluded.
     */
    public List<Facility> findWithTypeOrVirtualWithParentType(FacilityDataType... type) {
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();

        // Lists.transform returns a view that does not support add, so it is copied into an
        // ArrayList before being doubled below.
        List<String> values = Lists.newArrayList(getDatabaseTypeListFromFacilityDataType(type));
        String questionMarks = Table.getCommaSeparatedQuestionMarks(values);

        String query = String.format("where (F.type in (%s) or F.ancestor_facility_type in (%s)) and F.id not in " +
                        "(select ancestor_facility from Facilities where ancestor_facility not null) and (primary_location_lat != 0 and primary_location_lng != 0) ",
                questionMarks,
                questionMarks);

        // Both IN clauses take the same type values
        values.addAll(values);

        // After doubling, types [a, b] become arguments [a, b, a, b], matching the two IN lists in
        // order.
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + query + "ORDER BY name",
                values.toArray(new String[values.size()]));

        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Get the related facilities given their ancestor facility Id
     *
     * @param ancestorFacilityId to search by
     * @return list of related facilities
     */
    public List<Facility> findRelatedFacilities(String ancestorFacilityId) {
        // Direct children of the given facility, matched on ancestor_facility; no ORDER BY is
        // applied.
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + "where ancestor_facility=? ",
                new String[]{ancestorFacilityId});
        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Get the facility mapping the given Facility Id
     *
     * @param id Facility id
     * @return facility
     */
    public Facility findWithId(String id) {
        // Only the first matching row is mapped, and null is returned when the id is unknown.
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + "where id=?",
                new String[]{id});
        Facility facility = null;
        if (cursor.moveToNext()) {
            facility = mapFacilityCursor(cursor);
        }

        cursor.close();
        return facility;
    }

    /**
     * Returns the listed facilities plus every facility whose ancestor_facility is one of them,
     * sorted by name.
     */
    public List<Facility> findWithIdList(List<String> ids) {
        // A null or empty list returns an immutable empty list without opening the database.
        if (ids == null || ids.isEmpty()) {
            return ImmutableList.of();
        }

        // The same placeholder list appears twice, so the arguments hold the ids twice. For
        // example, ids [x, y] give arguments x, y, x, y.
        String query = "WHERE id IN (" + Table.getCommaSeparatedQuestionMarks(ids) + ") OR "
                + "ancestor_facility IN ("
                + Table.getCommaSeparatedQuestionMarks(ids) + ") ";

        List<String> queryParameters = new ArrayList<>();
        queryParameters.addAll(ids);
        queryParameters.addAll(ids);
        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();

        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + query + "ORDER BY name",
                queryParameters.toArray(new String[queryParameters.size()]));

        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Find facilities where name or description matches the text
     *
     * @param text to search
     * @return List of facilities
     */
    public List<Facility> findByText(String text) {
        // Wrapping the text in % makes LIKE match it anywhere in name or description. Any % or _
        // inside the text also acts as a wildcard. A null text becomes the literal search "%null%"
        // through string concatenation.
        String[] selectionArgs = new String[]{"%" + text + "%", "%" + text + "%"};

        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        // Excludes the listed container types and facilities with a zero coordinate. SQLite's
        // default LIKE ignores case only for ASCII letters.
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + "WHERE (name LIKE ? OR description LIKE ?) AND " +
                "type not in ('land', 'destination', 'theme-park', 'resort-area', 'Entertainment-Venue')" +
                " and (primary_location_lat != 0 and primary_location_lng != 0)" +
                "ORDER BY name", selectionArgs);
        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Search restrooms
     *
     * @return list of restrooms
     */
    public List<Facility> findRestrooms() {
        // Restrooms are matched by sub_type and must have a parent facility; the criteria has no
        // placeholders, so the argument array is empty.
        String whereCriteria = "where sub_type = 'Restroom' and ancestor_facility IS NOT NULL ORDER BY name";

        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + whereCriteria, new String[]{});
        return getFacilitiesFromCursor(cursor);
    }

    /**
     * Search PhotoPass Locations
     *
     * @return list of PhotoPass locations
     */
    public List<Facility> findPhotoPasses() {
        // Same pattern as findRestrooms, selecting the PhotoPass sub_type instead.
        String whereCriteria = "where sub_type = 'PhotoPass' and ancestor_facility IS NOT NULL ORDER BY name";

        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + whereCriteria, new String[]{});
        return getFacilitiesFromCursor(cursor);
    }
    /**
     * Get the points of interest under guest services, grouped by their ancestor facility
     *
     * @return points of interest keyed by ancestor facility id
     */
    public ArrayListMultimap<String, Facility> findPointsOfInterestGroupedByGuestServices() {
        // Children of guest-service facilities whose sub_type is not Restroom or PhotoPass. The
        // explicit "sub_type is null" is needed because NOT IN yields NULL for a NULL sub_type,
        // which would otherwise drop those parents.
        String whereCriteria =
                "where ancestor_facility in (select id from facilities where type = 'guest-service' and (sub_type is null or " +
                        "sub_type not in ('Restroom', 'PhotoPass'))) " + "ORDER BY name";

        SQLiteDatabase readableDatabase = sqliteOpenHelper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(FACILITY_QUERY + whereCriteria, new String[]{});

        ArrayListMultimap<String, Facility> pointsOfInterestGroupedByGuestService = ArrayListMultimap.create();
        while (cursor.moveToNext()) {
            Facility facility = mapFacilityCursor(cursor);
            // Keyed by ancestor facility id. That id is never NULL here, because a NULL
            // ancestor_facility cannot satisfy the IN subquery.
            pointsOfInterestGroupedByGuestService.put(facility.getAncestorFacility(), facility);
        }
        cursor.close();
        return pointsOfInterestGroupedByGuestService;
    }

    /**
     * @param cursor to map the {@link Facility}
     * @return {@link Facility}
     */
    protected Facility mapFacilityCursor(Cursor cursor) {
        // These _name columns exist only in results built from FACILITY_QUERY, so this mapper
        // needs such a cursor. On any other cursor, getColumnIndex returns -1 for them.
        int ancestorThemeParNameIndex = cursor.getColumnIndex(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_THEME_PARK.getColumnName() + "_name");
        int ancestorResortNameIndex = cursor.getColumnIndex(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_RESORT.getColumnName() + "_name");
        int ancestorResortAreaNameIndex = cursor.getColumnIndex(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_RESORT_AREA.getColumnName() + "_name");
        int ancestorLandNameIndex = cursor.getColumnIndex(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_LAND.getColumnName() + "_name");
        int ancestorFacilityNameIndex = cursor.getColumnIndex(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY.getColumnName() + "_name");
        // Despite its variable name, this index reads the entertainment venue name column, which
        // feeds ancestorEntertainmentVenue.
        int ancestorAttractionNameIndex = cursor.getColumnIndex(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE.getColumnName() + "_name");

        // Type and ancestor type strings are converted through FacilityDataType.findByType. The
        // flag columns are read as longs, and the ancestor names are read by the indexes resolved
        // above.
        Facility facility = new Facility.Builder()
                .id(TableDefinition.Tables.FACILITIES.COLUMN_FACILITY_ID.getString(cursor))
                .altId(TableDefinition.Tables.FACILITIES.COLUMN_ALTERNATE_IDENTIFIER.getString(cursor))
                .url(TableDefinition.Tables.FACILITIES.COLUMN_URL.getString(cursor))
                .name(TableDefinition.Tables.FACILITIES.COLUMN_NAME.getString(cursor))
                .type(FacilityDataType.findByType(TableDefinition.Tables.FACILITIES.COLUMN_TYPE.getString(cursor)))
                .subType(TableDefinition.Tables.FACILITIES.COLUMN_SUB_TYPE.getString(cursor))
                .listImageUrl(TableDefinition.Tables.FACILITIES.COLUMN_SMALL_THUMB.getString(cursor))
                .detailImageUrl(TableDefinition.Tables.FACILITIES.COLUMN_DETAIL_IMAGE.getString(cursor))
                .description(TableDefinition.Tables.FACILITIES.COLUMN_DESCRIPTION.getString(cursor))
                .phone(TableDefinition.Tables.FACILITIES.COLUMN_PHONE.getString(cursor))
                .latitude(TableDefinition.Tables.FACILITIES.COLUMN_PRIMARY_LOCATION_LAT.getDouble(cursor))
                .longitude(TableDefinition.Tables.FACILITIES.COLUMN_PRIMARY_LOCATION_LNG.getDouble(cursor))
                .ancestorFacility(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY.getString(cursor))
                .ancestorFacilityType(FacilityDataType.findByType(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY_TYPE.getString(cursor)))
                .ancestorThemeParkId(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_THEME_PARK.getString(cursor))
                .ancestorResortId(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_RESORT.getString(cursor))
                .ancestorResortAreaId(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_RESORT_AREA.getString(cursor))
                .ancestorEntertainmentVenueId(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE.getString(cursor))
                .ancestorLandId(TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_LAND.getString(cursor))
                .renlaTix(TableDefinition.Tables.FACILITIES.COLUMN_FAST_PASS.getLong(cursor))
                .renlaTixPlus(TableDefinition.Tables.FACILITIES.COLUMN_FAST_PASS_PLUS.getLong(cursor))
                .disneyOwned(TableDefinition.Tables.FACILITIES.COLUMN_DISNEY_OWNED.getLong(cursor))
                .sponsorName(TableDefinition.Tables.FACILITIES.COLUMN_SPONSOR_NAME.getString(cursor))
                .ancestorThemePark(cursor.getString(ancestorThemeParNameIndex))
                .ancestorResort(cursor.getString(ancestorResortNameIndex))
                .ancestorResortArea(cursor.getString(ancestorResortAreaNameIndex))
                .ancestorEntertainmentVenue(cursor.getString(ancestorAttractionNameIndex))
                .ancestorLand(cursor.getString(ancestorLandNameIndex))
                .ancestorFacilityName(cursor.getString(ancestorFacilityNameIndex))
                .duration(TableDefinition.Tables.FACILITIES.COLUMN_DURATION.getString(cursor))
                .startDate(TableDefinition.Tables.FACILITIES.COLUMN_START_DATE.getString(cursor))
                .endDate(TableDefinition.Tables.FACILITIES.COLUMN_END_DATE.getString(cursor))
                .build();
        return facility;
    }

    /**
     * @param cursor to map the {@link FacilityFacet}
     * @return {@link FacilityFacet}
     */
    protected FacilityFacet mapFacetsCursor(Cursor cursor) {
        // Every facet query in this class selects these four columns, with facet_sub_category
        // forced to NULL in findAllFacetsByCategoryForFacilityType.
        FacilityFacet facet = new FacilityFacet.Builder()
                .facetId(TableDefinition.Tables.FACILITY_FACETS.COLUMN_FACET_ID.getString(cursor))
                .value(TableDefinition.Tables.FACILITY_FACETS.COLUMN_FACET_VALUE.getString(cursor))
                .category(TableDefinition.Tables.FACILITY_FACETS.COLUMN_FACET_CATEGORY.getString(cursor))
                .subCategory(TableDefinition.Tables.FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY.getString(cursor))
                .build();
        return facet;
    }

    /**
     * @param cursor to map the {@link Address}
     * @return {@link Address}
     */
    protected Address mapAddressCursor(Cursor cursor) {
        // Fed by the select * in findAddressByFacilityId, which supplies each of these columns.
        Address address = new Address.Builder()
                .city(TableDefinition.Tables.ADDRESSES.COLUMN_CITY.getString(cursor))
                .country(TableDefinition.Tables.ADDRESSES.COLUMN_COUNTRY.getString(cursor))
                .firstLine(TableDefinition.Tables.ADDRESSES.COLUMN_FIRST_LINE.getString(cursor))
                .secondLine(TableDefinition.Tables.ADDRESSES.COLUMN_SECOND_LINE.getString(cursor))
                .postalCode(TableDefinition.Tables.ADDRESSES.COLUMN_POSTAL_CODE.getString(cursor))
                .state(TableDefinition.Tables.ADDRESSES.COLUMN_STATE.getString(cursor))
                .build();
        return address;
    }

    /**
     * @param cursor to map the {@link FacilityPolicy}
     * @return {@link FacilityPolicy}
     */
    protected FacilityPolicy mapFacilityPolicyCursor(Cursor cursor) {

        // The group string is converted through FacilityPolicyGroup.findByGroup, while the
        // description type and text are kept as strings.
        FacilityPolicy facilityPolicy = new FacilityPolicy.Builder()
                .name(TableDefinition.Tables.FACILITY_POLICIES.COLUMN_POLICY_NAME.getString(cursor))
                .id(TableDefinition.Tables.FACILITY_POLICIES.COLUMN_POLICY_ID.getString(cursor))
                .group(FacilityPolicy.FacilityPolicyGroup.findByGroup(TableDefinition.Tables.FACILITY_POLICIES.COLUMN_POLICY_GROUP.getString(cursor)))
                .type(TableDefinition.Tables.FACILITY_POLICIES.COLUMN_POLICY_DESCRIPTION_TYPE.getString(cursor))
                .text(TableDefinition.Tables.FACILITY_POLICIES.COLUMN_POLICY_DESCRIPTION_TEXT.getString(cursor))
                .build();

        return facilityPolicy;
    }

    /**
     * Copies the varargs array into a list and returns a lazy Lists.transform view that calls
     * getType on each access. The view does not support add, which is why
     * findWithTypeOrVirtualWithParentType copies it.
     */
    private List<String> getDatabaseTypeListFromFacilityDataType(FacilityDataType... facilityDataTypes) {
        List<FacilityDataType> facilityDataTypeList = Lists.newArrayList(facilityDataTypes);
        return Lists.transform(facilityDataTypeList, new Function<FacilityDataType, String>() {
            @Override
            public String apply(FacilityDataType facilityDataType) {
                return facilityDataType.getType();
            }
        });
    }

    private FacilityDiscountPercentage getFacilityDiscountPercentage(String description) {
        // Splits on '-', trims each piece and drops empty pieces. For example, "Premium Ticket -
        // 20%" becomes ["Premium Ticket", "20%"].
        List<String> splittedDescription = Splitter.on('-').trimResults().omitEmptyStrings().splitToList(description);

        String premiumTicketDiscountDescription = "";
        String percentage = "";
        // Only exactly two pieces are accepted. "Save 10" (one piece) and "Multi-Day - 10%" (three
        // pieces) both leave the description and percentage as empty strings.
        if (splittedDescription.size() == 2) {
            premiumTicketDiscountDescription = splittedDescription.get(0);
            percentage = splittedDescription.get(1);
        }

        FacilityDiscountPercentage facilityDiscountPercentage = new FacilityDiscountPercentage(premiumTicketDiscountDescription, percentage);

        return facilityDiscountPercentage;
    }

    /**
     * One discount per sub-category, titled with that sub-category, which may be null, and holding
     * that group's percentages in facet_order.
     */
    private FacilityDiscount createFacilityDiscount(String subCategory, List<FacilityDiscountPercentage> percentage) {
        return new FacilityDiscount.Builder().withTitle(subCategory)
                .withDiscounts(percentage)
                .build();
    }
}
