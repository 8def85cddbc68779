package com.obmenix.base.api.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A question of an issue's report form and the reporter's answer, as the issue details give them.
 */
public class Question implements Parcelable {

    private String question;
    private String answer;

    public Question() {
    }

    /**
     * Reads in the same order writeToParcel writes, question then answer; the two must change
     * together.
     */
    protected Question(Parcel in) {
        question = in.readString();
        answer = in.readString();
    }

    /**
     * The getters never return null: a missing value reads as "".
     */
    public String getQuestion() {
        return question != null ? question : "";
    }

    public String getAnswer() {
        return answer != null ? answer : "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Question that = (Question) o;
        // equals and hashCode compare the raw fields, so a null answer and an empty one differ,
        // though both getters return "".
        return Objects.equals(question, that.question) && Objects.equals(answer, that.answer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(question, answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
