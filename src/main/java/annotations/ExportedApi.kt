package annotations

/**
 * Marks a member that other modules call, so it keeps its name and signature.
 */
@MustBeDocumented
annotation class ExportedApi
