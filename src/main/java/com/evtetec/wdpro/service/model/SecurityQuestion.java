/*
 * A serializable value object for a security question: its code, its display text and the minimum
 * answer length. Equality and hashing use only questionCode, so two instances that share a code
 * but differ in text or minimum length are equal. toString returns the question text.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Objects;

import java.io.Serializable;

/** A security question, identified by its question code. */
public class SecurityQuestion implements Serializable {
    private static final long serialVersionUID = 1L;

    private String questionCode;
    private String question;
    private int minAnswerLength;

    public String getQuestionCode() {
        return questionCode;
    }

    public String getQuestion() {
        return question;
    }

    public int getMinAnswerLength() {
        return minAnswerLength;
    }

    /**
     * Returns the question text and nothing else, so it is null when question is null.
     */
    @Override
    public String toString() {
        return question;
    }

    @Override
    public boolean equals(final Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj != null && getClass() == obj.getClass()) {
            SecurityQuestion that = (SecurityQuestion) obj;
            // Objects.equal treats two null codes as equal.
            equal = Objects.equal(questionCode, that.questionCode);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(questionCode);
    }

}
