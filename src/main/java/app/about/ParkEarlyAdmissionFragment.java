package app.about;

/**
 * The early-admission page that the park-hours screen opens: the park library's static page,
 * injected through the app's fragment injectors.
 */
public class ParkEarlyAdmissionFragment extends com.evtetec.wdpro.park.fragments.ParkEarlyAdmissionFragment {
}
