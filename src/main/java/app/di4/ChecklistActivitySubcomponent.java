package app.di4;

import com.evtetec.wdpro.park.checklist.ChecklistActivity;

/**
 * Type argument ChecklistActivity appears in both the interface and its Builder, which must change
 * together.
 */
public interface ChecklistActivitySubcomponent extends b30.b_2<ChecklistActivity> {
  interface Builder extends b30.b_2.a_2<ChecklistActivity>{
  }
}
