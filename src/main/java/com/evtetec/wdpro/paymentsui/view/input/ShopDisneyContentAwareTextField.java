package com.evtetec.wdpro.paymentsui.view.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.SupportStringResources;
import com.evtetec.wdpro.support.accessibility.AccessibilityDescriptionBuilder;

/**
 * Implementation of {@link ShopDisneyFloatLabelTextField} that has <b>some additional
 * texts</b> (optionally depending on certain conditions) in their accessibility descriptions.
 *
 */
public class ShopDisneyContentAwareTextField extends ShopDisneyFloatLabelTextField {

    /**
     * String to be added at the beginning of the accessibility description.
     */
    private String accessibilityExtraTextAtTheBeginning;

    /**
     * String to be added at the end of the accessibility description.
     */
    private String accessibilityExtraTextAtTheEnd;

    /**
     * String to be added before the "required" label.
     */
    private String accessibilityExtraTextBeforeRequired;

    /**
     * The string resource to be added at the beginning of the accessibility description.
     */
    private int accessibilityExtraResourceAtTheBeginning = 0;
    /**
     * The string resource to be added at the end of the accessibility description.
     */
    private int accessibilityExtraResourceAtTheEnd = 0;

    /**
     * The string resource to be added before the "required" label.
     */
    private int accessibilityExtraResourceBeforeRequired = 0;

    /**
     * Flag that indicates that the conditions for adding extra accessibility values should be evaluated.
     */
    private boolean evaluateAccessibilityConditions = false;

    /**
     * Extra conditions to be evaluated to decide whether adding the extra accessibility values can happen.
     */
    private AccessibilityCondition extraAccessibilityConditions;

    /**
     * String resource to pronounce the "Provided" suffix.
     */
    private int accessibilityProvidedResource = SupportStringResources.accessibility_common_provided;

    public ShopDisneyContentAwareTextField(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Evaluates whatever additional conditions should be fulfilled in order to consider additional accessibility labels.
     *
     * @return whether the conditions are fulfilled or not.
     */
    private boolean checkAccessibilityConditions() {
        // Evaluation off gives true. Evaluation on gives the result of isMet, so a condition must
        // be set before evaluation is enabled.
        return ((evaluateAccessibilityConditions && extraAccessibilityConditions.isMet()) || !evaluateAccessibilityConditions);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendLeadingAccessibilityInfo(AccessibilityDescriptionBuilder accessibilityNodeInfo) {
        // A resource wins over text when both are set and the conditions hold. If the conditions
        // fail, the text is still used, so text extras are unconditional.
        if (accessibilityExtraResourceAtTheBeginning != 0 && checkAccessibilityConditions()) {
            accessibilityNodeInfo.appendResource(accessibilityExtraResourceAtTheBeginning);
        } else if (accessibilityExtraTextAtTheBeginning != null) {
            accessibilityNodeInfo.appendText(accessibilityExtraTextAtTheBeginning);
        }
        // Leading extras come before the base leading info.
        super.appendLeadingAccessibilityInfo(accessibilityNodeInfo);
    }

    @Override
    protected void appendTrailingAccessibilityInfo(AccessibilityDescriptionBuilder accessibilityNodeInfo) {
        // Trailing extras come after the base trailing info.
        super.appendTrailingAccessibilityInfo(accessibilityNodeInfo);

        if (accessibilityExtraResourceAtTheEnd != 0 && checkAccessibilityConditions()) {
            accessibilityNodeInfo.appendResource(accessibilityExtraResourceAtTheEnd);
        } else if (accessibilityExtraTextAtTheEnd != null) {
            accessibilityNodeInfo.appendText(accessibilityExtraTextAtTheEnd);
        }

        // Announce "provided" when the field has a value that is not read out
        if (isValueHiddenForAccessibility() && !editText.getText().toString().isEmpty()) {
            accessibilityNodeInfo.appendText(getContext().getString(accessibilityProvidedResource));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendAdditionalAccessibilityInfo(AccessibilityDescriptionBuilder accessibilityNodeInfo) {
        // Extras before "required" come after the base additional info.
        super.appendAdditionalAccessibilityInfo(accessibilityNodeInfo);

        if (accessibilityExtraResourceBeforeRequired != 0 && checkAccessibilityConditions()) {
            accessibilityNodeInfo.appendResource(accessibilityExtraResourceBeforeRequired);
        } else if (accessibilityExtraTextBeforeRequired != null) {
            accessibilityNodeInfo.appendText(accessibilityExtraTextBeforeRequired);
        }
    }

    /**
     * It will be added before the "required" label.
     *
     * @param accessibilityText it's the id of a string resource with the text that will be added before the "required" label. This is useful mostly for translations
     *                          since the text will be added in all the languages that are supported by the resource.
     */
    public void setAccessibilityExtraResourceBeforeRequired(int accessibilityText) {
        this.accessibilityExtraResourceBeforeRequired = accessibilityText;
        refreshAccessibility();
    }

    /**
     * It will be added before the "required" label.
     *
     * @param accessibilityExtraText additional text to enhance accessibility.
     */
    public void setAccessibilityExtraTextBeforeRequired(String accessibilityExtraText) {
        this.accessibilityExtraTextBeforeRequired = accessibilityExtraText;
        refreshAccessibility();
    }

    /**
     * It will be added at the beginning of the internal EditText accessibility description.
     *
     * @param accessibilityText it's the id of a string resource with the text that will be added at the beginning of the accessibility text. This is useful mostly for translations
     *                          since the text will be added in all the languages that are supported by the resource.
     */
    public void setAccessibilityExtraResourceAtTheBeginning(int accessibilityText) {
        this.accessibilityExtraResourceAtTheBeginning = accessibilityText;
        refreshAccessibility();
    }

    /**
     * It will be added at the beginning of the internal EditText accessibility description.
     *
     * @param accessibilityExtraText additional prefix text to enhance accessibility.
     */
    public void setAccessibilityExtraTextAtTheBeginning(String accessibilityExtraText) {
        this.accessibilityExtraTextAtTheBeginning = accessibilityExtraText;
        refreshAccessibility();
    }

    /**
     * Some additional text can be added at the end of the accessibility description with the help of a string resource.
     *
     * @param accessibilityText it's the id of a string resource with the text that will be added at the end of the accessibility text. This is useful mostly for translations
     *                          since the text will be added in all the languages that are supported by the resource.
     */
    public void setAccessibilityExtraResourceAtTheEnd(int accessibilityText) {
        this.accessibilityExtraResourceAtTheEnd = accessibilityText;
        refreshAccessibility();
    }

    /**
     * Some additional text can be added at the end of the accessibility description with the help of a string.
     *
     * @param accessibilityExtraText additional suffix text to enhance accessibility.
     */
    public void setAccessibilityExtraTextAtTheEnd(String accessibilityExtraText) {
        this.accessibilityExtraTextAtTheEnd = accessibilityExtraText;
        refreshAccessibility();
    }

    /**
     * Sometimes the addition of the extra resources to the accessibility description may depend on some extra conditions.
     *
     * @param evaluateAccessibilityConditions whether the extra conditions should be evaluated or not.
     */
    public void setEvaluateAccessibilityConditions(boolean evaluateAccessibilityConditions) {
        // Unlike the text setters, this does not call refreshAccessibility. It applies the next
        // time the description is built.
        this.evaluateAccessibilityConditions = evaluateAccessibilityConditions;
    }

    /**
     * Allows to add additional conditions for the extra accessibility resources set on this element.
     *
     * @param extraAccessibilityConditions the extra conditions to be evaluated.
     */
    public void setExtraAccessibilityConditions(AccessibilityCondition extraAccessibilityConditions) {
        this.extraAccessibilityConditions = extraAccessibilityConditions;
    }

    /**
     * Implementations of this interface can be used as an additional filter for deciding whether the accessibility description
     * should be "enhanced" with additional text.
     */
    public interface AccessibilityCondition {
        /**
         * Evaluates whether the condition is met or not.
         *
         * @return true if the condition is met, false otherwise.
         */
        boolean isMet();
    }

    /**
     * Sets the provided value resource. This resource will be used to pronounce "Provided" (or its equivalent in other languages) in cases when fields has a value,
     * but the value is not passed to the screen reader.
     *
     * @param accessibilityProvidedResource resource with pronounce "provided".
     */
    public void setAccessibilityProvidedResource(int accessibilityProvidedResource) {
        // Does not call refreshAccessibility either.
        this.accessibilityProvidedResource = accessibilityProvidedResource;
    }
}
