package tracking;

/**
 * The finder's tracking cache under the name that FacilityUiModule's factory for it
 * (app.dashboard.res.ModuleBindingFactory) returns; see TrackingCache.
 */
public interface PermissionsAppModule {
}
