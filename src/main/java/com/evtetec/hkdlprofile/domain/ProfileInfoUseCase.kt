/*
 * Runs a one-time profile data migration. The first call reads the portal token, avatar and user
 * profile through ProfileDataMigrationHelper, which also re-encrypts any plaintext it finds. Each
 * non-null value is then stored through HKDLProfileUtils, and a completion flag is saved so later
 * calls return at once. The values read keep their place in the public fields after the migration
 * ends.
 */
package com.evtetec.hkdlprofile.domain

import android.content.Context

import com.evtetec.hkdlprofile.model.HKDLAvatar
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils

class ProfileInfoUseCase {

    /**
     * These stay null until handleMigration reads them, and they keep the pre-migration values
     * after it finishes.
     */
    var migrationCachedPortalToken: String? = null
    var migrationCachedAvatar: HKDLAvatar? = null
    var migrationCachedProfileObj: HKDLUserProfile? = null

    /**
     * True only between the reads and the completion write; an exception in the store steps leaves
     * it true.
     */
    var isMigrating = false

    private fun migratingPortalToken(context: Context, oldPortalToken: String?) {
        // A null value skips storing, so absent old data leaves the new storage untouched.
        oldPortalToken ?: return
        HKDLProfileUtils.storePortalToken(oldPortalToken, context)
    }

    private fun migratingAvatar(context: Context, oldHKDLAvatar: HKDLAvatar?) {
        oldHKDLAvatar ?: return
        HKDLProfileUtils.storeHKDLAvatarObj(oldHKDLAvatar, context)
    }

    private fun migratingProfile(context: Context, oldProfile: HKDLUserProfile?) {
        oldProfile ?: return
        HKDLProfileUtils.storeHKDLUserProfileObj(oldProfile, context)
    }

    fun handleMigration(context: Context) {
        val sharedPreferences = context.getSharedPreferences("PREFERENCE_KEY_PROFILE", Context.MODE_PRIVATE)
        // The default of false makes a first install, or any run with no flag yet, perform the
        // migration.
        val hasProfileDataCompleteMigration =  sharedPreferences.getBoolean("PREFERENCE_KEY_HAS_PROFILE_DATA_MIGRATION_COMPLETED", false)
        if (hasProfileDataCompleteMigration) {
            return
        }

        // 1. Get cached data before migration
        migrationCachedPortalToken = ProfileDataMigrationHelper.getDecryptedFromSharedPreference(context, "PREFERENCE_KEY_PROFILE", "PREFERENCE_KEY_PROFILE_PORTAL_TOKEN", String::class.java)
        migrationCachedAvatar = ProfileDataMigrationHelper.getDecryptedFromSharedPreference(context, "PREFERENCE_KEY_PROFILE", "PREFERENCE_KEY_PROFILE_HKDL_AVATAR", HKDLAvatar::class.java)
        migrationCachedProfileObj = ProfileDataMigrationHelper.getDecryptedFromSharedPreference(context, "PREFERENCE_KEY_PROFILE", "PREFERENCE_KEY_PROFILE_USERPROFILE",  HKDLUserProfile::class.java)

        // Set only after all three reads, so it marks the store phase alone.
        isMigrating = true
        // 2. Start Data migration from old to new
        // NOT ALL DATA OBJECT TO MIGRATE
        // you can run your own migrating logic here (recommend using function name with 'migrating')
        migratingPortalToken(context, migrationCachedPortalToken)
        migratingAvatar(context, migrationCachedAvatar)
        migratingProfile(context, migrationCachedProfileObj)
        // END OF OLD DATA MIGRATION, END OF DATA OBJECT TO MIGRATE

        // 3. Migration completed
        val editor = sharedPreferences.edit()
        // The flag is written only after all three stores, so if one of them throws, the next call
        // runs the whole migration again.
        editor.putBoolean("PREFERENCE_KEY_HAS_PROFILE_DATA_MIGRATION_COMPLETED", true)
        editor.apply()
        isMigrating = false
    }
}
