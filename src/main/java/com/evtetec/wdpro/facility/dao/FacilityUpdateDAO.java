/*
 * Writes facility data received from a sync into the local SQLite tables, and deletes facilities
 * by id. insertFacilities compiles one statement per table, then gives each facility its own
 * transaction. Inside it, the facility row is written, followed by its bounds, facets, address,
 * price facets, virtual child rows, restaurant meal periods and products, view areas and policies.
 * Most child tables are refreshed by first deleting the facility's rows and then inserting, so the
 * order of those steps matters. Every stored coordinate goes through convertCoordinates, which
 * depends on the configured coordinate system. Deletes and facet-group rewrites run without a
 * surrounding transaction.
 */
package com.evtetec.wdpro.facility.dao;

import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.ADDRESSES;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACET_GROUPS;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACILITIES;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACILITY_FACETS;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACILITY_POLICIES;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.FACILITY_VIEW_AREA_TABLE;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.LOCATIONS;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.MEAL_PERIODS;
import static com.evtetec.wdpro.database.schema.TableDefinition.Tables.PRODUCTS;

import android.database.sqlite.SQLiteDatabase;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneyCursor;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqlStatement;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.database.schema.Column;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.business.ReportWriter;
import com.evtetec.wdpro.facility.dto.DescriptionDTO;
import com.evtetec.wdpro.facility.dto.FacetDTO;
import com.evtetec.wdpro.facility.dto.FacetGroupDTO;
import com.evtetec.wdpro.facility.dto.FacilityDTO;
import com.evtetec.wdpro.facility.dto.LocationDTO;
import com.evtetec.wdpro.facility.dto.MealPeriodDTO;
import com.evtetec.wdpro.facility.dto.MediaDTO;
import com.evtetec.wdpro.facility.dto.PolicyDTO;
import com.evtetec.wdpro.facility.dto.PriceDTO;
import com.evtetec.wdpro.facility.dto.ProductDTO;
import com.evtetec.wdpro.facility.dto.RestaurantScheduleDTO;
import com.evtetec.wdpro.facility.dto.ViewAreaDTO;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.util.CoordinateUtil;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FacilityUpdateDAO {
	/**
	 * Checked wrapper that is only built in insertFacilities to be handed to the crash helper with
	 * the facility id and name. It is never thrown.
	 */
	private static class FacilitySyncInsertException extends Exception {

		private static final long serialVersionUID = 1L;

		public FacilitySyncInsertException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}
	}

	private DisneySqliteOpenHelperWrapper sqliteOpenHelper;
	private CrashHelper crashHelper;
	private FacilityServicesConfiguration facilityServiceConfiguration;
	/**
	 * May be null, because the constructor does not check it. Every use in this class is guarded
	 * by a null test, and a null writer simply skips the report lines.
	 */
	private ReportWriter syncReportWriter;

	/**
	 * The open helper, crash helper and configuration are required, and checkNotNull throws a
	 * NullPointerException at construction if any is null. The report writer is optional.
	 */
	@Inject
	public FacilityUpdateDAO(DisneySqliteOpenHelperWrapper sqliteOpenHelper, ReportWriter syncReportWriter, CrashHelper crashHelper,
	 		FacilityServicesConfiguration facilityServiceConfiguration) {
		this.sqliteOpenHelper = Preconditions.checkNotNull(sqliteOpenHelper);
		this.syncReportWriter = syncReportWriter;
		this.crashHelper = Preconditions.checkNotNull(crashHelper);
		this.facilityServiceConfiguration=Preconditions.checkNotNull(facilityServiceConfiguration);
	}

	/**
	 * Returns an open cursor over alternate_identifier for facility rows whose ancestor-facility
	 * column is NULL. That leaves out the virtual rows written by insertVirtualLocation, which
	 * always set that column. The caller owns the cursor and is responsible for closing it.
	 */
	public DisneyCursor getAllFacilitiesCacheId(String destinationId) {
		String exceptionWhereClause = TableDefinition.Tables.FACILITIES.COLUMN_ANCESTOR_FACILITY.getQualifiedColumnName() + " IS NULL";

		DisneyDatabase db = sqliteOpenHelper.getReadableDatabase();

		return db.rawQuery("select alternate_identifier from Facilities where " + exceptionWhereClause);
	}

	/**
	 * A null or empty list returns before a database is opened.
	 */
	public void deleteFacilities(List<String> ids) {
		if (ids == null || ids.isEmpty()) {
			return;
		}
		// The three deletes are not wrapped in a transaction. If a later delete throws, the
		// earlier ones stay applied, and the error is logged instead of propagated.
		try {
			DisneyDatabase db = sqliteOpenHelper.getWritableDatabase();
			deleteFacilitiesForTable(db, FACILITIES.name, FACILITIES.COLUMN_FACILITY_ID, ids);
			// Deleting by the ancestor-facility column removes the virtual "child:parent" rows
			// that insertVirtualLocation created for these ids.
			deleteFacilitiesForTable(db, FACILITIES.name, FACILITIES.COLUMN_ANCESTOR_FACILITY, ids);
			deleteViewAreasForTable(db, ids);
		} catch (RuntimeException e) {
			// The ids are joined as "a, b, c" so the logged message names every facility in the
			// failed batch.
			String idsList = Joiner.on(", ").join(ids);
			RuntimeException exception = new RuntimeException(String.format("Failed to Delete facilities %s: ", idsList), e);
			crashHelper.logHandledException(exception);
		}
	}

	/**
	 * Builds a parameterized "column IN (?,...)" clause against the given table. Null ids are
	 * dropped first, so the number of placeholders always equals the number of bound arguments.
	 */
	private void deleteFacilitiesForTable(DisneyDatabase db, String tableName, Column column, List<String> ids) {
		String[] whereArgs = nonNullIds(ids);
		String idsList = column.getColumnName() + " IN (" + placeholders(whereArgs.length) + ")";
		String whereClause = idsList;

		// Casting through Object lets the instanceof test and cast be written against the
		// wrapper's declared type. When the object is an Android SQLiteDatabase, the delete goes
		// through the instrumentation helper; otherwise the wrapper's own delete is used. The same
		// pattern repeats in the other delete helpers.
		if(!((Object) db instanceof SQLiteDatabase)) {
			db.delete(tableName, whereClause, whereArgs);
		}
		else {
			SQLiteInstrumentation.delete((SQLiteDatabase) (Object) db, tableName, whereClause, whereArgs);
		}
	}

	/**
	 * Same IN-clause delete as deleteFacilitiesForTable, but fixed to the view-area table and its
	 * facility-id column.
	 */
	private void deleteViewAreasForTable(DisneyDatabase db, List<String> ids) {

		String[] whereArgs = nonNullIds(ids);
		final String whereClausule = FACILITY_VIEW_AREA_TABLE.COLUMN_FACILITY_ID.getColumnName() + " IN ("
				+ placeholders(whereArgs.length) + ") ";
		String name = FACILITY_VIEW_AREA_TABLE.name;

		if(!((Object) db instanceof SQLiteDatabase)) {
			db.delete(name, whereClausule, whereArgs);
		}
		else {
			SQLiteInstrumentation.delete((SQLiteDatabase) (Object) db, name, whereClausule, whereArgs);
		}
	}

	/**
	 * Copies the list without null entries, keeping the original order. For example, ["a", null,
	 * "b"] becomes {"a", "b"}. If every entry is null, the result is an empty array.
	 */
	private static String[] nonNullIds(List<String> ids) {
		List<String> result = new ArrayList<String>();
		for (String id : ids) {
			if (id != null) {
				result.add(id);
			}
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Returns count question marks separated by commas. For example, 3 gives "?,?,?". A count of 0
	 * gives "", which makes the clause "IN ()".
	 */
	private static String placeholders(int count) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				builder.append(",");
			}
			builder.append("?");
		}
		return builder.toString();
	}

	/**
	 * Removes every facet-group row for one facility type, using a single bound argument.
	 */
	private void deleteFacetGroupsForFacilityType(DisneyDatabase db, String facilityType) {
		final String whereClausule = FACET_GROUPS.COLUMN_FACILITY_TYPE.getColumnName() + " = ? ";
		String name = FACET_GROUPS.name;
		String[] whereArgs = new String[] { facilityType };

		if(!((Object) db instanceof SQLiteDatabase)) {
			db.delete(name, whereClausule, whereArgs);
		}
		else {
			SQLiteInstrumentation.delete((SQLiteDatabase) (Object) db, name, whereClausule, whereArgs);
		}
	}

	/**
	 * A null list is ignored. Each facility is committed or rolled back on its own, so one bad
	 * facility does not discard the others.
	 */
	public void insertFacilities(List<FacilityDTO> facilities) {
		if (facilities == null) {
			return;
		}

		// All statements are compiled once against this one database handle and then reused for
		// every facility and every row. For that reason, each helper clears bindings before
		// binding a new row.
		DisneyDatabase writableDatabase = sqliteOpenHelper.getWritableDatabaseWithoutForeignKeyConstraint();
		DisneySqlStatement insertFacilitySqlStatement = writableDatabase.compileStatement(FACILITIES.getInsertStatement());
		DisneySqlStatement insertLocationSqlStatement = writableDatabase.compileStatement(LOCATIONS.getInsertStatement());
		DisneySqlStatement insertFacilityFacetSqlStatement = writableDatabase.compileStatement(FACILITY_FACETS.getInsertStatement());
		DisneySqlStatement insertAddressSqlStatement = writableDatabase.compileStatement(ADDRESSES.getInsertStatement());
		DisneySqlStatement deleteLocationsSqlStatement = writableDatabase.compileStatement(LOCATIONS
				.getDeleteStatementByFacilityId());
		DisneySqlStatement deleteFacilityFacetsSqlStatement = writableDatabase.compileStatement(FACILITY_FACETS
				.getDeleteStatementByFacilityId());
		DisneySqlStatement deleteVirtualFacilitiesSqlStatement = writableDatabase.compileStatement(FACILITIES
				.getVirtualFacilityDeleteStatementById());
		DisneySqlStatement insertMealPeriodSqlStatement = writableDatabase.compileStatement(MEAL_PERIODS.getInsertStatement());
		DisneySqlStatement insertProductSqlStatement = writableDatabase.compileStatement(PRODUCTS.getInsertStatement());
		DisneySqlStatement insertFacilityViewAreaSqlStatement = writableDatabase.compileStatement(FACILITY_VIEW_AREA_TABLE.getInsertStatement());
		DisneySqlStatement deleteFacilityViewAreaSqlStatement = writableDatabase
				.compileStatement(FACILITY_VIEW_AREA_TABLE.getDeleteStatementByFacilityId());
		DisneySqlStatement insertFacilityPoliciesSqlStatement = writableDatabase.compileStatement(FACILITY_POLICIES.getInsertStatement());
		DisneySqlStatement deleteFacilityPoliciesSqlStatement = writableDatabase
				.compileStatement(FACILITY_POLICIES.getDeleteStatementByFacilityId());

		for (FacilityDTO facility : facilities) {
			//It's better to make transaction for every facility - it mean if e.g. empty schedules exception will be thrown only data
			// for this facility is not going to be insert.
			writableDatabase.beginTransaction();
			try {

				FacilityDTO.DataFacilityType type = facility.getType();

				// Make sure this has a type
				if (type == null) {
					DLog.w("Facility Id %s is missing facility type", facility.getId());

					if (syncReportWriter != null) {
						syncReportWriter.writeLine("   insert ERROR missing facility TYPE");
					}
					// The continue still runs the finally block, which ends the transaction
					// without marking it successful. Nothing is written for a facility that has no
					// type.
					continue;
				}

				// The facility row is written first. The later child inserts and the virtual rows
				// all refer to this facility's id.
				insertFacility(insertFacilitySqlStatement, facility);

				insertLocation(insertLocationSqlStatement, deleteLocationsSqlStatement, facility);

				// This deletes all of the facility's facet rows before reinserting them. It must
				// run before insertPricesAsFacets, which shares the facet table; otherwise the
				// price rows would be deleted again.
				insertFacilityFacet(insertFacilityFacetSqlStatement, deleteFacilityFacetsSqlStatement, facility);

				insertAddress(insertAddressSqlStatement, facility);

				insertPricesAsFacets(insertFacilityFacetSqlStatement, facility);

				// Make sure the virtual locations of guest service are deleted before re-inserting them!
				if (type == FacilityDTO.DataFacilityType.GUEST_SERVICE) {
					// Guest-service virtual rows are cleared before being reinserted, so the rows
					// left over from an earlier sync do not pile up.
					deleteAllVirtualLocationsForGuestService(deleteVirtualFacilitiesSqlStatement, facility);

					// Guest services always get virtual rows. Other types get them only when they
					// have more than one primary location.
					insertPrimaryLocationsAsVirtualLocations(insertFacilitySqlStatement, facility, true);
				} else {
					insertPrimaryLocationsAsVirtualLocations(insertFacilitySqlStatement, facility, false);
				}

				if (type == FacilityDTO.DataFacilityType.ENTERTAINMENT) {
					// For entertainment, each vantage point becomes a virtual row. No delete runs
					// before this insert.
					insertVirtualLocationForEntertainment(insertFacilitySqlStatement, facility);
				}

				if (type == FacilityDTO.DataFacilityType.RESTAURANT) {
					// Both helpers write one row per schedule, and they skip entries that have no
					// schedules.
					insertRestaurantMealPeriods(insertMealPeriodSqlStatement, facility);
					insertRestaurantProducts(insertProductSqlStatement, facility);
				}

				List<ViewAreaDTO> viewAreaDTOs = facility.getViewingAreas();
				// The delete-then-insert only happens when new view areas arrive. A facility that
				// now has none keeps the rows from an earlier sync. Policies below follow the same
				// rule.
				if (viewAreaDTOs != null && !viewAreaDTOs.isEmpty()) {
					insertViewAreaFacility(insertFacilityViewAreaSqlStatement, deleteFacilityViewAreaSqlStatement, viewAreaDTOs, facility);
				}

				List<PolicyDTO> policies = facility.getPolicies();
				if (policies != null && !policies.isEmpty()) {
					insertFacilictyPolicies(insertFacilityPoliciesSqlStatement, deleteFacilityPoliciesSqlStatement, policies, facility);
				}

				// Only reached when every step above returned without throwing. Any
				// RuntimeException skips this call, so endTransaction rolls back everything
				// written for this facility.
				writableDatabase.setTransactionSuccessful();

				if (syncReportWriter != null) {
					syncReportWriter.writeLine("   inserted:" + facility.getName());
				}
			} catch (RuntimeException e) {
				// The cause is wrapped together with the facility's id and name, logged as
				// handled, and the loop carries on with the next facility.
				FacilitySyncInsertException exception = new FacilitySyncInsertException(String.format("Failed to Sync %s (%s): ",
						facility.getId(), facility.getName()), e);
				crashHelper.logHandledException(exception);

				if (syncReportWriter != null) {
					syncReportWriter.writeLine("   insert ERROR exception:" + e.getMessage());
				}
			} finally {
				// Ends the transaction on every path (commit, rollback or skip), so the next
				// beginTransaction starts from a clean state.
				writableDatabase.endTransaction();
			}
		}
	}

	/**
	 * Binds every facility column for one row and then executes. The primary location is bound by
	 * addPrimaryLocationToSqlStatement just before the execute.
	 */
	private void insertFacility(DisneySqlStatement insertFacilitySqlStatement, FacilityDTO facility) {
		insertFacilitySqlStatement.clearBindings();

		insertFacilitySqlStatement.bindString(FACILITIES.COLUMN_FACILITY_ID, facility.getId());

		insertFacilitySqlStatement.bindString(FACILITIES.COLUMN_NAME, facility.getName());

		// This guard is what lets a facility without a type be bound as NULL. insertFacilities
		// skips such facilities before this call, however.
		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_TYPE, (facility.getType() == null) ?
				null : facility.getType().getType());

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_URL, facility.getWebLink());

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_PHONE, facility.getPhone());

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_SMALL_THUMB, facility.getImageUrl(MediaDTO.MediaType.SMALL_THUMB));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_DETAIL_IMAGE, facility.getImageUrl(MediaDTO.MediaType.DETAIL_HERO));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_DESCRIPTION, facility.getDescription(DescriptionDTO.DescriptionType.SHORT_DESCRIPTION));

		// ancestors
		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_DESTINATION_ID, facility
				.getAncestor(FacilityDTO.DataFacilityType.DESTINATION));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_LAND, facility.getAncestor(FacilityDTO.DataFacilityType.LAND));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_THEME_PARK, facility
				.getAncestor(FacilityDTO.DataFacilityType.THEME_PARK));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_WATER_PARK, facility
				.getAncestor(FacilityDTO.DataFacilityType.WATER_PARK));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_RESORT, facility
				.getAncestor(FacilityDTO.DataFacilityType.RESORT));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_RESORT_AREA, facility
				.getAncestor(FacilityDTO.DataFacilityType.RESORT_AREA));

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE, facility
				.getAncestor(FacilityDTO.DataFacilityType.ENTERTAINMENT_VENUE));

		// This column receives the same DESTINATION ancestor value as the destination-id column
		// bound above.
		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_DESTINATION, facility
				.getAncestor(FacilityDTO.DataFacilityType.DESTINATION));

		// Stored in alternate_identifier. This is the column that getAllFacilitiesCacheId reads
		// back.
		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ALTERNATE_IDENTIFIER, facility.getCacheId());

		// sponsor name
		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_SPONSOR_NAME, facility.getSponsorName());

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_SUB_TYPE, facility.getSubType());

		// getFacetByGroup never returns null. When the facility has no facet in the group, it
		// returns an empty FacetDTO, so getName and getId here are called on that empty object.
		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_PRICE_RANGE, getFacetByGroup(facility, "priceRange").getName());

		// The resort grouping stores the matching facet's id, while the price range above stores
		// its name.
		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_RESORT_GROUPING, getFacetByGroup(facility, "resortActivityGrouping").getId());

		insertFacilitySqlStatement.bindLong(FACILITIES.COLUMN_FAST_PASS, facility.hasRenlaTix() ? 1 : 0);

		insertFacilitySqlStatement.bindLong(FACILITIES.COLUMN_FAST_PASS_PLUS, facility.hasRenlaTixPlus() ? 1 : 0);

		insertFacilitySqlStatement.bindLong(FACILITIES.COLUMN_DISNEY_OWNED, facility.hasDisneyOwned() ? 1 : 0);

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_DURATION, facility.getDuration());

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_START_DATE, facility.getStartDate());

		insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_END_DATE, facility.getEndDate());

		// Must run before execute, since it binds the two primary-location columns.
		addPrimaryLocationToSqlStatement(insertFacilitySqlStatement, facility);

		insertFacilitySqlStatement.execute();
	}

	/**
	 * Replaces all of a facility's view areas: one delete by facility id, then one insert per view
	 * area. The caller only invokes it with a non-empty list.
	 */
	private void insertViewAreaFacility(DisneySqlStatement insertViewAreaFacilitySqlStatement,
			DisneySqlStatement deleteViewAreaFacilitySqlStatement,
			List<ViewAreaDTO> viewAreaDTOList, FacilityDTO facility) {
		deleteViewAreaFacilitySqlStatement.clearBindings();
		deleteViewAreaFacilitySqlStatement.bindString(FACILITY_VIEW_AREA_TABLE.COLUMN_FACILITY_ID, facility.getId());
		deleteViewAreaFacilitySqlStatement.execute();

		for (ViewAreaDTO viewAreaDTO : viewAreaDTOList) {
			insertViewAreaFacilitySqlStatement.clearBindings();
			insertViewAreaFacilitySqlStatement.bindString(FACILITY_VIEW_AREA_TABLE.COLUMN_FACILITY_ID, facility.getId());
			insertViewAreaFacilitySqlStatement.bindString(FACILITY_VIEW_AREA_TABLE.ID, viewAreaDTO.getId());
			insertViewAreaFacilitySqlStatement.bindString(FACILITY_VIEW_AREA_TABLE.NAME, viewAreaDTO.getName());
			insertViewAreaFacilitySqlStatement.bindDouble(FACILITY_VIEW_AREA_TABLE.LOCATION_LAT, viewAreaDTO.getLatitude());
			insertViewAreaFacilitySqlStatement.bindDouble(FACILITY_VIEW_AREA_TABLE.LOCATION_LNG, viewAreaDTO.getLongitude());
			insertViewAreaFacilitySqlStatement.execute();
		}
	}

	/**
	 * Replaces all of a facility's policies in the same way as the view areas. Type and text may
	 * be null; id, name and group are bound as plain strings.
	 */
	private void insertFacilictyPolicies(DisneySqlStatement insertFacilityPoliciesSqlStatement,
			DisneySqlStatement deleteFacilityPoliciesSqlStatement,
			List<PolicyDTO> policies, FacilityDTO facility) {
		deleteFacilityPoliciesSqlStatement.clearBindings();
		deleteFacilityPoliciesSqlStatement.bindString(FACILITY_POLICIES.COLUMN_FACILITY_ID, facility.getId());
		deleteFacilityPoliciesSqlStatement.execute();

		for (PolicyDTO policy : policies) {
			insertFacilityPoliciesSqlStatement.clearBindings();
			insertFacilityPoliciesSqlStatement.bindString(FACILITY_POLICIES.COLUMN_FACILITY_ID, facility.getId());
			insertFacilityPoliciesSqlStatement.bindString(FACILITY_POLICIES.COLUMN_POLICY_ID, policy.getId());
			insertFacilityPoliciesSqlStatement.bindString(FACILITY_POLICIES.COLUMN_POLICY_NAME, policy.getName());
			insertFacilityPoliciesSqlStatement.bindString(FACILITY_POLICIES.COLUMN_POLICY_GROUP, policy.getGroup());
			insertFacilityPoliciesSqlStatement.bindStringOrNull(FACILITY_POLICIES.COLUMN_POLICY_DESCRIPTION_TYPE, policy.getType());
			insertFacilityPoliciesSqlStatement.bindStringOrNull(FACILITY_POLICIES.COLUMN_POLICY_DESCRIPTION_TEXT, policy.getText());
			insertFacilityPoliciesSqlStatement.execute();
		}
	}

	/**
	 * Returns the first facet whose group equals the given key. Because group.equals is called on
	 * the key, facets with a null group never match. If nothing matches, or the facet list is
	 * null, a new empty FacetDTO is returned instead of null.
	 */
	private FacetDTO getFacetByGroup(FacilityDTO facility, String group) {
		FacetDTO facet = null;
		List<FacetDTO> facets = facility.getFacets();
		if (facets != null) {
			for (FacetDTO item : facets) {
				if (group.equals(item.getGroup())) {
					facet = item;
					break;
				}
			}
		}

		// Callers use the result immediately. This fallback is what lets them skip a null check.
		if (facet == null) {
			facet = new FacetDTO();
		}

		return facet;
	}

	/**
	 * Chooses the facility's map point. Area-like types use the centre of their north-east and
	 * south-west bounds, and every other type, including DESTINATION, uses the guest entrance. If
	 * the needed coordinates are missing, 0,0 is bound.
	 */
	private void addPrimaryLocationToSqlStatement(DisneySqlStatement insertFacilitySqlStatement, FacilityDTO facilityDTO) {

		double primaryLat = 0;
		double primaryLon = 0;

		FacilityDTO.DataFacilityType type = facilityDTO.getType();

		if (type == FacilityDTO.DataFacilityType.RESORT_AREA || type == FacilityDTO.DataFacilityType.ENTERTAINMENT_VENUE
				|| type == FacilityDTO.DataFacilityType.WATER_PARK || type == FacilityDTO.DataFacilityType.THEME_PARK) {
			// We will use the midpoint of the lat/lng ne/sw boundaries for resort areas, entertainment venues and parks

			LocationDTO.Coordinate ne = facilityDTO.getPrimaryLocation(LocationDTO.CoordinateKey.NORTH_EAST_BOUND);
			// Both corners are required. If either one is missing, the midpoint is skipped and 0,0
			// is stored.
			LocationDTO.Coordinate sw = facilityDTO.getPrimaryLocation(LocationDTO.CoordinateKey.SOUTH_WEST_BOUND);

			if (ne != null && sw != null) {
				primaryLat = (sw.getLatitude() + ne.getLatitude()) / 2;

				// The midpoint is worked out in raw coordinates, and only the final point is
				// converted by convertCoordinates.
				double nelon = ne.getLongitude();
				double swlon = sw.getLongitude();
				// In the usual case sw is west of ne. For example, sw -81.6 and ne -81.5 give
				// (-81.5 + -81.6) / 2 = -81.55.
				if (sw.getLongitude() <= nelon) {
					primaryLon = (nelon + swlon) / 2;
				} else {
					// When sw's longitude is greater than ne's, 360 is added before halving. For
					// example, ne -170 and sw 170 give (360 - 170 + 170) / 2 = 180.
					primaryLon = (360 + nelon + swlon) / 2;
				}

				double[] convertedCoordinates=convertCoordinates(primaryLat, primaryLon);
				primaryLat=convertedCoordinates[0];
				primaryLon=convertedCoordinates[1];
			}
		} else {
			// everything else will use the guest entrance lat/lng location
			LocationDTO.Coordinate entrance = facilityDTO.getPrimaryLocation(LocationDTO.CoordinateKey.GUEST_ENTRANCE);

			// The guest entrance is converted as one point, and the converted latitude and
			// longitude are unpacked in order.
			if (entrance != null) {
				double[] convertedCoordinates=convertCoordinates(entrance.getLatitude(),entrance.getLongitude());
				primaryLat=convertedCoordinates[0];
				primaryLon=convertedCoordinates[1];
				
			} else {

				// A missing entrance is not an error. The row is still inserted with 0,0, and a
				// warning is logged and reported.
				DLog.w("The Facility %s is missing GUEST_ENTRANCE", facilityDTO.getId());

				if (syncReportWriter != null) {
					syncReportWriter.writeLine("   insert WARNING facility is missing a GUEST_ENTRANCE");
				}
			}
		}

		// These columns are always bound, even when no coordinate is found, so the row never
		// carries over coordinates from an earlier facility.
		insertFacilitySqlStatement.bindDouble(FACILITIES.COLUMN_PRIMARY_LOCATION_LAT, primaryLat);

		insertFacilitySqlStatement.bindDouble(FACILITIES.COLUMN_PRIMARY_LOCATION_LNG, primaryLon);
	}

	/**
	 * Only area-like types and destinations store bounding-box rows. For those, the facility's old
	 * location rows are deleted, and exactly two rows are written: one for the NORTH_EAST_BOUND
	 * key and one for the SOUTH_WEST_BOUND key.
	 */
	private void insertLocation(DisneySqlStatement insertLocationSqlStatement, DisneySqlStatement deleteLocationsSqlStatement,
			FacilityDTO facility) {
		FacilityDTO.DataFacilityType type = facility.getType();

		if (type == FacilityDTO.DataFacilityType.RESORT_AREA || type == FacilityDTO.DataFacilityType.ENTERTAINMENT_VENUE
				|| type == FacilityDTO.DataFacilityType.WATER_PARK || type == FacilityDTO.DataFacilityType.THEME_PARK
				|| type == FacilityDTO.DataFacilityType.DESTINATION) {
			// The delete statement takes the facility id as its first and only positional
			// argument.
			deleteLocationsSqlStatement.clearBindings();
			deleteLocationsSqlStatement.bindString(1, facility.getId());
			deleteLocationsSqlStatement.execute();

			insertLocationHelper(insertLocationSqlStatement, facility, LocationDTO.CoordinateKey.NORTH_EAST_BOUND);

			insertLocationHelper(insertLocationSqlStatement, facility, LocationDTO.CoordinateKey.SOUTH_WEST_BOUND);
		}
	}

	private void insertLocationHelper(DisneySqlStatement insertLocationSqlStatement, FacilityDTO facilityDTO,
			LocationDTO.CoordinateKey coordinateKey) {
		insertLocationSqlStatement.clearBindings();

		insertLocationSqlStatement.bindString(LOCATIONS.COLUMN_FACILITY_ID, facilityDTO.getId());

		insertLocationSqlStatement.bindString(LOCATIONS.COLUMN_NAME, coordinateKey.getName());

		// When the facility has no coordinate for this key, the latitude and longitude stay
		// unbound after clearBindings. The row is still inserted with the facility id and the key
		// name.
		LocationDTO.Coordinate gps = facilityDTO.getPrimaryLocation(coordinateKey);

		if (gps != null) {
			double[] convertedCoordinates = convertCoordinates(gps.getLatitude(), gps.getLongitude());
			insertLocationSqlStatement.bindDouble(LOCATIONS.COLUMN_LATITUDE, convertedCoordinates[0]);

			insertLocationSqlStatement.bindDouble(LOCATIONS.COLUMN_LONGITUDE, convertedCoordinates[1]);
		}


		insertLocationSqlStatement.execute();
	}

	/**
	 * Deletes every facet row for the facility, including the earlier price facets, and then
	 * writes one row per facet. If the facet list is null, the old rows are still removed.
	 */
	private void insertFacilityFacet(DisneySqlStatement insertFacilityFacetSqlStatement,
			DisneySqlStatement deleteFacilityFacetsSqlStatement, FacilityDTO facility) {
		deleteFacilityFacetsSqlStatement.clearBindings();
		deleteFacilityFacetsSqlStatement.bindString(1, facility.getId());
		deleteFacilityFacetsSqlStatement.execute();

		List<FacetDTO> facets = facility.getFacets();
		if (facets != null) {
			for (FacetDTO facet : facets) {
				insertFacilityFacetSqlStatement.clearBindings();

				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACILITY_ID, facility.getId());

				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACET_ID, facet.getId());

				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACET_VALUE, facet.getName());

				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACET_CATEGORY, facet.getGroup());

				insertFacilityFacetSqlStatement.bindStringOrNull(FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY, facet.getSubGroup());

				insertFacilityFacetSqlStatement.execute();
			}
		}
	}

	/**
	 * Writes an address row only when the facility has an address. A null address inserts nothing.
	 */
	private void insertAddress(DisneySqlStatement insertAddressSqlStatement, FacilityDTO facility) {
		Address address = facility.getAddress();
		if (address != null) {
			insertAddressSqlStatement.clearBindings();
			insertAddressSqlStatement.bindString(ADDRESSES.COLUMN_FACILITY_ID, facility.getId());
			insertAddressSqlStatement.bindString(ADDRESSES.COLUMN_CITY, address.getCity());
			insertAddressSqlStatement.bindString(ADDRESSES.COLUMN_COUNTRY, address.getCountry());
			insertAddressSqlStatement.bindString(ADDRESSES.COLUMN_FIRST_LINE, address.getFirstLine());
			// A missing second line is stored as an empty string rather than left unbound.
			insertAddressSqlStatement.bindString(ADDRESSES.COLUMN_SECOND_LINE, (address.getSecondLine() == null ? ""
					: address.getSecondLine()));
			insertAddressSqlStatement.bindString(ADDRESSES.COLUMN_POSTAL_CODE, address.getPostalCode());
			insertAddressSqlStatement.bindString(ADDRESSES.COLUMN_STATE, address.getState());
			insertAddressSqlStatement.execute();
		}
	}

	/**
	 * Stores each price as an extra row in the facet table, with the category "priceAsFacet". It
	 * must run after insertFacilityFacet, because that method's delete would otherwise remove
	 * these rows.
	 */
	private void insertPricesAsFacets(DisneySqlStatement insertFacilityFacetSqlStatement, FacilityDTO facility) {
		List<PriceDTO> prices = facility.getPrices();
		if (prices != null) {
			for (PriceDTO price : prices) {
				insertFacilityFacetSqlStatement.clearBindings();
				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACILITY_ID, facility.getId());
				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACET_ID, price.getType());
				// The value joins currency and amount with a space. For example, currency "USD"
				// and amount 12.5 give "USD 12.5".
				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACET_VALUE, price.getCurrency() + " " + price.getAmount());
				insertFacilityFacetSqlStatement.bindString(FACILITY_FACETS.COLUMN_FACET_CATEGORY, "priceAsFacet");
				insertFacilityFacetSqlStatement.bindStringOrNull(FACILITY_FACETS.COLUMN_FACET_SUB_CATEGORY, price.getPriceDisclaimer());
				insertFacilityFacetSqlStatement.execute();
			}
		}
	}

	/**
	 * Deletes all the virtual locations for guest service facility. Virtual facilities are recognized by their ID that is updated in the
	 * {@link FACILITIES#COLUMN_FACILITY_ID} as follows: facility_id of primary locations of guest service facility : facility_id of the guest
	 * service facility. Deletes from facilities the virtual locations whose {@link FACILITIES#COLUMN_FACILITY_ID} looks as follows:
	 * "%:facility_id.
	 * 
	 * @param deleteStatement
	 */
	private void deleteAllVirtualLocationsForGuestService(DisneySqlStatement deleteStatement, FacilityDTO facility) {
		// A null facility or statement makes this a no-op rather than an error.
		if (facility == null || deleteStatement == null) {
			return;
		}

		// virtual locations look like "%:facility.id"
		String virtualLocationsPattern = String.format(Locale.US, "%%:%s", facility.getId());

		// The format's "%%" becomes a single literal percent sign. For example, facility id "123"
		// gives the bound argument "%:123".
		deleteStatement.clearBindings();

		deleteStatement.bindString(1, virtualLocationsPattern);

		deleteStatement.execute();

	}

	/**
	 * Decides whether a facility's primary locations become virtual rows. Guest services always
	 * get them. Any other type gets them only when it has two or more primary locations; a single
	 * primary location is already covered by the facility row itself.
	 */
	private void insertPrimaryLocationsAsVirtualLocations(DisneySqlStatement insertFacilitySqlStatement,
			FacilityDTO facility, boolean guestService) {
		// get all primary locations from facility
		List<LocationDTO> primaryLocations = facility.getLocationByType("primaryLocation");

		if (guestService || primaryLocations.size() > 1) {
			insertVirtualLocation(insertFacilitySqlStatement, facility, primaryLocations);
		}
	}

	private void insertVirtualLocationForEntertainment(DisneySqlStatement insertFacilitySqlStatement, FacilityDTO facility) {
		// get all vantagePoints
		List<LocationDTO> vantagePointLocations = facility.getLocationByType("vantagePoint");

		// Every vantage point is written, whatever the count, unlike primary locations, which need
		// more than one.
		insertVirtualLocation(insertFacilitySqlStatement, facility, vantagePointLocations);
	}

	/**
	 * Writes one facility row per location, with the id "locationId:facilityId". For example,
	 * locations "A" and "B" under facility "F" give "A:F" and "B:F". Images, description, subtype
	 * and link are copied from the parent.
	 */
	private void insertVirtualLocation(DisneySqlStatement insertFacilitySqlStatement, FacilityDTO facility,
			List<LocationDTO> locations) {

		// A null statement or facility returns without writing anything.
		if (insertFacilitySqlStatement == null || facility == null) {
			return;
		}

		for (LocationDTO location : locations) {
			insertFacilitySqlStatement.clearBindings();
			// virtual locations have the pattern "id:parent.id"
			String facilityLocationId = String.format(Locale.US, "%s:%s", location.getId(), facility.getId());

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_FACILITY_ID, facilityLocationId);
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_NAME, location.getName());
			// Virtual rows always get this fixed type string, whatever the parent's type.
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_TYPE, "point-of-interest");
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_SMALL_THUMB, facility.getImageUrl(MediaDTO.MediaType.SMALL_THUMB));
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_DETAIL_IMAGE, facility.getImageUrl(MediaDTO.MediaType.DETAIL_HERO));
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_DESCRIPTION,
					facility.getDescription(DescriptionDTO.DescriptionType.SHORT_DESCRIPTION));
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_DESTINATION_ID,
					facility.getAncestor(FacilityDTO.DataFacilityType.DESTINATION));

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_SUB_TYPE, facility.getSubType());
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_URL, facility.getWebLink());

			// Defaults to 0,0 when the location has no GUEST_ENTRANCE coordinate.
			double locationLat = 0;
			double locationLng = 0;
			LocationDTO.Coordinate locationCoordinate = location.getCoordinateForKey(LocationDTO.CoordinateKey.GUEST_ENTRANCE);
			if (locationCoordinate != null) {
				double[] convertedCoordinates = convertCoordinates(locationCoordinate.getLatitude(), locationCoordinate.getLongitude());
				locationLat = convertedCoordinates[0];
				locationLng = convertedCoordinates[1];
			}
			insertFacilitySqlStatement.bindDouble(FACILITIES.COLUMN_PRIMARY_LOCATION_LAT, locationLat);
			insertFacilitySqlStatement.bindDouble(FACILITIES.COLUMN_PRIMARY_LOCATION_LNG, locationLng);

			// ancestors
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_LAND, location
					.getAncestor(FacilityDTO.DataFacilityType.LAND));

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_THEME_PARK, location
					.getAncestor(FacilityDTO.DataFacilityType.THEME_PARK));

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_WATER_PARK, location
					.getAncestor(FacilityDTO.DataFacilityType.WATER_PARK));

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_RESORT,
					location.getAncestor(FacilityDTO.DataFacilityType.RESORT));

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_RESORT_AREA, location
					.getAncestor(FacilityDTO.DataFacilityType.RESORT_AREA));

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_ENTERTAINMENT_VENUE, location
					.getAncestor(FacilityDTO.DataFacilityType.ENTERTAINMENT_VENUE));

			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_DESTINATION, location
					.getAncestor(FacilityDTO.DataFacilityType.DESTINATION));

			// the facility is also stored as ancestor
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_FACILITY, facility.getId());
			// getType() is not null here, because insertFacilities skips facilities without a type
			// before reaching this code.
			insertFacilitySqlStatement.bindStringOrNull(FACILITIES.COLUMN_ANCESTOR_FACILITY_TYPE, facility.getType().getType());

			insertFacilitySqlStatement.execute();
		}
	}

	/**
	 * Insert all the products for one facility.
	 * 
	 * @param insertRestaurantProductsSqlStatement DisneySqlStatement to insert new products rows
	 * @param facility Facility DTO that contains the new data to insert
	 */
	private void insertRestaurantProducts(DisneySqlStatement insertRestaurantProductsSqlStatement, FacilityDTO facility) {

		// Writes one product row per schedule. For example, a product with three schedules gives
		// three rows that share the same product id and facility id.
		List<ProductDTO> productDTOs = facility.getProducts();

		if (productDTOs != null) {
			for (ProductDTO prod : productDTOs) {
				List<RestaurantScheduleDTO> schedules = prod.getSchedules();
				// A product with a null or empty schedule list is logged and skipped. This does
				// not abort the facility.
				if (schedules == null || schedules.isEmpty()) {
					DLog.w("The product %s for facility %s has no schedules and has been omitted.", prod.getId(), facility.getId());
				} else {
					for (RestaurantScheduleDTO schedule : schedules) {
						insertRestaurantProductsSqlStatement.clearBindings();

						insertRestaurantProductsSqlStatement.bindString(PRODUCTS.COLUMN_ID, prod.getId());

						insertRestaurantProductsSqlStatement.bindString(PRODUCTS.COLUMN_FACILITY_ID, facility.getId());

						insertRestaurantProductsSqlStatement.bindString(PRODUCTS.COLUMN_PRODUCT_TYPE, prod.getType());

						insertRestaurantProductsSqlStatement.bindStringOrNull(PRODUCTS.COLUMN_MIN_PARTY_SIZE, (prod.getMinPartySize() == null ? null : prod
								.getMinPartySize()));

						insertRestaurantProductsSqlStatement.bindStringOrNull(PRODUCTS.COLUMN_MAX_PARTY_SIZE, (prod.getMaxPartySize() == null ? null : prod
								.getMaxPartySize()));

						insertRestaurantProductsSqlStatement.bindLong(PRODUCTS.COLUMN_PREPAID, prod.isPrePaid() ? 1 : 0);

						// schedule
						insertRestaurantProductsSqlStatement.bindString(PRODUCTS.COLUMN_SCHEDULE_TYPE, schedule.getType());

						insertRestaurantProductsSqlStatement.bindString(PRODUCTS.COLUMN_START_TIME, schedule.getStartTime());

						insertRestaurantProductsSqlStatement.bindString(PRODUCTS.COLUMN_END_TIME, schedule.getEndTime());

						insertRestaurantProductsSqlStatement.bindString(PRODUCTS.COLUMN_DATE, schedule.getDate());

						insertRestaurantProductsSqlStatement.execute();
					}
				}
			}
		}
	}

	/**
	 * Writes one meal-period row per schedule, in the same way as products. A meal period without
	 * schedules is logged and left out.
	 */
	private void insertRestaurantMealPeriods(DisneySqlStatement insertMealPeriodSqlStatement, FacilityDTO facility) {
		List<MealPeriodDTO> mealPeriodssDTOs = facility.getMealPeriods();

		if (mealPeriodssDTOs != null) {

			for (MealPeriodDTO period : mealPeriodssDTOs) {
				List<RestaurantScheduleDTO> schedules = period.getSchedules();
				if (schedules == null || schedules.isEmpty()) {
					DLog.w("The meal period %s for facility %s has no schedules and has been omitted.", period.getId(), facility.getId());
				} else {
					for (RestaurantScheduleDTO schedule : schedules) {
						insertMealPeriodSqlStatement.clearBindings();

						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_ID, period.getId());

						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_FACILITY_ID, facility.getId());

						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_MEAL_TYPE, period.getMealType());

						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_PRICE, period.getPrice());

						insertMealPeriodSqlStatement.bindStringOrNull(MEAL_PERIODS.COLUMN_EXPERIENCE, period.getExperience() == null ? null : period
								.getExperience());

						// schedule
						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_SCHEDULE_TYPE, schedule.getType());

						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_START_TIME, schedule.getStartTime());

						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_END_TIME, schedule.getEndTime());

						insertMealPeriodSqlStatement.bindString(MEAL_PERIODS.COLUMN_DATE, schedule.getDate());

						insertMealPeriodSqlStatement.execute();
					}
				}
			}
		}
	}

	/**
	 * Rewrites all facet groups for one facility type. It runs one delete for the type, then
	 * writes one row per facet in each group. For example, groups with 3 and 2 facets give 5 rows.
	 * No transaction wraps the delete and the inserts.
	 */
	public void insertOrUpdateFacetGroupsForFacilityType(List<FacetGroupDTO> facetGroupDTOs, String facilityType) {

		DisneyDatabase writableDatabase = sqliteOpenHelper.getWritableDatabaseWithoutForeignKeyConstraint();

		DisneySqlStatement insertFacetGroupSqlStatement = writableDatabase.compileStatement(FACET_GROUPS.getInsertStatement());

		// The delete runs before any insert, so each call replaces, rather than adds to, the
		// type's rows.
		deleteFacetGroupsForFacilityType(writableDatabase, facilityType);

		for (FacetGroupDTO facetGroup : facetGroupDTOs) {
			List<FacetDTO> facetsDTO = facetGroup.getFacets();
			for (FacetDTO facet : facetsDTO) {
				insertFacetGroupSqlStatement.clearBindings();
				insertFacetGroupSqlStatement.bindString(FACET_GROUPS.COLUMN_FACILITY_TYPE, facilityType);
				insertFacetGroupSqlStatement.bindString(FACET_GROUPS.COLUMN_FACET_CATEGORY, facetGroup.getFacetGroupKey());
				insertFacetGroupSqlStatement.bindString(FACET_GROUPS.COLUMN_FACET_CATEGORY_LEGEND, facetGroup.getLegend());
				insertFacetGroupSqlStatement.bindString(FACET_GROUPS.COLUMN_FACET_URL_FRIENDLY_ID, facet.getId());
				insertFacetGroupSqlStatement.bindString(FACET_GROUPS.COLUMN_FACET_VALUE, facet.getName());
				insertFacetGroupSqlStatement.execute();
			}
		}
	}
	
	/**
	 * Compiles the table's order-update statement on each call and runs it once against the facet
	 * table.
	 */
	public void reOrderFacets(){
		DisneyDatabase writableDatabase = sqliteOpenHelper.getWritableDatabaseWithoutForeignKeyConstraint();
		DisneySqlStatement reOrderFacetsSqlStatement = writableDatabase.compileStatement(FACILITY_FACETS.getUpdateOrderStatement());
		reOrderFacetsSqlStatement.execute();
	}

	/**
	 * Returns {latitude, longitude}. When the configured system is BD, the pair goes through
	 * CoordinateUtil.convertWGSToBD; otherwise it is returned unchanged in a new two-element
	 * array.
	 */
	private double[] convertCoordinates(double lat,double lor){
		double[] convertedCoordinates;
		if(FacilityServicesConfiguration.CoordinateSystemType.BD==facilityServiceConfiguration.getCoordinateSystemType()){
			convertedCoordinates= CoordinateUtil.convertWGSToBD(lat, lor);
		}else{
			convertedCoordinates=new double[]{lat,lor};
		}
		return convertedCoordinates;
	}

}
