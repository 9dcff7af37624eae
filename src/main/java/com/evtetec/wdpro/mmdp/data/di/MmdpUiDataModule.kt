/*
 * Holds string key constants inside a Dagger module that provides no bindings of its own.
 */
package com.evtetec.wdpro.mmdp.data.di

import dagger.Module

@Module
internal class MmdpUiDataModule {
    companion object {
        /**
         * These are const vals, so they are inlined into callers when built, and changing a value
         * means dependent code must be rebuilt.
         */
        const val CAN_CREATE_DIGITAL_PASSES = "can_create_digital_passes"
        const val EVERY_GUESTS_A_PASS = "all_guests_have_passes"
        const val HOW_MANY_GUESTS_HAVE_PASSES = "who_has_passes_settings"

        const val MOCKED_DATA_ENABLED_KEY = "mock_data_enabled"
        const val MOCKED_NUMBER_OF_GUESTS_KEY = "number_of_guests"
    }
}
