/*
 * Replaces the stored schedule rows of one meal period with entries from the service.
 * updateSchedules strips the id and copies the existing MealPeriod's fields into every new row. It
 * prunes rows dated two or more days back. Then, for each schedule entry, it clears that date's
 * old rows once before inserting. A writable database and one compiled insert statement are
 * created in the constructor and reused by every call.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.DatabaseUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneyCursor;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqlStatement;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.facility.dto.ScheduleEntryDTO;
import com.evtetec.wdpro.facility.model.MealPeriod;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MealPeriodUpdateDAO {

	/**
	 * Compiled once from the MEAL_PERIODS insert SQL and rebound for every row, so
	 * insertMealPeriod's bind positions must match that statement's columns.
	 */
	private DisneySqlStatement mealPeriodsInsertStatement;
	private DisneyDatabase database;
	private Time time;
	
    @Inject
	public MealPeriodUpdateDAO(DisneySqliteOpenHelperWrapper sqliteOpenHelper, Time time) {
		this.database = sqliteOpenHelper.getWritableDatabaseWithoutForeignKeyConstraint();
        this.mealPeriodsInsertStatement = database.compileStatement(Tables.MEAL_PERIODS.getInsertStatement());
        this.time = time;
	}

    public boolean isMealPeriodSchedule(String parentId) {
        // For example "X;entityType=MealPeriod" gives true; null or any other suffix gives false.
        return parentId != null && parentId.endsWith(";entityType=MealPeriod");
    }

    public void updateSchedules(String parentId, List<ScheduleEntryDTO> schedule) {
        // "X;entityType=MealPeriod" becomes "X"; a null parentId throws NullPointerException here.
        String idWithoutPrefix = parentId.split(";")[0];
        MealPeriod entry = findById(idWithoutPrefix);
        // Without an existing row to copy from, the schedule is ignored and nothing is deleted.
        if (entry != null) {
            deleteOldDatesById(idWithoutPrefix);
            Set<String> set = new HashSet<String>();

            for (ScheduleEntryDTO season : schedule) {
                String date = season.getDate();
                // Each date is cleared only the first time it appears. With two entries for date
                // D, the first deletes D's old rows and inserts; the second only inserts, so both
                // new rows survive.
                if (!set.contains(date)) {
                    set.add(date);
                    deleteByIdAndDate(idWithoutPrefix, date);
                }
                insertMealPeriod(mealPeriodsInsertStatement, entry, season);
            }
        }
    }

    private MealPeriod findById(String id) {
        MealPeriod entry = null;
        // The id is quoted with sqlEscapeString because it is concatenated into the SQL; only the
        // first matching row is read.
        DisneyCursor cursor = database.rawQuery("select * from " + Tables.MEAL_PERIODS.name + " AS MP where " +
                "MP." + Tables.MEAL_PERIODS.COLUMN_ID.getColumnName() + "=" + DatabaseUtils.sqlEscapeString(id));
        if (cursor.moveToNext()) {
            MealPeriod.Builder builder = new MealPeriod.Builder()
                    .id(cursor.getString(cursor.getColumnIndex(Tables.MEAL_PERIODS.COLUMN_ID.getColumnName())))
                    .experience(cursor.getString(cursor.getColumnIndex(Tables.MEAL_PERIODS.COLUMN_EXPERIENCE.getColumnName())))
                    .mealType(cursor.getString(cursor.getColumnIndex(Tables.MEAL_PERIODS.COLUMN_MEAL_TYPE.getColumnName())))
                    .facilityId(cursor.getString(cursor.getColumnIndex(Tables.MEAL_PERIODS.COLUMN_FACILITY_ID.getColumnName())))
                    .price(cursor.getString(cursor.getColumnIndex(Tables.MEAL_PERIODS.COLUMN_PRICE.getColumnName())));

            entry = builder.build();
        }
        cursor.close();
        return entry;
    }

	private int deleteByIdAndDate(String id, String date) {
		return database.delete(
				Tables.MEAL_PERIODS.name,
				Tables.MEAL_PERIODS.COLUMN_ID.getColumnName() + "=? and " + Tables.MEAL_PERIODS.COLUMN_DATE.getColumnName() + "=?",
				new String[] { id, date });
	}
    private int deleteOldDatesById(String id) {
        Calendar c = Calendar.getInstance();
        // The cutoff is today minus two days: on the 10th it is the 8th, and rows dated the 8th or
        // earlier are removed. The <= compares the formatted strings, so it follows date order
        // only if the service format sorts that way.
        c.add(Calendar.DAY_OF_MONTH, -2);
        SimpleDateFormat serviceDateFormatter = time.getServiceDateFormatter();
        String todayMinus2 = serviceDateFormatter.format(c.getTime());

		return database.delete(
				Tables.MEAL_PERIODS.name,
				Tables.MEAL_PERIODS.COLUMN_ID.getColumnName() + "=? and " + Tables.MEAL_PERIODS.COLUMN_DATE.getColumnName() + "<=?",
				new String[] { id, todayMinus2 });
    }

	private void insertMealPeriod(DisneySqlStatement insertStatement, MealPeriod entry, ScheduleEntryDTO schedule) {
		// Clearing first keeps values from the previous row out of this one; position 5 goes
		// through the column definition so that a null experience can be bound.
		insertStatement.clearBindings();
		insertStatement.bindString(1, entry.getId());
		insertStatement.bindString(2, entry.getFacilityId());
		insertStatement.bindString(3, entry.getMealType());
		insertStatement.bindString(4, entry.getPrice());
		insertStatement.bindStringOrNull(Tables.MEAL_PERIODS.COLUMN_EXPERIENCE, entry.getExperience());
		insertStatement.bindString(6, schedule.getType());
		insertStatement.bindString(7, schedule.getDate());
		insertStatement.bindString(8, schedule.getStartTime());
		insertStatement.bindString(9, schedule.getEndTime());
		insertStatement.execute();
	}

}
