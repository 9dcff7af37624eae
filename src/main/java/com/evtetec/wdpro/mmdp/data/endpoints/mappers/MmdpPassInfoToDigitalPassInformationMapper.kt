/*
 * Converts a PassInfo service response into MmdpDigitalPassInformation by checking required fields
 * and translating the account type, provisioning status and state enums into their digital pass
 * counterparts. The mapping is one nested chain of let calls. Because let is inline, each `return
 * null` inside those lambdas exits map itself, not just the lambda. The pass id is used both as
 * the guest's id and as the pass id.
 */
package com.evtetec.wdpro.mmdp.data.endpoints.mappers

import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.services.models.get_passes.GuestAccountType
import com.evtetec.wdpro.mmdp.services.models.get_passes.PassInfo
import com.evtetec.wdpro.mmdp.services.models.get_passes.ProvStatus
import com.evtetec.wdpro.mmdp.services.models.get_passes.State
import javax.inject.Inject

class MmdpPassInfoToDigitalPassInformationMapper @Inject constructor() :
    ModelMapper<PassInfo, MmdpDigitalPassInformation> {

    // Any missing or empty required field yields null.
    override fun map(input: PassInfo): MmdpDigitalPassInformation? {
        val currPassId = input.passId ?: return null

        return input.guest?.firstName?.takeIf { it.isNotEmpty() }
            ?.let { firstName ->
                input.guest?.lastName?.takeIf { it.isNotEmpty() }?.let { lastName ->
                    val affiliations = input.guest?.affiliations ?: emptyList()

                    // Despite its name, currAccountType holds the whole built
                    // MmdpDigitalPassInformation. A null accountType skips this let and leaves it
                    // null. themeId is passed through unchecked and may stay null.
                    val currAccountType = input.guest?.accountType?.let { accountType ->
                        (input.provStatus ?: return null).let { provStatus ->
                            when (accountType) {
                                GuestAccountType.PRIMARY -> MmdpDigitalPassInformation.DigitalPassAccountType.PRIMARY
                                GuestAccountType.MANAGED -> MmdpDigitalPassInformation.DigitalPassAccountType.MANAGED
                            }.let { type ->
                                when (provStatus) {
                                    // Only NEW and PROVISIONED are accepted. Any other
                                    // provisioning status makes the whole mapping return null,
                                    // even when every other field is valid.
                                    ProvStatus.NEW -> MmdpDigitalPassInformation.DigitalProvisionStatus.NEW
                                    ProvStatus.PROVISIONED -> MmdpDigitalPassInformation.DigitalProvisionStatus.PROVISIONED
                                    else -> return null
                                }.let { status ->
                                    (input.state ?: return null).let { state ->
                                        when (state) {
                                            // This when is used as a value and has no else branch,
                                            // so the language requires it to name every State
                                            // value; adding a State value needs a branch here.
                                            State.ACTIVE -> {
                                                MmdpDigitalPassInformation.DigitalPassStatus.ACTIVE
                                            }
                                            State.UNLINKED -> {
                                                MmdpDigitalPassInformation.DigitalPassStatus.UNLINKED
                                            }
                                            State.SUSPENDED -> {
                                                MmdpDigitalPassInformation.DigitalPassStatus.SUSPENDED
                                            }
                                        }.let { passStatus ->
                                            MmdpDigitalPassInformation(
                                                MmdpGuest(
                                                    currPassId,
                                                    firstName,
                                                    lastName,
                                                    type,
                                                    affiliations
                                                ),
                                                currPassId,
                                                passStatus,
                                                status,
                                                input.themeId
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Becomes the result of the name lambdas; at this point it is null only when
                    // the account type was missing.
                    currAccountType
                }
            }
    }
}
