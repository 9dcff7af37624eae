/*
 * Contract for loading every avatar as a map wrapped in a Result.
 */
package com.evtetec.wdpro.ma.support.avatar

import com.evtetec.wdpro.ma.support.core.result.Result

interface MAAvatarRepository {
  /**
   * Overriding implementations inherit these default arguments, so callers may omit all three.
   */
  suspend fun getAll(
    maAvatarDTOConfiguration: MAAvatarDTOConfiguration = MAAvatarDefaultDTOConfigurationImpl(),
    urlToMAAssetTransformer: MAAvatarURLToMAAssetTransformer = MAAvatarDefaultURLToMAAssetTransformerImpl(),
    customFilterPredicate: ((MAAvatarDTO) -> Boolean)? = null
  ): Result<Map<String, MAAvatarDTO>>
}
