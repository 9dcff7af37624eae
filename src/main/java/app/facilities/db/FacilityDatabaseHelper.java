/*
 * Keeps one shared SQLite helper, tied to a single locale. getInstance returns it while the
 * requested locale matches, and closes and replaces it when another locale is asked for, so each
 * locale gets its own database file. On first open, onCreate creates each table in
 * TableDefinition.Tables and then each index from TableDefinition.DATABASE, sending every
 * statement through execute. Both database getters turn on write-ahead logging each time they hand
 * out a database.
 */
package app.facilities.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Locale;

import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import locale.LocaleKey;

@Instrumented
public final class FacilityDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Shared helper; getInstance reads and replaces it while holding the class lock.
     */
    private static FacilityDatabaseHelper mInstance;
    private static final LocaleKey DEFAULT_LOCALE = new LocaleKey("en", "us");
    private LocaleKey locale;

    private FacilityDatabaseHelper(Context context, LocaleKey l) {
        // The file name and the schema version both come from TableDefinition.DATABASE.version, so
        // raising the version also changes the file name.
        super(context, buildDatabaseName(l), null, TableDefinition.DATABASE.version);
        mInstance = this;
        locale = l;
    }

    private static String buildDatabaseName(LocaleKey l) {
        // Both %s use toString, so a locale printing as X with version 5 gives facilities_X_5.db;
        // Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, "facilities_%s_%s.db", l, TableDefinition.DATABASE.version);
    }

    public static synchronized FacilityDatabaseHelper getInstance(Context c, LocaleKey l) {
        if (mInstance == null) {
            //-- create a new instance with the current locale
            mInstance = new FacilityDatabaseHelper(c, l);
        } else if (!mInstance.locale.equals(l)) {
            //-- close the existing and create a new instance with the new locale
            mInstance.close();
            // A helper obtained before the locale change now refers to a closed helper, so callers
            // should get it again through getInstance.
            mInstance = new FacilityDatabaseHelper(c, l);
        }
        return mInstance;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase database = super.getReadableDatabase();
        // Runs on every call, not only the first open, so each database handed out has write-ahead
        // logging enabled.
        database.enableWriteAheadLogging();
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = super.getWritableDatabase();
        database.enableWriteAheadLogging();
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created before indexes, because an index statement needs its table to exist.
        for (Table t : TableDefinition.Tables.values()) {
            String stmt = t.getCreateStatement();
            execute(db, stmt);

        }
        for (String stmt : TableDefinition.DATABASE.getIndexes()) {
            execute(db, stmt);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Runs the statement through New Relic's SQL instrumentation.
    private static void execute(SQLiteDatabase db, String stmt) {
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(db, stmt);
        } else {
            db.execSQL(stmt);
        }
    }

}
