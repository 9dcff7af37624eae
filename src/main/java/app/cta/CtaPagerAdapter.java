/*
 * Supplies pager pages from two parallel lists of fragments and titles. addFragment appends to
 * both lists, so the same index names one page in each, and getCount uses the fragment list size.
 */
package app.cta;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CtaPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragmentList = new ArrayList<>();

  private List<String> titleList = new ArrayList<>();

  public CtaPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    return fragmentList.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Relies on addFragment keeping the title list the same length as the fragment list.
    return titleList.get(position);
  }

  @Override
  public Fragment getItem(int position) {
    return fragmentList.get(position);
  }

  public void addFragment(Fragment fragment, String title) {
    fragmentList.add(fragment);
    titleList.add(title);
  }
}
