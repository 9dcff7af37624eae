/*
 * Converts guest GPS points between GuestLocationsData and GuestLocationEntity rows, and protects
 * the coordinates on the way. To store them, it turns the coordinates into JSON with Gson, encodes
 * that as UTF-8, encrypts it with AESCryptoWorker using the key and IV from KeyStoreManager, and
 * keeps the result as Base64 text. Reading undoes these steps in reverse order. Each crypto call
 * blocks the calling thread, and any crypto error is thrown, so a conversion either covers every
 * point or fails as a whole.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room

import android.util.Base64

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.CoordinatesData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GPSPointData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestLocationsData
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.CryptoResult
import com.google.gson.Gson

import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * This implementation of [DataMapper] is built to map from the domain model [GuestLocationsData] to a data layer model [GuestLocationEntity] & viceversa.
 * Provides an interface that a repository can work with without the need to know anything about the underlying schema.
 *
 * @param gson Builds & Parses the json objects into their engineered representations.
 * @param keyStoreManager Manager responsible for generating, inserting and retrieving encryption keys from android keystore
 * @constructor Creates an instance for [GPSPointsRoomMapper]
 */
class GPSPointsRoomMapper(
    private val gson: Gson,
    private val keyStoreManager: KeyStoreManager,
    private val aesCryptoWorker: AESCryptoWorker
) : DataMapper<List<GuestLocationEntity>, GuestLocationsData> {
    /**
     * Builds one entity per GPS point in input order; the user and userType of the whole
     * GuestLocationsData are set on every row, while all other fields come from the point itself.
     */
    override fun mapFrom(data: GuestLocationsData): List<GuestLocationEntity> {
        val guestLocationEntityList = mutableListOf<GuestLocationEntity>()
        data.gpsPoints.forEach {
            // runBlocking on Dispatchers.IO runs the suspending encrypt on an IO thread but makes
            // this non-suspending method wait for each point in turn.
            val result = runBlocking(Dispatchers.IO) {
                aesCryptoWorker.encrypt(
                    keyStoreManager.key,
                    keyStoreManager.fixedIV,
                    gson.toJson(it.coordinates).toByteArray(StandardCharsets.UTF_8)
                )
            }
            // A CryptoResult.Error throws its exception out of the loop, so no list is returned
            // even if earlier points encrypted successfully.
            when (result) {
                is CryptoResult.Success<ByteArray> -> {
                    // NO_WRAP keeps the Base64 text free of line breaks;
                    // getCoordinatesDataFromEncryptedString decodes it with the same flag.
                    guestLocationEntityList.add(
                        GuestLocationEntity(
                            uuid = it.uuid,
                            guestId = it.guestId,
                            guestIDType = it.guestIDType,
                            accuracyInMeters = it.accuracyInMeters,
                            altitudeInMeters = it.altitudeInMeters,
                            encryptedCoordinates = Base64.encodeToString(
                                result.data,
                                Base64.NO_WRAP
                            ),
                            courseInDegreesFromNorth = it.courseInDegreesFromNorth,
                            eventTimestamp = it.eventTimestamp,
                            speedInMetersPerSecond = it.speedInMetersPerSecond,
                            gpsPointType = it.type,
                            verticalAccuracyInMeters = it.verticalAccuracyInMeters,
                            user = data.user,
                            userType = data.userType,
                        )
                    )
                }
                is CryptoResult.Error ->
                    throw result.exception
            }
        }
        return guestLocationEntityList
    }

    /**
     * Rebuilds one GPSPointData per row in row order and wraps the list in a GuestLocationsData
     * built from gpsPoints alone; an empty input gives an empty point list, and one row that fails
     * to decrypt or parse makes the whole call throw.
     */
    override fun mapToData(obj: List<GuestLocationEntity>): GuestLocationsData {
        val guestPointDataList = mutableListOf<GPSPointData>()
        obj.forEach {
            guestPointDataList.add(
                GPSPointData(
                    uuid = it.uuid,
                    guestId = it.guestId,
                    guestIDType = it.guestIDType,
                    accuracyInMeters = it.accuracyInMeters,
                    altitudeInMeters = it.altitudeInMeters,
                    coordinates = getCoordinatesDataFromEncryptedString(it.encryptedCoordinates),
                    courseInDegreesFromNorth = it.courseInDegreesFromNorth,
                    eventTimestamp = it.eventTimestamp,
                    speedInMetersPerSecond = it.speedInMetersPerSecond,
                    type = it.gpsPointType,
                    verticalAccuracyInMeters = it.verticalAccuracyInMeters
                )
            )
        }
        return GuestLocationsData(gpsPoints = guestPointDataList)
    }

    /**
     * Reverses the storage steps of mapFrom for a single row, so stored rows are readable only
     * while KeyStoreManager supplies the key and IV they were written with.
     */
    private fun getCoordinatesDataFromEncryptedString(secret: String): CoordinatesData {
        // Blocks the caller until decryption finishes, once per row, because mapToData is not a
        // suspending function.
        val result = runBlocking(Dispatchers.IO) {
            aesCryptoWorker.decrypt(
                keyStoreManager.key,
                keyStoreManager.fixedIV,
                Base64.decode(secret, Base64.NO_WRAP)
            )
        }
        // An Error result throws its exception, which propagates through mapToData to whoever is
        // reading.
        return when (result) {
            is CryptoResult.Success<ByteArray> -> {
                // The decrypted bytes are read as UTF-8 because mapFrom encoded the JSON that way
                // before encrypting.
                gson.fromJson(String(result.data, StandardCharsets.UTF_8), CoordinatesData::class.java)
            }
            is CryptoResult.Error ->
                throw result.exception
        }
    }
}
