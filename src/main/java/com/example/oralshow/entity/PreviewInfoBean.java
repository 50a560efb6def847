package com.example.oralshow.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Results of one dubbing session for the preview screen. Sentences are keyed by their 1-based
 * position in the lesson; initIndexList fixes which ones count (those with a score).
 */
public class PreviewInfoBean implements Serializable {
    private final HashMap<Integer, Integer> scores = new HashMap<>();
    private final HashMap<Integer, Integer> fluents = new HashMap<>();
    private final HashMap<Integer, String> urls = new HashMap<>();
    private ArrayList<VoaText> voaTexts = new ArrayList<>();
    private ArrayList<Integer> indexList = new ArrayList<>();

    public void setSentenceScore(int position, int score) { scores.put(position, score); }
    public void setSentenceFluent(int position, int fluent) { fluents.put(position, fluent); }
    public void setSentenceUrl(int position, String url) { urls.put(position, url); }

    public void setVoaTexts(List<VoaText> voaTexts) { this.voaTexts = new ArrayList<>(voaTexts); }

    /** Collects the evaluated positions that belong to the current sentence list, in order. */
    public void initIndexList() {
        indexList = new ArrayList<>();
        for (Integer position : scores.keySet()) {
            if (position >= 1 && position <= voaTexts.size()) indexList.add(position);
        }
        Collections.sort(indexList);
    }

    /** Words scored in the evaluated sentences. */
    public int getWordCount() {
        int count = 0;
        for (int position : indexList) {
            List<SendEvaluateResponse.WordsBean> words = voaTexts.get(position - 1).words;
            if (words != null) count += words.size();
        }
        return count;
    }

    /** Mean sentence score (0-100). */
    public int getAverageScore() { return average(scores); }

    /** Share of the lesson's sentences that were dubbed, in percent. */
    public int getCompleteness() {
        return voaTexts.isEmpty() ? 0 : indexList.size() * 100 / voaTexts.size();
    }

    /** Mean sentence fluency (0-100). */
    public int getFluence() { return average(fluents); }

    /** Seconds covered by the evaluated sentences, one decimal. */
    public String getRecordTime() {
        float seconds = 0;
        for (int position : indexList) {
            VoaText text = voaTexts.get(position - 1);
            seconds += Math.max(0, text.endTiming - text.timing);
        }
        return String.format(Locale.US, "%.1f", seconds);
    }

    private int average(HashMap<Integer, Integer> values) {
        int sum = 0, n = 0;
        for (int position : indexList) {
            Integer v = values.get(position);
            if (v != null) { sum += v; n++; }
        }
        return n == 0 ? 0 : sum / n;
    }
}
