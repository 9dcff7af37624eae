package app.di4;

import com.evtetec.wdpro.park.linking.LinkingHubActivity;

/**
 * Injector type for LinkingHubActivity. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface LinkingHubMembersInjector extends b30.b_2<LinkingHubActivity> {

  interface SubcomponentBuilder extends b30.b_2.a_2<LinkingHubActivity> {
  }
}
