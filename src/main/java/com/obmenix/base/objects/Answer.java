package com.obmenix.base.objects;

import androidx.annotation.NonNull;

/**
 * One possible answer of a select / multi-select {@link Question}.
 */
public class Answer {

    /**
     * Fields start as "", so a getter returns null only if a setter was handed null.
     */
    private String answer = "";
    private String displayText = "";
    /**
     * Question.getAnswerList fills this with the question's key, not the choice's.
     */
    private String primaryKey = "";

    public Answer() {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    /** What a spinner shows. */
    @NonNull
    @Override
    public String toString() {
        return displayText;
    }
}
