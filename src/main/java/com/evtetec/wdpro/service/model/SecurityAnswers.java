package com.evtetec.wdpro.service.model;

import java.io.Serializable;

/**
 * A guest's answers to their two security questions, as the profile service takes them.
 */
public class SecurityAnswers implements Serializable {

    private static final long serialVersionUID = 1L;

    private final SecurityAnswer answerOne;
    private final SecurityAnswer answerTwo;

    public SecurityAnswers(SecurityAnswer answerOne, SecurityAnswer answerTwo) {
        this.answerOne = answerOne;
        this.answerTwo = answerTwo;
    }

    /**
     * One question, by its code, with the text the guest typed.
     */
    public static class SecurityAnswer implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String questionCode;
        private final String answer;

        public SecurityAnswer(SecurityQuestion question, CharSequence answer) {
            this.questionCode = question.getQuestionCode();
            this.answer = answer.toString();
        }
    }
}
