/*
 * Turns an Avatar paired with a URL-to-asset transformer into an MAAvatarDTO. It returns null
 * instead of throwing when the id or name is missing or the transformer fails, and reports each
 * such failure to the crash helper.
 */
package com.evtetec.wdpro.ma.support.avatar.mapper

import app.tracking.CrashHelper
import com.evtetec.wdpro.facility.model.Avatar
import com.evtetec.wdpro.ma.support.avatar.MAAvatarDTO
import com.evtetec.wdpro.ma.support.avatar.MAAvatarURLToMAAssetTransformer
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.core.result.Result
import javax.inject.Inject

class MAAvatarMapper @Inject constructor(private val crashHelper: CrashHelper) :
    ModelMapper<Pair<Avatar, MAAvatarURLToMAAssetTransformer>, MAAvatarDTO> {

    override fun map(input: Pair<Avatar, MAAvatarURLToMAAssetTransformer>): MAAvatarDTO? {
        // Every exception thrown inside the try is caught here, whether from requireNotNull or
        // from the transformer. For example, an Avatar with an id but a null name becomes a
        // Failure, and the method returns null.
        val result = try {
            val id = input.first.id
            val name = input.first.name
            Result.Success(
                MAAvatarDTO(
                    id = requireNotNull(id),
                    name = requireNotNull(name),
                    asset = input.second(input.first.imageAvatar)
                )
            )
        } catch (exception: Exception) {
            crashHelper.recordHandledException(exception)
            Result.Failure(exception)
        }
        return when (result) {
            is Result.Success -> {
                result.data
            }
            is Result.Failure -> {
                null
            }
        }
    }
}
