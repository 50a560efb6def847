/*
 * Holds one lesson sentence, filled from the JSON reply by its capitalised keys, together with the
 * dubbing and evaluation state the app adds to it. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, because a Parcel carries no field names. A new field
 * therefore has to go in at matching places in both. Booleans travel as ints, with 1 meaning true.
 */
package com.example.oralshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One sentence of a lesson (textExamApi.jsp) plus its dubbing state. Times are in seconds.
 * Parcelable for the preview intent, Serializable because PreviewInfoBean keeps the list.
 */
public class VoaText implements Parcelable, Serializable {
    @SerializedName("ParaId")
    public int paraId;
    @SerializedName("Timing")
    public float timing;
    @SerializedName("EndTiming")
    public float endTiming;
    @SerializedName("Sentence")
    public String sentence;
    @SerializedName("sentence_cn")
    public String sentenceCn;
    /** Per-word scores of the last evaluation. */
    public List<SendEvaluateResponse.WordsBean> words;
    public boolean isEvaluate;
    /** The result was restored from the local table, not just received. */
    public boolean isDataBase;
    /** Dubbing bar state: recorded part and played part. */
    public int progress;
    public int progress2;
    private int voaId;
    private boolean iscore;
    private boolean isshowbq;
    private int score;

    public VoaText() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. One missed or swapped read
     * shifts every later value.
     */
    protected VoaText(Parcel in) {
        paraId = in.readInt();
        timing = in.readFloat();
        endTiming = in.readFloat();
        sentence = in.readString();
        sentenceCn = in.readString();
        // The WordsBean class loader is needed to rebuild the list items. When null was written,
        // readArrayList returns null, so words comes back null rather than empty.
        words = in.readArrayList(SendEvaluateResponse.WordsBean.class.getClassLoader());
        // Any int other than 1 reads back as false.
        isEvaluate = in.readInt() == 1;
        isDataBase = in.readInt() == 1;
        progress = in.readInt();
        progress2 = in.readInt();
        voaId = in.readInt();
        iscore = in.readInt() == 1;
        isshowbq = in.readInt() == 1;
        score = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paraId);
        dest.writeFloat(timing);
        dest.writeFloat(endTiming);
        dest.writeString(sentence);
        dest.writeString(sentenceCn);
        // A null list is written as null, so the constructor's readArrayList also gives null.
        dest.writeList(words == null ? null : new ArrayList<>(words));
        dest.writeInt(isEvaluate ? 1 : 0);
        dest.writeInt(isDataBase ? 1 : 0);
        dest.writeInt(progress);
        dest.writeInt(progress2);
        dest.writeInt(voaId);
        dest.writeInt(iscore ? 1 : 0);
        dest.writeInt(isshowbq ? 1 : 0);
        dest.writeInt(score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds a VoaText from a Parcel. newArray
     * serves typed arrays of the class.
     */
    public static final Creator<VoaText> CREATOR = new Creator<VoaText>() {
        @Override
        public VoaText createFromParcel(Parcel in) {
            return new VoaText(in);
        }

        @Override
        public VoaText[] newArray(int size) {
            return new VoaText[size];
        }
    };

    public int getVoaId() { return voaId; }
    public void setVoaId(int voaId) { this.voaId = voaId; }
    /** Whether the score is shown. */
    public boolean isIscore() { return iscore; }
    public void setIscore(boolean iscore) { this.iscore = iscore; }
    /** Whether the per-word colouring is shown. */
    public boolean isIsshowbq() { return isshowbq; }
    public void setIsshowbq(boolean isshowbq) { this.isshowbq = isshowbq; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
}
