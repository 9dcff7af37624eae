/*
 * Exposes the booking-creation implementation under its interface type by returning the given
 * instance as is.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.review_confirm.di

import com.evtetec.wdpro.ma.das.domain.repositories.review_confirm.CreateDASBookingRepository
import com.evtetec.wdpro.ma.das.domain.repositories.review_confirm.CreateDASBookingRepositoryImpl

class DasReviewConfirmRepositoryModule {
    fun provideCreateDasBookingRepository(
        repositoryImpl: CreateDASBookingRepositoryImpl,
    ):CreateDASBookingRepository = repositoryImpl
}
