/*
 * Supplies the commerce Room database and the network service as singletons, built from a Context,
 * AuthTokenManager and HKDLRetrofitManager that the enclosing graph must already bind.
 */
package com.evtetec.commerce.hkdlcommercelib.di

import android.content.Context

import androidx.room.Room

import com.evtetec.commerce.hkdlcommercelib.repos.database.HKDLCommerceDatabase
import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.networks.AuthTokenManager
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**        Commerce Lib Dependency injection          */

@Module
class HKDLCommerceModule {
    @Singleton
    @Provides
    fun provideCommerceDatabase(context: Context): HKDLCommerceDatabase = Room
        .databaseBuilder(
            context,
            HKDLCommerceDatabase::class.java,
            "HKDLCommerceDatabase"
        )
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()

    @Singleton
    @Provides
    fun provideCommerceService(authTokenManager: AuthTokenManager, retrofitManager: HKDLRetrofitManager): CommerceService {
        return CommerceService(authTokenManager, retrofitManager)
    }
}
