/*
 * Mutable holder for one grammar row, with a getter and setter for each field plus a list of
 * ShiyiBean explanations. The list starts empty and grows through addList. As the bean is
 * Serializable, a whole point with its explanations can be written by Java serialization.
 */
package com.garderel.jplistensimple.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One grammar point row (getJpGrammar.jsp, grammarTable): the point and its example sentence for
 * one idindex. list gathers the explanation rows when a point is shown as a whole.
 */
public class GrammarBean implements Serializable {
    private int id;
    private String source;
    private int sourceid;
    private int grammarid;
    private int idindex;
    private String grammar;
    private String grammar_cn;
    private String sentence;
    private String sentence_cn;
    private int level;
    private int isCollection;
    /**
     * Starts empty so getList and addList work on a fresh bean; Java serialization writes it with
     * the bean, so each ShiyiBean must be Serializable too.
     */
    private List<ShiyiBean> list = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public int getGrammarid() {
        return grammarid;
    }

    public void setGrammarid(int grammarid) {
        this.grammarid = grammarid;
    }

    public int getIdindex() {
        return idindex;
    }

    public void setIdindex(int idindex) {
        this.idindex = idindex;
    }

    public String getGrammar() {
        return grammar;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public String getGrammar_cn() {
        return grammar_cn;
    }

    public void setGrammar_cn(String grammar_cn) {
        this.grammar_cn = grammar_cn;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_cn() {
        return sentence_cn;
    }

    public void setSentence_cn(String sentence_cn) {
        this.sentence_cn = sentence_cn;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in the bean.
     */
    public List<ShiyiBean> getList() {
        return list;
    }

    /**
     * Re-creates the list if it was set to null after construction, as a deserializer can do;
     * getList has no such check and returns null in that case.
     */
    public void addList(ShiyiBean shiyiBean) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(shiyiBean);
    }
}
