/*
 * Three launch states; UpgradeChecker.installStatus picks one from the stored version.
 */
package app.permissions3

enum class InstallStatus {
    NONE, INSTALL, UPGRADE
}
