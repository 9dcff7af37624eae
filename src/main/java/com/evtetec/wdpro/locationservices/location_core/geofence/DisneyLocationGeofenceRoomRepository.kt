/*
 * Stores geofence models in a Room database behind the repository interface, and the injected
 * mapper converts between models and entities. Every method runs its DAO work on the IO dispatcher
 * inside runCatching, so failures are swallowed: a failed read returns an empty list, and a failed
 * write does nothing.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence

import com.evtetec.wdpro.locationservices.location_core.geofence.model.DisneyGeofence
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.DisneyGeofenceDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisneyLocationGeofenceRoomRepository @Inject constructor(
    private val geofenceDatabase: DisneyGeofenceDatabase,
    private val mapper: DisneyGeofenceToEntityMapper
) : DisneyLocationGeofenceRepository {

    private val geofencesDao = geofenceDatabase.geofencesDao()

    /**
     * A failed query also returns an empty list, so callers cannot tell it from an empty table.
     */
    override suspend fun getGeofences(): List<DisneyGeofence> = runCatching {
        withContext(Dispatchers.IO) {
            with(mapper) { geofencesDao.getAll().toModelsList() }
        }
    }.getOrDefault(emptyList())

    override suspend fun removeAllGeofences() {
        runCatching {
            withContext(Dispatchers.IO) {
                geofencesDao.deleteAll()
            }
        }
    }

    override suspend fun removeGeofences(geofenceIds: List<String>) {
        runCatching {
            withContext(Dispatchers.IO) {
                geofencesDao.deleteByIds(geofenceIds)
            }
        }
    }

    override suspend fun upsertGeofences(geofences: List<DisneyGeofence>, keepExisting: Boolean) {
        runCatching {
            withContext(Dispatchers.IO) {
                // Mapping runs before any delete, so a mapping failure stops the call before
                // existing rows are removed.
                val geofenceEntities = with(mapper) { geofences.toEntitiesList() }
                // When keepExisting is false, only the given geofences remain afterwards.
                if (!keepExisting) {
                    geofencesDao.deleteAll()
                }
                geofencesDao.upsert(geofenceEntities)
                geofenceEntities
            }
        }
    }
}
