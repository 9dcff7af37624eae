package app.melnetix

import java.io.Serializable

/**
 * The expedited-access (entitlement) data a facility's details are opened with. The detail screen,
 * its adapter and view model hand it on; no caller reads a field of it.
 */
class ExpeditedAccessDataModel : Serializable
