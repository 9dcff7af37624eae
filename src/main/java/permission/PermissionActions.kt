package permission

/**
 * Wraps the situations you can be in when you request a permission
 */
interface PermissionActions {
    /**
     * handleResults calls exactly one of these per recognised permission.
     */
    fun granted(permission: Permission)
    /**
     * Called when denied but a rationale can still be shown.
     */
    fun denied(permission: Permission)
    /**
     * Called when denied and no rationale can be shown.
     */
    fun deniedPermanently(permission: Permission)
}
