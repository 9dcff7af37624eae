/*
 * Keeps one SQLiteOpenHelper for the process, bound to the locale last requested, with a separate
 * database file for each locale and schema version. getInstance replaces the helper and closes the
 * old one when a different locale is asked for. onCreate builds the schema from TableDefinition's
 * tables and index statements the first time a file is opened. Each database it hands out has
 * write-ahead logging turned on.
 */
package com.evtetec.wdpro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.dlog.DLog;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Locale;

/**
 * A {@link SQLiteOpenHelper} holding one database per locale.
 * <p>
 * Automatically creates the tables and indexes defined in {@link TableDefinition}.
 */
@Instrumented
public final class DisneySqliteOpenHelper extends SQLiteOpenHelper {

    private static final DisneyLocale DEFAULT_LOCALE = new DisneyLocale("en", "us");

    private DisneyLocale locale;

    private static DisneySqliteOpenHelper mInstance;

    private static String getDatabaseName(DisneyLocale locale) {
        // The locale and schema version go into the name, as facilities_<locale>_<version>.db.
        // Because the version is part of the name, raising it opens a new, empty file, and
        // onCreate runs there.
        return String.format(Locale.US, "facilities_%s_%s.db",
                locale, TableDefinition.DATABASE.version);
    }

    /**
     * Synchronized so concurrent callers share one helper. The context passed by the first caller
     * is kept until the locale changes, and the switch closes any database already opened through
     * the old helper.
     */
    public static synchronized DisneySqliteOpenHelper getInstance(Context context, DisneyLocale locale) {
        if (mInstance == null) {
            mInstance = new DisneySqliteOpenHelper(context, locale);
        } else if (!mInstance.locale.equals(locale)) {
            mInstance.close();
            mInstance = new DisneySqliteOpenHelper(context, locale);
        }
        return mInstance;
    }

    private DisneySqliteOpenHelper(Context context, DisneyLocale locale) {
        super(context, getDatabaseName(locale), null, TableDefinition.DATABASE.version);
        mInstance = this;
        this.locale = locale;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DLog.d("Creating the database...");

        // All tables are created before any index statement runs, since an index can only be built
        // on an existing table; CREATE TABLE IF NOT EXISTS makes a repeated table statement
        // harmless.
        for (Table table : TableDefinition.Tables.values()) {
            String tableCreateString = table.getCreateStatement();
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(tableCreateString);
            } else {
                SQLiteInstrumentation.execSQL(db, tableCreateString);
            }
        }

        String createIndex;
        for (String index : TableDefinition.DATABASE.getIndexes()) {
            createIndex = index;
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createIndex);
            } else {
                SQLiteInstrumentation.execSQL(db, createIndex);
            }
        }
        DLog.d("Database created.");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DLog.i("upgrading from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase sqLiteDatabase = super.getReadableDatabase();
        // Each call enables write-ahead logging on the returned database, which lets readers
        // proceed while a write is in progress.
        sqLiteDatabase.enableWriteAheadLogging();
        return sqLiteDatabase;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase sqLiteDatabase = super.getWritableDatabase();
        sqLiteDatabase.enableWriteAheadLogging();
        return sqLiteDatabase;
    }

    /**
     * The writable database with foreign key checks off, for deletes that remove rows in an order
     * the constraints would refuse.
     */
    public SQLiteDatabase getWritableDatabaseWithoutForeignKeyConstraint() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Must be called outside a transaction, where Android throws. The helper caches and
        // returns the same database object, so the checks stay off for later getWritableDatabase
        // callers until they are turned back on.
        sqLiteDatabase.setForeignKeyConstraintsEnabled(false);
        return sqLiteDatabase;
    }
}
