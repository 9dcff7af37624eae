package app.tracking

/**
 * Marks the screens (and their calls) whose use the app's activity tracking follows.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityTracking
