/*
 * Loads avatar entries for the configured media type and maps each one, with the given URL
 * transformer, into a DTO. It drops entries the mapper returns null for, applies the optional
 * filter and keys the rest by id. Any exception is recorded with the crash helper and returned as
 * a failure rather than thrown.
 */
package com.evtetec.wdpro.ma.support.avatar

import app.avatar.AvatarRepository
import app.tracking.CrashHelper
import com.evtetec.wdpro.facility.model.Avatar
import com.evtetec.wdpro.ma.support.core.extensions.filterIfPredicateNotNull
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import javax.inject.Inject

class MAAvatarRepositoryImpl @Inject constructor(
  private val avatarApiClient: AvatarRepository,
  private val mapper: ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO>,
  private val crashHelper: CrashHelper
) : MAAvatarRepository {
  override suspend fun getAll(
    maAvatarDTOConfiguration: MAAvatarDTOConfiguration,
    urlToMAAssetTransformer: MAAvatarURLToMAAssetTransformer,
    customFilterPredicate: ((MAAvatarDTO) -> Boolean)?
  ): Result<Map<String, MAAvatarDTO>> =
    try {
      // associateBy keeps the last DTO for each key, and an id without the suffix stays whole, so
      // "x;entityType=Avatar" and "x" both map to the key "x".
      Result.Success(
        avatarApiClient
          .loadAvatarEntries(maAvatarDTOConfiguration.mediaType)
          .entries
          .map { avatar ->
            avatar to urlToMAAssetTransformer
          }
          .mapNotNull(mapper::map)
          .filterIfPredicateNotNull(customFilterPredicate).associateBy {
            // keyed by the avatar id without its entity type suffix
            it.id.substringBefore(";entityType=Avatar")
          }
      )
    } catch (e: Exception) {
      crashHelper.recordHandledException(e)
      Result.Failure(e)
    }
}
