package app.about;

/**
 * The privacy and legal detail page of the app graph: the park library's page (title and HTML
 * content named by the host activity's extras), injected through the app's fragment injectors.
 */
public class LegalDetailViewFragment extends com.evtetec.wdpro.park.fragments.LegalDetailViewFragment {
}
