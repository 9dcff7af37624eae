/*
 * Adds configurable extra phrases to the spoken description of a text field at three points: the
 * beginning, just before the required marker, and the end. Each point has an optional string
 * resource and an optional literal text. The resource is used only when it is non-zero and the
 * optional condition passes; otherwise the text is used when it is not null. The end point can
 * also add a "provided" phrase when the field holds input. The hooks are overrides called by the
 * parent class while it assembles the description.
 */
package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public class DpayHyperionContentAwareTextField extends DpayHyperionTextField {

  /**
   * Resource ids of 0 mean "unset" at each point.
   */
  private int accessibilityExtraResourceBeforeRequired = 0;
  private String accessibilityExtraTextBeforeRequired;
  private int accessibilityExtraResourceAtTheBeginning = 0;
  private String accessibilityExtraTextAtTheBeginning;
  private int accessibilityExtraResourceAtTheEnd = 0;
  private String accessibilityExtraTextAtTheEnd;
  private int accessibilityProvidedResource = R.string.accessibility_common_provided;
  /**
   * Consulted only while evaluateAccessibilityConditions is true, and must be set before that flag
   * is turned on.
   */
  private ExtraAccessibilityCondition extraAccessibilityConditions;
  private boolean evaluateAccessibilityConditions = false;

  public DpayHyperionContentAwareTextField(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Each extra-phrase setter calls updateContentDescription right away. The provided-resource,
   * condition and flag setters do not, so those settings show only after a later update.
   */
  public void setAccessibilityExtraResourceAtTheBeginning(
      int accessibilityExtraResourceAtTheBeginning) {
    this.accessibilityExtraResourceAtTheBeginning = accessibilityExtraResourceAtTheBeginning;
    updateContentDescription();
  }

  public void setAccessibilityExtraResourceAtTheEnd(int accessibilityExtraResourceAtTheEnd) {
    this.accessibilityExtraResourceAtTheEnd = accessibilityExtraResourceAtTheEnd;
    updateContentDescription();
  }

  public void setAccessibilityExtraResourceBeforeRequired(
      int accessibilityExtraResourceBeforeRequired) {
    this.accessibilityExtraResourceBeforeRequired = accessibilityExtraResourceBeforeRequired;
    updateContentDescription();
  }

  public void setAccessibilityExtraTextAtTheBeginning(String accessibilityExtraTextAtTheBeginning) {
    this.accessibilityExtraTextAtTheBeginning = accessibilityExtraTextAtTheBeginning;
    updateContentDescription();
  }

  public void setAccessibilityExtraTextAtTheEnd(String accessibilityExtraTextAtTheEnd) {
    this.accessibilityExtraTextAtTheEnd = accessibilityExtraTextAtTheEnd;
    updateContentDescription();
  }

  public void setAccessibilityExtraTextBeforeRequired(String accessibilityExtraTextBeforeRequired) {
    this.accessibilityExtraTextBeforeRequired = accessibilityExtraTextBeforeRequired;
    updateContentDescription();
  }

  public void setAccessibilityProvidedResource(int accessibilityProvidedResource) {
    this.accessibilityProvidedResource = accessibilityProvidedResource;
  }

  public void setEvaluateAccessibilityConditions(boolean evaluateAccessibilityConditions) {
    this.evaluateAccessibilityConditions = evaluateAccessibilityConditions;
  }

  public void setExtraAccessibilityConditions(
      ExtraAccessibilityCondition extraAccessibilityConditions) {
    this.extraAccessibilityConditions = extraAccessibilityConditions;
  }

  /**
   * With evaluation off, this always returns true, so any non-zero resource is used.
   */
  private boolean areExtraConditionsMet() {
    return (evaluateAccessibilityConditions) ? extraAccessibilityConditions.isSatisfied() : true;
  }

  /**
   * The extra phrase is placed before the parent's own beginning. Example: resource set,
   * evaluation on, condition false and beginning text "Note" gives "Note" followed by the parent's
   * part. With both unset, nothing is added.
   */
  @Override
  protected void addAccessibilityBeginning(ContentDescriptionBuilder talkbackStringBuilder) {
    if (accessibilityExtraResourceAtTheBeginning != 0 && areExtraConditionsMet()) {
      talkbackStringBuilder.appendResource(accessibilityExtraResourceAtTheBeginning);
    } else if (accessibilityExtraTextAtTheBeginning != null) {
      talkbackStringBuilder.appendText(accessibilityExtraTextAtTheBeginning);
    }
    super.addAccessibilityBeginning(talkbackStringBuilder);
  }

  /**
   * The parent's end comes first, then the extra phrase, then the provided phrase.
   */
  @Override
  protected void addAccessibilityEnd(ContentDescriptionBuilder talkbackStringBuilder) {
    super.addAccessibilityEnd(talkbackStringBuilder);
    if (accessibilityExtraResourceAtTheEnd != 0 && areExtraConditionsMet()) {
      talkbackStringBuilder.appendResource(accessibilityExtraResourceAtTheEnd);
    } else if (accessibilityExtraTextAtTheEnd != null) {
      talkbackStringBuilder.appendText(accessibilityExtraTextAtTheEnd);
    }
    if (shouldAnnounceProvided()) {
      // An empty field never gets the provided phrase, even when shouldAnnounceProvided is true.
      if (!editText.getText().toString().isEmpty()) {
        talkbackStringBuilder.appendText(getContext().getString(accessibilityProvidedResource));
      }
    }
  }

  /**
   * The extra phrase follows the parent's part, so it still comes before the required marker.
   */
  @Override
  protected void addAccessibilityBeforeRequired(ContentDescriptionBuilder talkbackStringBuilder) {
    super.addAccessibilityBeforeRequired(talkbackStringBuilder);
    if (accessibilityExtraResourceBeforeRequired != 0 && areExtraConditionsMet()) {
      talkbackStringBuilder.appendResource(accessibilityExtraResourceBeforeRequired);
    } else if (accessibilityExtraTextBeforeRequired != null) {
      talkbackStringBuilder.appendText(accessibilityExtraTextBeforeRequired);
    }
  }

  public interface ExtraAccessibilityCondition {
    boolean isSatisfied();
  }
}
