/*
 * Declares the app's SQLite schema as Java objects. Each Table subclass registers its columns with
 * addColumn as field initializers, and its indexes with addIndex in its constructor.
 * DefaultDatabase builds one instance of each of its fifteen tables through addTable, then gathers
 * every table's index statements, and a single shared instance lives in DATABASE. Tables
 * re-exposes those same instances as static constants. Eleven of the tables point a foreign key at
 * Facilities(id), and a few tables build their own DELETE or UPDATE statements from their column
 * names.
 */
package com.evtetec.wdpro.database.schema;

import java.util.List;

/**
 * Table/View definition file
 */
public final class TableDefinition {

    /**
     * Built once, when TableDefinition is first initialized. Every table constant here and in
     * Tables is a field of this one instance, so code reaches the same Table object through either
     * path.
     */
    public static final DefaultDatabase DATABASE = new DefaultDatabase();

    /**
     * Static aliases of DATABASE's fields, so Tables.FACILITIES is the very object
     * DATABASE.FACILITIES refers to. Reading DATABASE while Tables initializes forces
     * TableDefinition to initialize first, so these aliases always read a fully built database.
     */
    public static final class Tables {

        public static final FacilityTable FACILITIES = DATABASE.FACILITIES;
        public static final LocationsTable LOCATIONS = DATABASE.LOCATIONS;
        public static final FacilityFacetTable FACILITY_FACETS = DATABASE.FACILITY_FACETS;
        public static final ScheduleTable SCHEDULES = DATABASE.SCHEDULES;
        public static final ScheduleTable TEMP_SCHEDULES = DATABASE.TEMP_SCHEDULES;
        public static final AppearanceTable APPEARANCES = DATABASE.APPEARANCES;
        public static final CharacterTable CHARACTERS = DATABASE.CHARACTERS;
        public static final AddressTable ADDRESSES = DATABASE.ADDRESSES;
        public static final FacilityViewAreaTable FACILITY_VIEW_AREA_TABLE = DATABASE.FACILITY_VIEW_AREAS;
        public static final FacilityBuildingsLocationTable FACILITY_BUILDING_LOCATION_TABLE = DATABASE.FACILITY_BUILDING_LOCATION;
        public static final AvatarTable AVATARS = DATABASE.AVATARS;
        public static final MealPeriodsTable MEAL_PERIODS = DATABASE.MEAL_PERIODS;
        public static final ProductsTable PRODUCTS = DATABASE.PRODUCTS;
        public static final FacetGroupsTable FACET_GROUPS = DATABASE.FACET_GROUPS;
        public static final FacilityPoliciesTable FACILITY_POLICIES = DATABASE.FACILITY_POLICIES;

        /**
         * Returns the list Database.getTables gives back, which holds the tables that
         * DefaultDatabase's field initializers passed to addTable.
         */
        public static List<Table> values() {
            return DATABASE.getTables();
        }
    }

    public static final class DefaultDatabase extends Database {

        /**
         * Instance field initializers run in declaration order, after super(170) returns and
         * before the constructor body. So every addTable call below has already happened when the
         * loop in the constructor reads getTables().
         */
        public final FacilityTable FACILITIES = addTable(new FacilityTable());
        public final LocationsTable LOCATIONS = addTable(new LocationsTable());
        public final FacilityFacetTable FACILITY_FACETS = addTable(new FacilityFacetTable());
        public final ScheduleTable SCHEDULES = addTable(new ScheduleTable());
        /**
         * A second instance of ScheduleTable under another table name. It has the same columns,
         * foreign key and indexes as Schedules, but holds its rows separately.
         */
        public final ScheduleTable TEMP_SCHEDULES = addTable(new ScheduleTable("TempSchedules"));
        public final AppearanceTable APPEARANCES = addTable(new AppearanceTable());
        public final CharacterTable CHARACTERS = addTable(new CharacterTable());
        public final AddressTable ADDRESSES = addTable(new AddressTable());
        public final FacilityViewAreaTable FACILITY_VIEW_AREAS = addTable(new FacilityViewAreaTable());
        public final FacilityBuildingsLocationTable FACILITY_BUILDING_LOCATION = addTable(
                new FacilityBuildingsLocationTable());
        public final AvatarTable AVATARS = addTable(new AvatarTable());
        public final MealPeriodsTable MEAL_PERIODS = addTable(new MealPeriodsTable());
        public final ProductsTable PRODUCTS = addTable(new ProductsTable());
        public final FacetGroupsTable FACET_GROUPS = addTable(new FacetGroupsTable());
        public final FacilityPoliciesTable FACILITY_POLICIES = addTable(new FacilityPoliciesTable());

        public DefaultDatabase() {
            super(170);

            // Collects each registered table's index statements. This relies on each Table
            // constructor having called addIndex before its instance reached addTable. Indexes
            // added to a table after this loop are not gathered here.
            for (Table table : getTables()) {
                addIndexes(table.getCreateIndexesStatement());
            }
        }
    }

    public static final class FacilityTable extends Table {

        /**
         * Facilities.id is the parent key for the foreign keys in the other tables. UNIQUE gives
         * it the unique index SQLite requires of a parent key. ON CONFLICT REPLACE makes an insert
         * with an existing id replace the old row instead of failing.
         */
        public final Column COLUMN_FACILITY_ID = addColumn("id", "TEXT NOT NULL UNIQUE ON CONFLICT REPLACE");
        public final Column COLUMN_NAME = addColumn("name", "TEXT NOT NULL");
        public final Column COLUMN_SHORT_NAME = addColumn("short_name", "TEXT");
        public final Column COLUMN_TYPE = addColumn("type", "TEXT NOT NULL");
        public final Column COLUMN_URL = addColumn("url", "TEXT");
        public final Column COLUMN_SMALL_THUMB = addColumn("small_thumb_url", "TEXT");
        public final Column COLUMN_DETAIL_IMAGE = addColumn("detail_image_url", "TEXT");
        public final Column COLUMN_DASHBOARD_SQUARE_ANIMATION_URL = addColumn("dashboard_square_animation_url",
                "TEXT");
        public final Column COLUMN_DASHBOARD_HERO_ANIMATION_URL = addColumn("dashboard_hero_animation_url", "TEXT");
        public final Column COLUMN_DETAIL_HERO_ANIMATION_URL = addColumn("detail_hero_animation_url", "TEXT");
        public final Column COLUMN_DIGITAL_REDEMPTION_IMAGE = addColumn("digital_redemption_url", "TEXT");
        public final Column COLUMN_DESCRIPTION = addColumn("description", "TEXT");
        public final Column COLUMN_ANCESTOR_DESTINATION_ID = addColumn("ancestor_destination_id", "TEXT");
        public final Column COLUMN_ANCESTOR_LAND = addColumn("ancestor_land", "TEXT");
        public final Column COLUMN_ANCESTOR_ENTERTAINMENT_VENUE = addColumn("ancestor_entertainment_venue", "TEXT");
        public final Column COLUMN_ANCESTOR_THEME_PARK = addColumn("ancestor_theme_park", "TEXT");
        public final Column COLUMN_ANCESTOR_WATER_PARK = addColumn("ancestor_water_park", "TEXT");
        public final Column COLUMN_ANCESTOR_RESORT = addColumn("ancestor_resort", "TEXT");
        public final Column COLUMN_ANCESTOR_RESORT_AREA = addColumn("ancestor_resort_area", "TEXT");
        public final Column COLUMN_ANCESTOR_DESTINATION = addColumn("ancestor_destination", "TEXT");
        public final Column COLUMN_ALTERNATE_IDENTIFIER = addColumn("alternate_identifier", "TEXT");
        public final Column COLUMN_SUB_TYPE = addColumn("sub_type", "TEXT");
        public final Column COLUMN_PRICE_RANGE = addColumn("price_range", "TEXT");
        public final Column COLUMN_RESORT_GROUPING = addColumn("resort_grouping", "TEXT");
        public final Column COLUMN_PRIMARY_LOCATION_LAT = addColumn("primary_location_lat", "REAL");
        public final Column COLUMN_PRIMARY_LOCATION_LNG = addColumn("primary_location_lng", "REAL");
        public final Column COLUMN_ANCESTOR_FACILITY = addColumn("ancestor_facility", "TEXT");
        public final Column COLUMN_ANCESTOR_FACILITY_TYPE = addColumn("ancestor_facility_type", "TEXT");
        public final Column COLUMN_PHONE = addColumn("phone", "TEXT");
        public final Column COLUMN_FAST_PASS = addColumn("fast_pass", "INTEGER");
        public final Column COLUMN_FAST_PASS_PLUS = addColumn("fast_pass_plus", "INTEGER");
        public final Column COLUMN_DISNEY_OWNED = addColumn("disney_owned", "INTEGER");
        public final Column COLUMN_SPONSOR_NAME = addColumn("sponsor_name", "TEXT");
        public final Column COLUMN_DURATION = addColumn("duration", "TEXT");
        public final Column COLUMN_START_DATE = addColumn("start_date", "TEXT");
        public final Column COLUMN_END_DATE = addColumn("end_date", "TEXT");

        FacilityTable() {
            super("Facilities");
            // Column initializers run before this constructor body, so COLUMN_RESORT_GROUPING is
            // already assigned here. Calling addIndex from a field initializer placed above the
            // column would pass null.
            addIndex(COLUMN_RESORT_GROUPING);
        }

        /**
         * Deletes the virtual rows of a facility, whose ids end in ":" and its id: bind "%:" + id.
         */
        public String getVirtualFacilityDeleteStatementById() {
            // Worked example: with the parameter bound as "%:1234", LIKE matches ids such as
            // "abc:1234" but not "1234" itself, so the facility's own row stays. Any '%' or '_'
            // inside the bound id also acts as a LIKE wildcard.
            return "DELETE FROM " + name + " WHERE " + COLUMN_FACILITY_ID.getColumnName() + " LIKE ?";
        }

    }

    /**
     * Table to store facets for facilities.
     */
    public static class FacilityFacetTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        public final Column COLUMN_FACET_ID = addColumn("facet_id", "VARCHAR");
        public final Column COLUMN_FACET_URL_FRIENDLY_ID = addColumn("facet_url_friendly_id", "VARCHAR");
        public final Column COLUMN_FACET_VALUE = addColumn("facet_value", "VARCHAR");
        public final Column COLUMN_FACET_CATEGORY = addColumn("facet_category", "VARCHAR");
        public final Column COLUMN_FACET_SUB_CATEGORY = addColumn("facet_sub_category", "VARCHAR");
        public final Column COLUMN_FACET_ORDER = addColumn("facet_order", "INTEGER");

        FacilityFacetTable() {
            // When SQLite foreign keys are enforced, deleting or re-keying a facility deletes or
            // updates its facet rows as well. The facility_id index serves that cascade lookup and
            // getDeleteStatementByFacilityId.
            super("FacilityFacets", "FOREIGN KEY(`facility_id`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID);
        }

        /**
         * Delegates to the Table helper keyed on facility_id. The SQL shape and the parameter it
         * expects come from getDeleteStatementBy.
         */
        public String getDeleteStatementByFacilityId() {
            return getDeleteStatementBy(COLUMN_FACILITY_ID);
        }

        /**
         * Orders every facility facet as the service ordered the facet groups: facet_order takes the FacetGroups row
         * (rows are stored in the service's order) of the same facet id and category.
         */
        public String getUpdateOrderStatement() {
            // The subquery is correlated: for each facet row, it matches FacetGroups rows whose
            // facet_url_friendly_id equals this row's facet_id (not its facet_url_friendly_id) and
            // whose category equals this row's category. Example: matching groups with _id 4 and 9
            // give facet_order 4. With no matching group, MIN over no rows gives NULL. There is no
            // WHERE clause, so every row is rewritten. DATABASE must already be assigned, so this
            // cannot run while DefaultDatabase is being constructed.
            return "UPDATE " + name + " SET " + COLUMN_FACET_ORDER.getColumnName() + "=(SELECT MIN(G._id) FROM "
                    + DATABASE.FACET_GROUPS.name + " G WHERE G." + DATABASE.FACET_GROUPS.COLUMN_FACET_URL_FRIENDLY_ID.getColumnName()
                    + "=" + COLUMN_FACET_ID.getQualifiedColumnName() + " AND G." + DATABASE.FACET_GROUPS.COLUMN_FACET_CATEGORY.getColumnName()
                    + "=" + COLUMN_FACET_CATEGORY.getQualifiedColumnName() + ")";
        }
    }

    public static class LocationsTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_NAME = addColumn("name", "VARCHAR");
        public final Column COLUMN_LONGITUDE = addColumn("longitude", "DOUBLE");
        public final Column COLUMN_LATITUDE = addColumn("latitude", "DOUBLE");

        LocationsTable() {
            // Here the parent link is named facilityId, whereas several other tables use
            // facility_id. The foreign-key text spells the name out, so renaming the column means
            // editing both places.
            super("Locations", "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID);
        }

        public String getDeleteStatementByFacilityId() {
            return getDeleteStatementBy(COLUMN_FACILITY_ID);
        }
    }

    public static class ScheduleTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_TYPE = addColumn("type", "VARCHAR");
        public final Column COLUMN_DATE = addColumn("date", "VARCHAR");
        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");
        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");

        ScheduleTable(String tableName) {
            // Unlike the other facility children, deleting a facility keeps its schedule rows and
            // sets their facilityId to NULL, while changing the id still cascades. Schedules and
            // TempSchedules both get this clause through this constructor.
            super(tableName, "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) ON DELETE SET NULL ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID, COLUMN_DATE);
            // The composite index leads with facilityId and then date. This separate single-column
            // index is registered as well.
            addIndex(COLUMN_FACILITY_ID);
        }

        ScheduleTable() {
            // Used for the main Schedules table. TEMP_SCHEDULES passes its own name to the other
            // constructor.
            this("Schedules");
        }
    }

    public static class AppearanceTable extends Table {
        public final Column COLUMN_CHARACTER_ID = addColumn("characterId", "VARCHAR");
        public final Column COLUMN_FACLITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");
        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");
        public final Column COLUMN_LOCATION_NAME = addColumn("locationName", "VARCHAR");
        public final Column COLUMN_LONGITUDE = addColumn("longitude", "VARCHAR");
        public final Column COLUMN_LATITUDE = addColumn("latitude", "VARCHAR");
        public final Column COLUMN_ANCESTOR_LAND_ID = addColumn("ancestorLandId", "VARCHAR");

        AppearanceTable() {
            // There are three foreign keys. The character link has no ON DELETE action, so with
            // foreign keys enforced, a character that still has appearances cannot be deleted.
            // Both Facilities links cascade, so deleting either the appearance's facility or its
            // ancestor land removes the appearance.
            super("Appearances",
                  "FOREIGN KEY(`characterId`) REFERENCES Characters ( characterId ) ON UPDATE CASCADE,"
                          + "FOREIGN KEY(`facilityId`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE,"
                          + "FOREIGN KEY(`ancestorLandId`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");

            // Each of the three referencing columns gets its own index. This lets SQLite find
            // child rows when a referenced character or facility changes.
            addIndex(COLUMN_FACLITY_ID);
            addIndex(COLUMN_CHARACTER_ID);
            addIndex(COLUMN_ANCESTOR_LAND_ID);
        }
    }

    public static class CharacterTable extends Table {
        public final Column COLUMN_BANNER_URL = addColumn("bannerUrl", "VARCHAR");
        public final Column COLUMN_THUMBNAIL_URL = addColumn("thumbnailUrl", "VARCHAR");
        /**
         * The UNIQUE constraint is what allows Appearances to name characterId as a foreign-key
         * parent key. It also means a second row with the same characterId is rejected under
         * default conflict handling.
         */
        public final Column COLUMN_CHARACTER_ID = addColumn("characterId", "VARCHAR UNIQUE");
        public final Column COLUMN_DESCRIPTION = addColumn("description", "VARCHAR");
        public final Column COLUMN_NAME = addColumn("name", "VARCHAR");
        public final Column COLUMN_AVATAR_SMALL = addColumn("avatarSmall", "VARCHAR");
        public final Column COLUMN_AVATAR_LARGE = addColumn("avatarLarge", "VARCHAR");

        CharacterTable() {
            super("Characters");
        }
    }

    public static class AddressTable extends Table {

        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        public final Column COLUMN_FIRST_LINE = addColumn("firstLine", "VARCHAR");
        public final Column COLUMN_SECOND_LINE = addColumn("secondLine", "VARCHAR");
        public final Column COLUMN_CITY = addColumn("city", "VARCHAR");
        public final Column COLUMN_STATE = addColumn("state", "VARCHAR");
        public final Column COLUMN_COUNTRY = addColumn("country", "VARCHAR");
        public final Column COLUMN_POSTAL_CODE = addColumn("postalCode", "VARCHAR");

        AddressTable() {
            // A facility's addresses are removed or re-keyed together with it through this
            // cascade. No index is registered on facility_id, and the class offers no delete
            // helper.
            super("Addresses", "FOREIGN KEY(`facility_id`) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
        }
    }

    public static class FacilityViewAreaTable extends Table {

        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        public final Column ID = addColumn("id", "VARCHAR");
        public final Column NAME = addColumn("name", "VARCHAR");
        public final Column LOCATION_LAT = addColumn("location_lat", "REAL");
        public final Column LOCATION_LNG = addColumn("location_lng", "REAL");

        FacilityViewAreaTable() {
            super("FacilityViewAreas", "FOREIGN KEY(facility_id) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
            // Indexed for the cascade and for getDeleteStatementByFacilityId below.
            addIndex(COLUMN_FACILITY_ID);
        }

        public String getDeleteStatementByFacilityId() {
            return getDeleteStatementBy(COLUMN_FACILITY_ID);
        }
    }

    public static class FacilityBuildingsLocationTable extends Table {

        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "VARCHAR");
        public final Column ID = addColumn("id", "VARCHAR");
        public final Column NAME = addColumn("name", "VARCHAR");
        public final Column LOCATION_LAT = addColumn("location_lat", "REAL");
        public final Column LOCATION_LNG = addColumn("location_lng", "REAL");

        FacilityBuildingsLocationTable() {
            // Has the same column layout and cascade as FacilityViewAreas. Rows here leave with
            // their facility only through the foreign-key action, since this class defines no
            // delete helper.
            super("FacilityBuildingsLocation", "FOREIGN KEY(facility_id) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");
            addIndex(COLUMN_FACILITY_ID);
        }
    }

    public static class AvatarTable extends Table {

        public final Column COLUMN_AVATAR_ID = addColumn("avatarId", "VARCHAR");
        public final Column COLUMN_MEDIA_KEY = addColumn("mediaKey", "VARCHAR");
        public final Column COLUMN_AVATAR_NAME = addColumn("avatarName", "VARCHAR");
        public final Column COLUMN_URL = addColumn("url", "VARCHAR");

        AvatarTable() {
            // A table-level constraint allowing one row per pair of avatarId and mediaKey. A
            // duplicate pair is rejected unless the insert names its own conflict resolution, such
            // as REPLACE. There is no link to Facilities.
            super("Avatars", "UNIQUE (`avatarId`, `mediaKey`)");
        }
    }

    public static class MealPeriodsTable extends Table {

        public final Column COLUMN_ID = addColumn("id", "VARCHAR");
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_MEAL_TYPE = addColumn("mealType", "VARCHAR");
        public final Column COLUMN_PRICE = addColumn("price", "VARCHAR");
        public final Column COLUMN_EXPERIENCE = addColumn("experience", "VARCHAR");
        public final Column COLUMN_SCHEDULE_TYPE = addColumn("scheduleType", "VARCHAR");
        public final Column COLUMN_DATE = addColumn("date", "VARCHAR");
        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");
        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");

        MealPeriodsTable() {
            // Meal periods are deleted or re-keyed along with their facility.
            super("MealPeriods", "FOREIGN KEY (facilityId) REFERENCES Facilities (id) ON DELETE CASCADE ON UPDATE CASCADE");

            addIndex(COLUMN_ID);
            // Two indexes: one on id alone, and one on the pair facilityId and date, in that
            // order, for queries that filter on those columns.
            addIndex(COLUMN_FACILITY_ID, COLUMN_DATE);
        }

    }

    public static class ProductsTable extends Table {

        public final Column COLUMN_ID = addColumn("id", "VARCHAR");
        public final Column COLUMN_FACILITY_ID = addColumn("facilityId", "VARCHAR");
        public final Column COLUMN_PRODUCT_TYPE = addColumn("type", "VARCHAR");
        public final Column COLUMN_MIN_PARTY_SIZE = addColumn("minPartySize", "INTEGER");
        public final Column COLUMN_MAX_PARTY_SIZE = addColumn("maxPartySize", "INTEGER");
        public final Column COLUMN_PREPAID = addColumn("prePaid", "INTEGER");
        public final Column COLUMN_SCHEDULE_TYPE = addColumn("scheduleType", "VARCHAR");
        public final Column COLUMN_DATE = addColumn("date", "VARCHAR");
        public final Column COLUMN_START_TIME = addColumn("startTime", "VARCHAR");
        public final Column COLUMN_END_TIME = addColumn("endTime", "VARCHAR");

        ProductsTable() {
            super("Products", "FOREIGN KEY (facilityId) REFERENCES Facilities (id) ON DELETE CASCADE ON UPDATE CASCADE");


            // Products cascade from Facilities like meal periods, but only facilityId is indexed
            // here, not id or date.
            addIndex(COLUMN_FACILITY_ID);
        }

    }

    /**
     * Table to store facet groupings.
     */
    public static class FacetGroupsTable extends Table {

        public final Column COLUMN_FACILITY_TYPE = addColumn("facitity_type", "TEXT");
        public final Column COLUMN_FACET_CATEGORY = addColumn("facet_category", "TEXT");
        public final Column COLUMN_FACET_CATEGORY_LEGEND = addColumn("facet_category_legend", "TEXT");
        public final Column COLUMN_FACET_URL_FRIENDLY_ID = addColumn("facet_url_friendly_id", "TEXT");
        public final Column COLUMN_FACET_VALUE = addColumn("facet_value", "TEXT");
        public final Column COLUMN_FACET_GROUPING = addColumn("grouping", "TEXT");

        FacetGroupsTable() {
            // Has no foreign key, so these rows are independent of any facility. The _id column
            // that getUpdateOrderStatement reads is not among the columns added here.
            super("FacetGroups");
        }
    }

    public static class FacilityPoliciesTable extends Table {
        public final Column COLUMN_FACILITY_ID = addColumn("facility_id", "TEXT");
        public final Column COLUMN_POLICY_ID = addColumn("policy_id", "TEXT");
        public final Column COLUMN_POLICY_NAME = addColumn("policy_name", "TEXT");
        public final Column COLUMN_POLICY_GROUP = addColumn("policy_group", "TEXT");
        public final Column COLUMN_POLICY_DESCRIPTION_TYPE = addColumn("policy_description_type", "TEXT");
        public final Column COLUMN_POLICY_DESCRIPTION_TEXT = addColumn("policy_description_text", "TEXT");

        FacilityPoliciesTable() {
            // A facility's policies cascade from Facilities, and facility_id is indexed for that
            // cascade and for the delete helper below.
            super("FacilityPolicies", "FOREIGN KEY(facility_id) REFERENCES Facilities ( id ) ON DELETE CASCADE ON UPDATE CASCADE");

            addIndex(COLUMN_FACILITY_ID);
        }

        public String getDeleteStatementByFacilityId() {
            // Uses the same delegation as the other per-facility delete helpers, keyed here on the
            // policy table's facility_id column.
            return getDeleteStatementBy(COLUMN_FACILITY_ID);
        }
    }
}
