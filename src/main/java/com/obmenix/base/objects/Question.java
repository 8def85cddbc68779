package com.obmenix.base.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A question of a request type's report form.
 */
public class Question implements Parcelable {

    @SerializedName("primary_key")
    private String primaryKey;
    @SerializedName("question")
    private String questionText;
    @SerializedName("question_type")
    private String questionType;
    @SerializedName("response_required")
    private boolean required;
    @SerializedName("answer_kept_private")
    private boolean keptPrivate;
    @SerializedName("max_length")
    private Integer maxLength;
    @SerializedName("select_values")
    private List<SelectValue> selectValues;

    public Question() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side alone shifts every later
     * field.
     */
    protected Question(Parcel in) {
        primaryKey = in.readString();
        questionText = in.readString();
        questionType = in.readString();
        required = in.readByte() != 0;
        keptPrivate = in.readByte() != 0;
        // maxLength may be null, so it goes through writeValue/readValue, which record null.
        // writeInt/readInt could not hold it.
        maxLength = (Integer) in.readValue(Integer.class.getClassLoader());
        // A null list was written as an empty one, so after a round trip selectValues is empty,
        // never null.
        selectValues = new ArrayList<>();
        in.readTypedList(selectValues, SelectValue.CREATOR);
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isKeptPrivate() {
        return keptPrivate;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public List<SelectValue> getSelectValues() {
        // For a null list this returns a new empty list each call, so adding to it does not change
        // the question.
        return selectValues != null ? selectValues : new ArrayList<>();
    }

    /** The select values as answers to this question. */
    public List<Answer> getAnswerList() {
        List<Answer> answers = new ArrayList<>();
        for (SelectValue value : getSelectValues()) {
            Answer answer = new Answer();
            answer.setAnswer(value.getKey());
            answer.setDisplayText(value.getName());
            // Each answer carries the question's key, so a chosen answer can be tied back to its
            // question.
            answer.setPrimaryKey(primaryKey);
            answers.add(answer);
        }
        return answers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Question question = (Question) o;
        // Compares the raw selectValues, so a question with a null list is not equal to one with
        // an empty list, although both parcel the same.
        return required == question.required && keptPrivate == question.keptPrivate
                && Objects.equals(primaryKey, question.primaryKey)
                && Objects.equals(questionText, question.questionText)
                && Objects.equals(questionType, question.questionType)
                && Objects.equals(maxLength, question.maxLength)
                && Objects.equals(selectValues, question.selectValues);
    }

    @Override
    public int hashCode() {
        return Objects.hash(primaryKey, questionText, questionType, required, keptPrivate, maxLength, selectValues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(primaryKey);
        dest.writeString(questionText);
        dest.writeString(questionType);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (keptPrivate ? 1 : 0));
        dest.writeValue(maxLength);
        dest.writeTypedList(getSelectValues());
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

    /** One choice of a select question: the key sent to the server and the name shown. */
    public static class SelectValue implements Parcelable {
        /**
         * With no setters, key and name are set only by the parcel constructor or by reflective
         * deserialization.
         */
        private String key;
        private String name;

        public SelectValue() {
        }

        /**
         * Same order as writeToParcel: key, then name.
         */
        protected SelectValue(Parcel in) {
            key = in.readString();
            name = in.readString();
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SelectValue that = (SelectValue) o;
            return Objects.equals(key, that.key) && Objects.equals(name, that.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);
        }

        public static final Creator<SelectValue> CREATOR = new Creator<SelectValue>() {
            @Override
            public SelectValue createFromParcel(Parcel in) {
                return new SelectValue(in);
            }

            @Override
            public SelectValue[] newArray(int size) {
                return new SelectValue[size];
            }
        };
    }
}
