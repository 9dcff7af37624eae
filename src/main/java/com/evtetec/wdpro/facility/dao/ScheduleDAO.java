/*
 * Reads rows from the Schedules table and turns them into Schedule objects. Each public finder
 * builds a parameterized where clause and hands it to the private find method. find queries a
 * fixed set of six columns through the SQLite instrumentation wrapper and maps each row with
 * cursorToSchedule. Date strings are parsed with the service date formatter from the injected
 * Time. A blank or unparseable date gives the model a null date instead of raising an error.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.collect.Lists;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ScheduleDAO {

    /**
     * Writable handle taken once in the constructor with foreign key enforcement off, and shared
     * by every finder.
     */
    private SQLiteDatabase database;
    /**
     * Supplies the service date formatter that parseDate uses.
     */
    private Time time;

    @Inject
    public ScheduleDAO(DisneySqliteOpenHelper dbHelper, Time time) {
        database = dbHelper.getWritableDatabaseWithoutForeignKeyConstraint();
        this.time = time;
    }

    public List<Schedule> findByFacilityId(String facilityId) {
        return find(Tables.SCHEDULES.COLUMN_FACILITY_ID.getColumnName() + "=?",
                new String[] {facilityId}, null, null, null);
    }

    /**
     * Start times are stored as epoch milliseconds, so both dates are converted with getTime.
     * between is inclusive at both ends: a range of 1000 to 2000 matches start times of 1000 and
     * 2000.
     */
    public List<Schedule> findByScheduleType(Schedule.ScheduleType scheduleType, Date startDate, Date endDate) {
        return find(Tables.SCHEDULES.COLUMN_TYPE.getColumnName() + "=? and " +
                Tables.SCHEDULES.COLUMN_START_TIME.getColumnName() + " between ? and ?",
                new String[] {scheduleType.getType(), Long.toString(startDate.getTime()), Long.toString(endDate.getTime())}, null, null, null);
    }

    /**
     * Matches the stored date text exactly, so the argument must be in the same string format as
     * the stored rows.
     */
    public List<Schedule> findByScheduleDate(String date) {
        return find(Tables.SCHEDULES.COLUMN_DATE.getColumnName() + "= ?",
                new String[] {date}, null, null, null);
    }

    /**
     * Finds one facility's schedules on one date whose window contains the given instant, that is
     * startTime <= time <= endTime. The same time value is bound twice, once for each bound.
     */
    public List<Schedule> findByFacilityIdAndDate(String facilityId, String date, long time) {
        StringBuilder selection = new StringBuilder(25);
        selection.append(Tables.SCHEDULES.COLUMN_FACILITY_ID.getColumnName());
        selection.append("=? and ");
        selection.append(Tables.SCHEDULES.COLUMN_DATE.getColumnName());
        selection.append("=? and ");
        selection.append(Tables.SCHEDULES.COLUMN_START_TIME.getColumnName());
        selection.append("<=? and ");
        selection.append(Tables.SCHEDULES.COLUMN_END_TIME.getColumnName());
        selection.append(">=?");

        return find(selection.toString(),
                new String[] {facilityId, date, Long.toString(time), Long.toString(time)}, null, null, null);
    }

    /**
     * groupBy, having and orderBy are passed through unchanged. Every caller here passes null, so
     * no order is imposed on the rows.
     */
    private List<Schedule> find(String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        // _id is selected because cursorToSchedule looks it up by name to set the model id.
        String[] columns = new String[] {"_id", Tables.SCHEDULES.COLUMN_TYPE.getColumnName(), Tables.SCHEDULES.COLUMN_DATE.getColumnName(),
                Tables.SCHEDULES.COLUMN_START_TIME.getColumnName(), Tables.SCHEDULES.COLUMN_END_TIME.getColumnName(),
                Tables.SCHEDULES.COLUMN_FACILITY_ID.getColumnName() };
        Cursor cursor;
        if (!(database instanceof SQLiteDatabase)) {
            cursor = database.query(Tables.SCHEDULES.name, columns,
                    selection, selectionArgs, groupBy, having, orderBy);
        } else {
            cursor = SQLiteInstrumentation.query(database, Tables.SCHEDULES.name, columns,
                    selection, selectionArgs, groupBy, having, orderBy);
        }

        // An empty result gives an empty list, never null.
        List<Schedule> schedules = Lists.newArrayList();
        while (cursor.moveToNext()) {
            Schedule schedule = cursorToSchedule(cursor);
            schedules.add(schedule);
        }
        // The cursor is closed once every row has been mapped, so callers get only the built
        // Schedule list.
        cursor.close();
        return schedules;
    }

    /**
     * Maps the cursor's current row. The column helpers on Tables.SCHEDULES read their own
     * columns, while _id is resolved by index here.
     */
    private Schedule cursorToSchedule(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("_id");

        return new Schedule.Builder()
                .id(cursor.getInt(idIndex))
                .date(parseDate(Tables.SCHEDULES.COLUMN_DATE.getString(cursor)))
                .type(Schedule.ScheduleType.findByType(Tables.SCHEDULES.COLUMN_TYPE.getString(cursor)))
                .startDate(Tables.SCHEDULES.COLUMN_START_TIME.getLong(cursor))
                .endDate(Tables.SCHEDULES.COLUMN_END_TIME.getLong(cursor))
                .facilityId(Tables.SCHEDULES.COLUMN_FACILITY_ID.getString(cursor))
                .build();
    }

    /**
     * Returns null for a null or empty string, and also for text the service formatter cannot
     * parse. Callers must therefore accept a null date.
     */
    private Date parseDate(String stringDate) {
        Date date = null;
        if (!TextUtils.isEmpty(stringDate)) {
            try {
                SimpleDateFormat simpleDateFormat = time.getServiceDateFormatter();
                date = simpleDateFormat.parse(stringDate);
            } catch (ParseException e) {
                // nothing to do;
            }
        }

        return date;
    }


}
