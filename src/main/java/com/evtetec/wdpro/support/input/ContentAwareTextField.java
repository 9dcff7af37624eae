/*
 * Extends a floating-label text field so its accessibility content description can carry extra
 * phrases at three points. These are before the base beginning text, after the base text that
 * comes before the required marker, and after the base end text. Each point takes either a string
 * resource or a literal string, and a nonzero resource takes precedence. The end point also adds a
 * "provided" phrase once the field is valid and non-empty. The extra-phrase setters call
 * setContentDescriptionWithEditTextMessage right after storing their value, while the
 * provided-resource and condition setters do not.
 */
package com.evtetec.wdpro.support.input;

import android.content.Context;
import android.util.AttributeSet;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.di2.StringIds;

public class ContentAwareTextField extends FloatLabelTextField {
    
    /**
     * Additional conditions for accessibility texts, passed to
     * {@link ContentAwareTextField#setExtraAccessibilityConditions}.
     */
    public static interface AccessibilityConditions {
    }
    
    private String accessibilityExtraTextAtTheBeginning;
    /**
     * Zero means no resource; the matching text field, when non-null, is then used instead.
     */
    private int accessibilityExtraResourceAtTheBeginning = 0;
    private String accessibilityExtraTextBeforeRequired;
    private int accessibilityExtraResourceBeforeRequired = 0;
    private String accessibilityExtraTextAtTheEnd;
    private int accessibilityExtraResourceAtTheEnd = 0;
    /**
     * Read only when one of the extra resources is nonzero, because checkAccessibilityConditions
     * is reached only after that test passes.
     */
    private boolean evaluateAccessibilityConditions = false;
    /**
     * Default phrase added at the end when the field is valid and has text; it can be replaced
     * through setAccessibilityProvidedResource.
     */
    private int accessibilityProvidedResource = StringIds.accessibility_common_provided;

    public ContentAwareTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Evaluating extra conditions is not supported: with evaluation enabled this throws
     * a NullPointerException.
     * 
     * @return true when no extra conditions are evaluated.
     */
    private boolean checkAccessibilityConditions() {
        boolean result = true;
        if (evaluateAccessibilityConditions) {
            throw new NullPointerException();
        }
        return result;
    }

    
    /**
     * Adds the extra phrase before calling super, so it comes ahead of the base beginning text;
     * the other two hooks call super first and add their phrase after it.
     */
    @Override 
    protected void appendAccessibilityTextAtTheBeginning(ContentDescriptionBuilder builder) {
        if (accessibilityExtraResourceAtTheBeginning != 0 && checkAccessibilityConditions()) {
            builder.addResource(accessibilityExtraResourceAtTheBeginning);
        } else if (accessibilityExtraTextAtTheBeginning != null) {
            builder.addText(accessibilityExtraTextAtTheBeginning);
        }
        super.appendAccessibilityTextAtTheBeginning(builder);
    }

    @Override
    protected void appendAccessibilityTextAtTheEnd(ContentDescriptionBuilder builder) {
        super.appendAccessibilityTextAtTheEnd(builder);
        // Example: with the resource set to a nonzero id and the text also set, only the resource
        // is added; with the resource at 0 and the text null, nothing is added here.
        if (accessibilityExtraResourceAtTheEnd != 0 && checkAccessibilityConditions()) {
            builder.addResource(accessibilityExtraResourceAtTheEnd);
        } else if (accessibilityExtraTextAtTheEnd != null) {
            builder.addText(accessibilityExtraTextAtTheEnd);
        }
        // The provided phrase needs both isValid() and non-empty edit text, so an empty field that
        // passes validation gets no such phrase.
        if (this.isValid() && !editText.getText().toString().isEmpty()) {
            builder.addText(getContext().getString(accessibilityProvidedResource));
        }
    }

    @Override
    protected void appendAccessibilityTextBeforeRequired(ContentDescriptionBuilder builder) {
        super.appendAccessibilityTextBeforeRequired(builder);
        if (accessibilityExtraResourceBeforeRequired != 0 && checkAccessibilityConditions()) {
            builder.addResource(accessibilityExtraResourceBeforeRequired);
        } else if (accessibilityExtraTextBeforeRequired != null) {
            builder.addText(accessibilityExtraTextBeforeRequired);
        }
    }

    /**
     * Each extra-phrase setter stores its value and then calls
     * setContentDescriptionWithEditTextMessage; a resource of 0 falls back to the matching text.
     */
    public void setAccessibilityExtraResourceAtTheBeginning(int accessibilityExtraResourceAtTheBeginning) {
        this.accessibilityExtraResourceAtTheBeginning = accessibilityExtraResourceAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceAtTheEnd(int accessibilityExtraResourceAtTheEnd) {
        this.accessibilityExtraResourceAtTheEnd = accessibilityExtraResourceAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraResourceBeforeRequired(int accessibilityExtraResourceBeforeRequired) {
        this.accessibilityExtraResourceBeforeRequired = accessibilityExtraResourceBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheBeginning(String accessibilityExtraTextAtTheBeginning) {
        this.accessibilityExtraTextAtTheBeginning = accessibilityExtraTextAtTheBeginning;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextAtTheEnd(String accessibilityExtraTextAtTheEnd) {
        this.accessibilityExtraTextAtTheEnd = accessibilityExtraTextAtTheEnd;
        setContentDescriptionWithEditTextMessage();
    }

    public void setAccessibilityExtraTextBeforeRequired(String accessibilityExtraTextBeforeRequired) {
        this.accessibilityExtraTextBeforeRequired = accessibilityExtraTextBeforeRequired;
        setContentDescriptionWithEditTextMessage();
    }

    /**
     * Unlike the extra-phrase setters, this does not call
     * setContentDescriptionWithEditTextMessage, so the new phrase shows up only when the end text
     * is next built.
     */
    public void setAccessibilityProvidedResource(int accessibilityProvidedResource) {
        this.accessibilityProvidedResource = accessibilityProvidedResource;
    }

    // The given conditions are not kept.
    public void setExtraAccessibilityConditions(final AccessibilityConditions conditions) {
    }

    /**
     * Also leaves the description as it is; the flag is read the next time a hook with a nonzero
     * resource runs.
     */
    public void setEvaluateAccessibilityConditions(boolean evaluateExtraConditions) {
        evaluateAccessibilityConditions = evaluateExtraConditions;
    }

}
