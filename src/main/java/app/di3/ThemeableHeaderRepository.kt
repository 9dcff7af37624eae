/*
 * Secure result channel named "ThemeableHeader" whose eligibility check compares app version
 * ranges and pushes the outcome to ThemeableHeaderSubscriber. That outcome becomes the helper's
 * isValidDTO, which feeds its dtoModulesEnabled attribute.
 */
package app.di3

import app.glue.AppVersionChecker
import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO
import app.dashboard.store.ThemeableHeaderRepository as ThemeableHeaderDao
import java.util.Optional
import javax.inject.Inject
import app.welderel.DatabaseStateRegistry
import app.welderel.SecureResultChannel

open class ThemeableHeaderRepository @Inject constructor(
    private val themeableHeaderDao: ThemeableHeaderDao,
    weldeRelManager: Optional<DatabaseStateRegistry>,

    private val channelHelper: ThemeableHeaderSubscriber,


    private val appVersionUtils: AppVersionChecker
) : SecureResultChannel<ThemeableHeaderDataDTO>(
    themeableHeaderDao,
    weldeRelManager,
    channelHelper,
    "ThemeableHeader"
) {

    /**
     * A model is eligible only if its own version range matches and the first stored item's range
     * also matches. A null or empty stored list yields false, and a null model returns false
     * without calling setValid.
     */
    override fun isEligible(model: ThemeableHeaderDataDTO?):Boolean {
        var isAllowed = false
        if (model != null) {
            if (appVersionUtils.isAppVersionInRange(
                    model.minAppVersion,
                    model.maxAppVersion
                )
            ) {
                val dbModelList = themeableHeaderDao.getItems()
                dbModelList?.let {
                    val dbModel = it.firstOrNull()
                    if (null != dbModel && appVersionUtils.isAppVersionInRange(
                            dbModel.minAppVersion, dbModel.maxAppVersion)) {
                        isAllowed = true
                    }
                }
            }
            channelHelper.setValid(isAllowed)
            isAllowed.toString()
        }
        return isAllowed
    }

    /**
     * Data is never treated as empty.
     */
    override fun isEmptyData(data: ThemeableHeaderDataDTO?): Boolean = false
}
