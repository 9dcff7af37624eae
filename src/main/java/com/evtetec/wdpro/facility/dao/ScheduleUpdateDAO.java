/*
 * Writes and prunes rows of the Schedules table. Inserts go through one statement compiled in the
 * constructor and reused by both updateSchedule overloads, which clear and rebind all five
 * parameters on each call. Because it is insert or replace, a row that conflicts with a uniqueness
 * constraint is overwritten. Deletes remove rows more than two days old, rows in a date range, or
 * month-wide block-out rows, each routed through the instrumentation wrapper when the handle is a
 * platform SQLiteDatabase. startTransaction and commit bracket batches of writes.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqlStatement;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.dto.ScheduleEntryDTO;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ScheduleUpdateDAO {

    /**
     * Types that deleteBlockOutDates keeps. Every other type in a covered month is deleted. Each
     * type is quoted and joined into the NOT IN list.
     */
    private static final ScheduleType[] NON_BLOCK_OUT_TYPES = { ScheduleType.OPERATING,
            ScheduleType.SPECIAL_TICKETING_EVENT, ScheduleType.EXTRA_MAGIC_HOURS, ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING,
            ScheduleType.ALL_DAY_EVENT, ScheduleType.REFURBISHMENT, ScheduleType.CLOSED, ScheduleType.CLOSED_FOR_PRIVATE_EVENT,
            ScheduleType.NON_EVENT_DAY, ScheduleType.PERFORMANCE_TIME };

    private DisneyDatabase database;

    /**
     * Shared by both updateSchedule overloads. Parameter order is type, date, startTime, endTime,
     * facilityId.
     */
    private DisneySqlStatement insertScheduleEntry;

    @Inject
    public ScheduleUpdateDAO(DisneySqliteOpenHelperWrapper dbHelper) {
        database = dbHelper.getWritableDatabaseWithoutForeignKeyConstraint();

        insertScheduleEntry = database.compileStatement(
                "insert or replace into Schedules(type, date, startTime, endTime, facilityId) values (?,?,?,?,?)");
    }

    /**
     * The cutoff is now minus two calendar days in local time, compared with startTime in epoch
     * milliseconds. At noon on day 10, rows starting before noon on day 8 are removed. Returns the
     * number of rows deleted.
     */
    public int deleteOldSchedules() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -2); // 2 days in the past.
        long twoDaysInThePast = calendar.getTimeInMillis();
        String[] args = new String[] { Long.toString(twoDaysInThePast) };
        int rowsDeleted;
        // The cast through Object lets the type check compile against the wrapper type. When the
        // handle is a platform SQLiteDatabase, the delete goes through the instrumentation call.
        if (!((Object) database instanceof SQLiteDatabase)) {
            rowsDeleted = database.delete(Tables.SCHEDULES.name, "startTime < ?", args);
        } else {
            rowsDeleted = SQLiteInstrumentation.delete((SQLiteDatabase) (Object) database, Tables.SCHEDULES.name,
                    "startTime < ?", args);
        }
        DLog.d("Deleted %d rows from Schedules (Old Data)", rowsDeleted);

        return rowsDeleted;
    }

    /**
     * Compares date strings, so the bounds hold only if stored dates sort lexically in date order.
     * Both bounds are inclusive. A null toDate deletes every row from fromDate onward.
     */
    public int deleteRangeSchedules(String fromDate, String toDate) {
        int rowsDeleted = 0;
        if (toDate != null) {
            String[] args = new String[] { fromDate, toDate };
            if (!((Object) database instanceof SQLiteDatabase)) {
                rowsDeleted = database.delete(Tables.SCHEDULES.name, "date >= ? and date <= ?", args);
            } else {
                rowsDeleted = SQLiteInstrumentation.delete((SQLiteDatabase) (Object) database, Tables.SCHEDULES.name,
                        "date >= ? and date <= ?", args);
            }
        } else {
            String[] args = new String[] { fromDate };
            if (!((Object) database instanceof SQLiteDatabase)) {
                rowsDeleted = database.delete(Tables.SCHEDULES.name, "date >= ?", args);
            } else {
                rowsDeleted = SQLiteInstrumentation.delete((SQLiteDatabase) (Object) database, Tables.SCHEDULES.name,
                        "date >= ?", args);
            }
        }
        DLog.d("Deleted %d rows from Schedules", rowsDeleted);

        return rowsDeleted;
    }

    /**
     * For each calendar month from startDate's month to endDate's month inclusive, deletes every
     * row whose date begins with that yyyy-MM prefix and whose type is not in NON_BLOCK_OUT_TYPES.
     * Whole months are cleared, not only the days between the two dates. Both dates are parsed
     * before any delete runs, so if either fails to parse nothing is deleted and 0 is returned.
     */
    public int deleteBlockOutDates(String startDate, String endDate, Time time) {
        int rowsDeleted = 0;
        String likeFormat = "date LIKE '%s' and type NOT IN(%s)";
        SimpleDateFormat format = time.getServiceDateFormatter();
        SimpleDateFormat monthFormatter = time.createFormatter("yyyy-MM");
        try {
            String nonBlockTypes = Joiner.on(",").join(Iterables.transform(Arrays.asList(NON_BLOCK_OUT_TYPES), new Function<ScheduleType, String>() {
                public String apply(ScheduleType value) {
                    return "'" + value.getType() + "'";
                }
            }));

            Date fromDate = format.parse(startDate);
            Date toDate = format.parse(endDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fromDate);
            // The do-while runs at least once, so the start month is cleared even if endDate falls
            // before it. The loop condition compares zero-padded yyyy-MM strings, so lexical order
            // equals month order. A start in month M and an end in month M+2 clears M, M+1 and
            // M+2.
            do {
                String yearMonth = monthFormatter.format(calendar.getTime());
                // The LIKE pattern yyyy-MM-% matches every date string in that month.
                String baseDate = yearMonth + "-%";

                String whereClause = String.format(likeFormat, baseDate, nonBlockTypes);
                // All values are inlined into the where clause, so no bind arguments are passed.
                String[] args = new String[] {};
                rowsDeleted += !((Object) database instanceof SQLiteDatabase)
                        ? database.delete(Tables.SCHEDULES.name, whereClause, args)
                        : SQLiteInstrumentation.delete((SQLiteDatabase) (Object) database,
                                Tables.SCHEDULES.name, whereClause, args);

                DLog.d("Deleted %d rows from Schedules (Facilities)", rowsDeleted);

                // Move next month
                calendar.add(Calendar.MONTH, 1);
            } while (monthFormatter.format(calendar.getTime()).compareTo(monthFormatter.format(toDate)) <= 0);

        } catch (ParseException e) {
            DLog.e(e, "Error while parsing date to delete the block out dates.");
        }

        return rowsDeleted;
    }

    /**
     * The DTO computes the start and end epochs for the given time zone before they are bound.
     */
    public void updateSchedule(String facilityId, ScheduleEntryDTO scheduleEntry, String timeZone) {
        // Clearing first drops any bindings left on the reused statement by the previous call.
        insertScheduleEntry.clearBindings();
        insertScheduleEntry.bindString(1, scheduleEntry.getType());
        insertScheduleEntry.bindString(2, scheduleEntry.getDate());
        insertScheduleEntry.bindLong(3, scheduleEntry.getStartTimeEpoc(timeZone));
        insertScheduleEntry.bindLong(4, scheduleEntry.getEndTimeEpoc(timeZone));
        insertScheduleEntry.bindString(5, facilityId);
        insertScheduleEntry.execute();
    }

    /**
     * Same insert, but with a raw type string and epoch times supplied by the caller.
     */
    public void updateSchedule(String facilityId, String type, String date, long startDate, long endDate) {
        insertScheduleEntry.clearBindings();
        insertScheduleEntry.bindString(1, type);
        insertScheduleEntry.bindString(2, date);
        insertScheduleEntry.bindLong(3, startDate);
        insertScheduleEntry.bindLong(4, endDate);
        insertScheduleEntry.bindString(5, facilityId);
        insertScheduleEntry.execute();
    }

    /**
     * Pairs with commit, which is the only transaction end shown here and always marks the
     * transaction successful.
     */
    public void startTransaction() {
        database.beginTransaction();
    }

    public void commit() {
        // Calling commit with no open transaction does nothing instead of failing.
        if (database.inTransaction()) {
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    }

}
