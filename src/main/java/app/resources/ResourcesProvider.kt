package app.resources

/**
 * Gives access to the CommonResources subcomponent.
 */
interface ResourcesProvider {
    fun getResourceComponent(): CommonResources
}
