/*
 * Caches live configuration values that arrive through repository change listeners. It also reads
 * general-section settings straight from the experience repository. The init block subscribes
 * once, and each callback overwrites only its own field. Until a repository emits, readers see
 * null.
 */
package com.evtetec.wdpro.commons.config

import com.evtetec.wdpro.dash.ChangeListener
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import com.evtetec.wdpro.facility.repository.DashboardRepository
import com.evtetec.wdpro.facility.repository.ExperienceRepository
import com.evtetec.wdpro.facility.repository.FinderConfigurationRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class LiveConfigurations
@Inject
constructor(
    private val experienceRepository: ExperienceRepository,
    finderConfigurationRepository: FinderConfigurationRepository?,
    dashboardRepository: DashboardRepository?
) {

    private var experienceInfo: ExperienceInfo? = null
    private var finderConfig: FinderConfigurationModel? = null
    // Readable from outside, but only the dashboard listener below sets it. It stays null if that
    // repository or its observable is null.
    var isOnPropertyByDefault: Boolean? = null
        private set

    init {
        // The safe calls skip subscribing when a repository or its observable is absent, which
        // leaves the matching field null.
        finderConfigurationRepository?.finderConfiguration?.addChangeListener(object : ChangeListener<Result<FinderConfigurationModel>> {
            override fun onChange(result: Result<FinderConfigurationModel>) {
                finderConfig = result.lastOrNull()
            }
        })
        experienceRepository.experienceInfo?.addChangeListener(object : ChangeListener<Result<ExperienceInfo>> {
            override fun onChange(result: Result<ExperienceInfo>) {
                experienceInfo = result.lastOrNull()
            }
        })
        dashboardRepository?.isOnPropertyByDefault?.addChangeListener(object : ChangeListener<Result<Boolean>> {
            override fun onChange(result: Result<Boolean>) {
                isOnPropertyByDefault = result.lastOrNull()
            }
        })
    }

    val finderConfiguration: FinderConfigurationModel?
        get() = finderConfig

    // Read from the repository's configuration on every access, not from the cached
    // experienceInfo. It is null if any step of the chain is null.
    val defaultLocation: ExperienceInfo.DefaultLocation?
        get() = experienceRepository.configuration?.generalSection?.defaultLocation

    val distinctlyDisneyAnimationUrl: String?
        get() = experienceRepository.configuration?.generalSection?.distinctlyDisneyAnimationUrl

    val distinctlyDisneyMaxDuration: Int?
        get() = experienceRepository.configuration?.generalSection?.distinctlyDisneyMaxDuration
}
