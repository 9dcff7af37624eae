/*
 * Turns experience schedule lists into ExperienceScheduleCta values for the detail and BrivaNia
 * sections, and finds the first CTA with a given schedule type.
 */
@file:JvmName("ScheduleCtas")

package app.facility.list

import com.evtetec.wdpro.facility.model.ExperienceInfo

/**
 * Scans in list order and returns the first match, so a later entry with the same type is ignored;
 * returns null when nothing matches or the list is empty.
 */
fun findByScheduleType(
        experienceScheduleCtaList: List<ExperienceScheduleCta>,
        scheduleType: String
): ExperienceScheduleCta? {
    for (experienceScheduleCta in experienceScheduleCtaList) {
        if (experienceScheduleCta.getType() == scheduleType) {
            return experienceScheduleCta
        }
    }
    return null
}

private fun toScheduleCtas(schedulesList: ExperienceInfo.ScheduleList?): List<ExperienceScheduleCta> {
    if (schedulesList != null) {
        val schedules = schedulesList.getSchedules()
        if (schedules != null) {
            // A null list or null schedules give an empty list. Schedules without a type or a deep
            // link are dropped before mapping, because ExperienceScheduleCta needs both fields.
            return schedules.filter { schedule -> schedule.getType() != null && schedule.getDeeplink() != null }
                    .map { schedule ->
                        ExperienceScheduleCta(
                                schedule.getType()!!,
                                schedule.getDeeplink()!!,
                                schedule.getAnalytics()?.action ?: "",
                                schedule.getAnalytics()?.data ?: emptyMap()
                        )
                    }
        }
    }
    return emptyList()
}

fun getDetailSectionCtas(ctas: ExperienceInfo.Ctas?) =
        toScheduleCtas(ctas?.getDetailSection())

fun getBrivaNiaSectionCtas(ctas: ExperienceInfo.Ctas?) =
        toScheduleCtas(ctas?.getBrivaNiaSection())
