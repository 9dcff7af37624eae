/*
 * Stores authorization data in an encrypted Room database. The companion builds it over SQLCipher
 * and passes "auth" to DatabaseProvider, and callers reach its tables through authorizationDao().
 */
package com.salesforce.android.smi.database.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import dao.AuthorizationDao

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import provider.DatabaseProvider

abstract class AuthorizationDatabase : RoomDatabase() {

    /**
     * The builder keeps only the application context, so the long-lived database holds no
     * Activity. It drops all tables when the stored schema is newer than this code.
     */
    companion object : DatabaseProvider<AuthorizationDatabase>(
        "auth",
        { context: Context, dbName: String, supportFactory: SupportOpenHelperFactory ->
            Room.databaseBuilder(context.applicationContext, AuthorizationDatabase::class.java, dbName)
                .openHelperFactory(supportFactory)
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .build()
        },
        1
    )

    abstract fun authorizationDao(): AuthorizationDao
}
