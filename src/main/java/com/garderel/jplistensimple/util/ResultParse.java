/*
 * Colours the words of a sentence by their evaluation scores, either as spans on a
 * SpannableStringBuilder or as HTML font tags. The span path shares three static fields:
 * getSenResultEvaluate and getSenResultEvaluatePron reset the sentence, the cursor and the
 * builder, then feed each WordResponse in order to setWordEvaluate or setWordEvaluatePron. Those
 * search the sentence from the cursor, move it forward and call setRed or setGreen. Because that
 * state is static, one evaluation must finish before another starts, and the set* methods only act
 * on the sentence of the latest reset. The HTML path keeps no state and slices the given text by
 * word lengths.
 */
package com.garderel.jplistensimple.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.garderel.jplistensimple.entity.EvaluteRecordResponse.WordResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultParse {
    private static String TAG = ResultParse.class.getSimpleName();
    /**
     * Position in sen where the next word's search starts; each word moves it forward.
     */
    private static int parseIndex = 0;
    private static String sen;
    private static SpannableStringBuilder spannable;

    public static String getFixSentence(String origin){
        // The optional group always matches at the start, so find() always succeeds and group() never
        // throws. The matched length is then cut from the front: "男：你好" gives "你好", and plain text
        // comes back whole.
        Pattern p = Pattern.compile("^(?:男：|女：|男:|女:)?");
        Matcher m = p.matcher(origin);
        m.find();
        return origin.substring(m.group().length());
    }

    /**
     * Lowercases each word's content in place, so the caller's list is changed. Any exception
     * stops the loop, and the builder is returned with the spans set so far.
     */
    public static SpannableStringBuilder getSenResultEvaluate(List<WordResponse> list, String sentence) {
        try {
            sen = sentence;
            parseIndex = 0;
            spannable = new SpannableStringBuilder(sen);
            for (WordResponse word : list) {
                word.content = word.content.toLowerCase();
                setWordEvaluate(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

    /**
     * Same walk as getSenResultEvaluate, but it lowercases and matches the pron field against a
     * sentence of pronunciations.
     */
    public static SpannableStringBuilder getSenResultEvaluatePron(List<WordResponse> list, String sentence) {
        try {
            sen = sentence;
            parseIndex = 0;
            spannable = new SpannableStringBuilder(sen);
            for (WordResponse word : list) {
                word.pron = word.pron.toLowerCase();
                setWordEvaluatePron(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannable;
    }

    /**
     * An evaluateType of 0 slices the given text; any other value ignores text and joins the pron
     * fields.
     */
    public static String getVariantTextColorFromHtml(List<WordResponse> list, int evaluateType, String text){
        if(evaluateType == 0){
            return getSentenceVariant(list, text);
        } else {
            return getPronVariant(list);
        }
    }

    /**
     * Words are laid end to end over text with no separators: contents "ab" then "cd" over
     * "abcdef" take "ab" and "cd", and the leftover "ef" gets the low-score colour. If the lengths
     * add up to more than text has, substring throws.
     */
    private static String getSentenceVariant(List<WordResponse> list, String text){
        StringBuilder spannable = new StringBuilder();
        int curpos = 0;
        for (int i=0;i<list.size(); i++) {
            int len = list.get(i).content.length();
            // Below 2.5 is low, above 4.0 is high, and 2.5 to 4.0 inclusive stays neutral.
            if(list.get(i).score < 2.5){
                spannable.append(String.format("<font color=\"#FA5E00\">%s</font>", text.substring(curpos, curpos + len)));
            } else if(list.get(i).score > 4.0){
                spannable.append(String.format("<font color=\"#23D31A\">%s</font>", text.substring(curpos, curpos + len)));
            } else {
                spannable.append(String.format("<font color=\"#333333\">%s</font>", text.substring(curpos, curpos + len)));
            }
            curpos += len;
        }
        if(curpos < text.length()){
            spannable.append(String.format("<font color=\"#FA5E00\">%s</font>", text.substring(curpos)));
        }
        return spannable.toString();
    }

    private static String getPronVariant(List<WordResponse> list){
        StringBuilder spannable = new StringBuilder();
        for (int i=0;i<list.size(); i++) {
            if(list.get(i).score < 2.5){
                spannable.append(String.format("<font color=\"#FA5E00\">%s</font>", list.get(i).pron));
            } else if(list.get(i).score > 4.0){
                spannable.append(String.format("<font color=\"#23D31A\">%s</font>", list.get(i).pron));
            } else {
                spannable.append(String.format("<font color=\"#333333\">%s</font>", list.get(i).pron));
            }
            // "__" goes between entries only, so three words give two separators.
            if(i < list.size() - 1){
                spannable.append("__");
            }

        }
        return spannable.toString();
    }

    /**
     * Same search as setWordEvaluate, but with thresholds 3 and 4 and no punctuation trimming.
     */
    public static void setWord(WordResponse word) {
        String wordStr = word.content;
        Log.e(TAG, "Setting Word : " + wordStr);
        if (word.score < 3 || word.score > 4) {
            int i = 0;
            int j = parseIndex;
            Log.e(TAG, "pareseIndex is : " + parseIndex);
            int start = -1;
            while (j < sen.length()) {
                if (i >= wordStr.length())
                    break;
                Log.e(TAG, sen.charAt(j) + "___" + wordStr.charAt(i));
                if (start == -1) {
                    if (sen.charAt(j) == wordStr.charAt(i) || sen.charAt(j) + 32 == wordStr.charAt(i)) {
                        i++;
                        start = j;
                    }
                } else {
                    if (sen.charAt(j) == wordStr.charAt(i))
                        i++;
                    else {
                        return;
                    }
                }
                j++;
            }
            if (start != -1) {
                parseIndex = j;
                Log.e(TAG, "start : " + start + " end : " + parseIndex);
                if (word.score < 3) {
                    setRed(start, parseIndex);
                } else if (word.score > 4) {
                    setGreen(start, parseIndex);
                }
            }
        } else {
            parseIndex += wordStr.length() + 1;
        }
        while (parseIndex < sen.length() && !isAlphabeta(sen.charAt(parseIndex))) {
            parseIndex++;
        }
    }

    /**
     * SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end take the colour; start and end must
     * lie within the builder.
     */
    public static void setRed(int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void setGreen(int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(0xFF079500), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void setWordEvaluate(WordResponse word) {
        String wordStr = word.content;
        Log.e(TAG, "Setting Word : " + wordStr);
        // Only scores below 2.5 or above 4 are coloured; other words just advance the cursor.
        if (word.score < 2.5 || word.score > 4) {
            int i = 0;
            int j = parseIndex;
            Log.e(TAG, "pareseIndex is : " + parseIndex);
            int start = -1;
            while (j < sen.length()) {
                if (i >= wordStr.length())
                    break;
                Log.e(TAG, sen.charAt(j) + "___" + wordStr.charAt(i));
                if (start == -1) {
                    // Until a match starts, sentence characters that differ are skipped. The first
                    // character may also be an uppercase ASCII letter whose lowercase form equals
                    // the word's, which is why the caller lowercased the word.
                    if (sen.charAt(j) == wordStr.charAt(i) || sen.charAt(j) + 32 == wordStr.charAt(i)) {
                        i++;
                        start = j;
                    }
                } else {
                    if (sen.charAt(j) == wordStr.charAt(i))
                        i++;
                    else {
                        // After the first match every character must be equal; a mismatch gives up
                        // on this word with parseIndex unchanged and no span.
                        return;
                    }
                }
                j++;
            }
            if (start != -1) {
                // parseIndex keeps the untrimmed end j, so the next search starts after any
                // trailing punctuation even though the span below stops before it.
                parseIndex = j;
                String firstStr = wordStr.substring(0, 1);
                String endStr = wordStr.substring(wordStr.length() - 1);
                // leave leading/trailing punctuation uncoloured
                if (check(firstStr)) {
                    start++;
                }
                // For "world." found at 6 in "Hello world." with score 4.5, j is 12 and drops to
                // 11, so green covers "world".
                if (check(endStr)) {
                    j--;
                }
                Log.e(TAG, "start : " + start + " end : " + j + "分数" + word.score);
                if (word.score < 2.5) {
                    Log.e(TAG, "不变色 ");
                    setRed(start, j);
                } else if (word.score > 4) {
                    setGreen(start, j);
                }
            }
        } else {
            // A mid-range word is skipped by its length plus one separator: "hello" at 0 in "hello
            // world" moves the cursor to 6, the 'w'. This relies on the word starting exactly at
            // parseIndex.
            parseIndex += wordStr.length() + 1;
        }
        while (parseIndex < sen.length() && !isAlphabeta(sen.charAt(parseIndex))) {
            parseIndex++;
        }
    }

    /**
     * Mirrors setWordEvaluate over word.pron, with the same thresholds, matching and punctuation
     * trimming.
     */
    public static void setWordEvaluatePron(WordResponse word) {
        String pronStr = word.pron;
        Log.e(TAG, "Setting Word : " + pronStr);
        if (word.score < 2.5 || word.score > 4) {
            int i = 0;
            int j = parseIndex;
            Log.e(TAG, "pareseIndex is : " + parseIndex);
            int start = -1;
            while (j < sen.length()) {
                if (i >= pronStr.length())
                    break;
                Log.e(TAG, sen.charAt(j) + "___" + pronStr.charAt(i));
                if (start == -1) {
                    if (sen.charAt(j) == pronStr.charAt(i) || sen.charAt(j) + 32 == pronStr.charAt(i)) {
                        i++;
                        start = j;
                    }
                } else {
                    if (sen.charAt(j) == pronStr.charAt(i))
                        i++;
                    else {
                        return;
                    }
                }
                j++;
            }
            if (start != -1) {
                parseIndex = j;
                String firstStr = pronStr.substring(0, 1);
                String endStr = pronStr.substring(pronStr.length() - 1);
                // leave leading/trailing punctuation uncoloured
                if (check(firstStr)) {
                    start++;
                }
                if (check(endStr)) {
                    j--;
                }
                Log.e(TAG, "start : " + start + " end : " + j + "分数" + word.score);
                if (word.score < 2.5) {
                    Log.e(TAG, "不变色 ");
                    setRed(start, j);
                } else if (word.score > 4) {
                    setGreen(start, j);
                }
            }
        } else {
            // The skip relies on pronunciations in sen being separated by exactly one character.
            parseIndex += pronStr.length() + 1;
        }
        while (parseIndex < sen.length() && !isAlphabeta(sen.charAt(parseIndex))) {
            parseIndex++;
        }
    }

    public static boolean check(String str) {
        // \p{P} is the Unicode punctuation category, so full-width marks such as "。" count as well
        // as ASCII ones.
        String specealStr = "\\p{P}";
        String newStr = str.replaceAll(specealStr, ""); // 去除str中的标点符号
        if (str.length() != newStr.length()) { // 如果长度不一致，则说明含有标点符号
            return true;
        } else {// 如果长度一致，则说明没有标点符号
            return false;
        }
    }

    private static boolean isAlphabeta(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= 0)) {
            return true;
        }
        return false;
    }

}
