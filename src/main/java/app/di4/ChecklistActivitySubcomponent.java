package app.di4;

import com.evtetec.wdpro.park.checklist.ChecklistActivity;

/**
 * Type argument ChecklistActivity appears in both the interface and its Builder, which must change
 * together.
 */
public interface ChecklistActivitySubcomponent extends dagger.android.AndroidInjector<ChecklistActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ChecklistActivity>{
  }
}
