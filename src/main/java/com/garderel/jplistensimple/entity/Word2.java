/*
 * Word subclass that adds wordSound and hides five inherited fields (pron, word_ch, speech,
 * sentence_ch and speech_detail) behind its own private fields. It overrides their accessors to
 * use those fields. Through any Word or Word2 reference, these values live only in the subclass
 * fields; the same-named fields in Word keep their empty defaults.
 */
package com.garderel.jplistensimple.entity;

import java.io.Serializable;

public class Word2 extends Word implements Serializable {

    private String pron;
    private String word_ch;
    private String speech;
    private String sentence_ch;
    private String speech_detail;
    /**
     * No default is set, so wordSound is the only String here that starts null.
     */
    private String wordSound;

    public String getWordSound() {
        return wordSound;
    }

    public void setWordSound(String wordSound) {
        this.wordSound = wordSound;
    }

    @Override
    public String getSentence_ch() {
        return sentence_ch;
    }

    @Override
    public void setSentence_ch(String sentence_ch) {
        this.sentence_ch = sentence_ch;
    }

    @Override
    public String getSpeech_detail() {
        return speech_detail;
    }

    @Override
    public void setSpeech_detail(String speech_detail) {
        this.speech_detail = speech_detail;
    }

    /**
     * Word() runs first and empties its own fields; this body then empties the shadowing ones.
     */
    public Word2() {
        pron = "";
        word_ch = "";
        speech = "";
        sentence_ch = "";
        speech_detail = "";
    }

    /**
     * Because this overrides Word.getPron, a Word-typed reference to a Word2 also reads the
     * subclass field.
     */
    @Override
    public String getPron() {
        return pron;
    }

    @Override
    public void setPron(String pron) {
        this.pron = pron;
    }

    @Override
    public void setWord_ch(String word_ch) {
        this.word_ch = word_ch;
    }

    @Override
    public void setSpeech(String speech) {
        this.speech = speech;
    }


    @Override
    public String getWord_ch() {
        return word_ch;
    }

    @Override
    public String getSpeech() {
        return speech;
    }
}
