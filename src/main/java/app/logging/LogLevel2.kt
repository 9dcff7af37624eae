/*
 * Severities from NONE to VERBOSE; EvdeDexLogger and LogBuffer compare them by declaration order,
 * lower meaning more severe.
 */
package app.logging

enum class LogLevel2(val apiName: String, val abbreviation: Char) {
    NONE(apiName = "NONE", abbreviation = 'N'),
    ERROR(apiName = "ERROR", abbreviation = 'E'),
    WARNING(apiName = "WARN", abbreviation = 'W'),
    INFO(apiName = "INFO", abbreviation = 'I'),
    DEBUG(apiName = "DEBUG", abbreviation = 'D'),
    VERBOSE(apiName = "VERBOSE", abbreviation = 'V')
}
