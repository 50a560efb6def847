/*
 * Models a nested structure in which a DetailInfoBean holds an item count and a list of
 * ItemListBean, and each ItemListBean holds lists of answer, explanation, text and title rows plus
 * a sound string. Five nested static classes carry ORMLite @DatabaseTable and @DatabaseField
 * annotations, so each can be written to and read from its own table: DaySentence, AnswerBean,
 * ExplainBean, TextListBean and TitleInfoBean. ExplainBean also uses Gson's @SerializedName, so at
 * least that class is read from JSON, with keys matched to field names unless an annotation says
 * otherwise. The COLUMN_ constants hold column names as strings, for use in annotations and
 * queries. Apart from accessors, the only logic is AnswerBean ordering rows by quesIndex.
 */
package com.garderel.jplistensimple.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

public class DetailInfoBean {
    /**
     * Column names for the Answer table, and AnswerBean's annotations reference every one of them.
     * They must stay static final with literal values, because Java accepts only constant
     * expressions as annotation arguments. Changing a value renames the column ORMLite uses, while
     * tables already created keep the old name. Queries can pass these constants to ORMLite's
     * where() instead of repeating the literal.
     */
    public static final String COLUMN_ANSWER_answer = "answer";
    public static final String COLUMN_ANSWER_answerNum = "answerNum";
    public static final String COLUMN_ANSWER_answerText = "answerText";
    public static final String COLUMN_ANSWER_isSingle = "isSingle";
    public static final String COLUMN_ANSWER_partType = "partType";
    public static final String COLUMN_ANSWER_quesImage = "quesImage";
    public static final String COLUMN_ANSWER_quesIndex = "quesIndex";
    public static final String COLUMN_ANSWER_quesText = "quesText";
    public static final String COLUMN_ANSWER_sound = "sound";
    public static final String COLUMN_ANSWER_testType = "testType";
    public static final String COLUMN_ANSWER_titleNum = "titleNum";
    public static final String COLUMN_ANSWER_userAnswer = "userAnswer";
    /**
     * Explain column names. ExplainBean writes the same values as literals in its own annotations
     * rather than referencing these, so editing a value here does not change that table's columns.
     */
    public static final String COLUMN_EXPLAIN_explains = "explains";
    public static final String COLUMN_EXPLAIN_testType = "testType";
    public static final String COLUMN_EXPLAIN_titleNum = "titleNum";
    /**
     * Text column names, used by the first nine TextListBean fields. Note that
     * COLUMN_TEXT_sentencecn holds "sentenceCn" with a capital C. The IsRecord, StyleSentence,
     * Score, RecordPathLocal and RecordPathRemote columns have no constant and appear only as
     * literals.
     */
    public static final String COLUMN_TEXT_partType = "partType";
    public static final String COLUMN_TEXT_senIndex = "senIndex";
    public static final String COLUMN_TEXT_sentence = "sentence";
    public static final String COLUMN_TEXT_sentencecn = "sentenceCn";
    public static final String COLUMN_TEXT_sound = "sound";
    public static final String COLUMN_TEXT_testType = "testType";
    public static final String COLUMN_TEXT_timing = "timing";
    public static final String COLUMN_TEXT_titleName = "titleName";
    public static final String COLUMN_TEXT_titleNum = "titleNum";
    /**
     * TitleInfo column names. Every annotated TitleInfoBean field uses one of them, and
     * progressEvalute, the one field without an annotation, has none.
     */
    public static final String COLUMN_TITLEINFO_cnExplain = "cnExplain";
    public static final String COLUMN_TITLEINFO_cnText = "cnText";
    public static final String COLUMN_TITLEINFO_favorite = "favorite";
    public static final String COLUMN_TITLEINFO_handle = "handle";
    public static final String COLUMN_TITLEINFO_jpExplain = "jpExplain";
    public static final String COLUMN_TITLEINFO_jptext = "jptext";
    public static final String COLUMN_TITLEINFO_packName = "packName";
    public static final String COLUMN_TITLEINFO_partType = "partType";
    public static final String COLUMN_TITLEINFO_progressListen = "progressListen";
    public static final String COLUMN_TITLEINFO_quesNum = "quesNum";
    public static final String COLUMN_TITLEINFO_rightNum = "rightNum";
    public static final String COLUMN_TITLEINFO_soundTime = "soundTime";
    public static final String COLUMN_TITLEINFO_studyTime = "studyTime";
    public static final String COLUMN_TITLEINFO_testType = "testType";
    public static final String COLUMN_TITLEINFO_titleName = "titleName";
    public static final String COLUMN_TITLEINFO_titleNum = "titleNum";
    public static final String COLUMN_TITLEINFO_vip = "vip";

    /**
     * Set independently of itemList; setItemList does not update it, so it can differ from
     * itemList.size().
     */
    private int itemNum;

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getItemList.
     */
    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Has no initializer, so it stays null until set, including when a JSON source lacks the key;
     * callers iterating it must handle null.
     */
    private List<ItemListBean> itemList;

    public static class ItemListBean {
        private List<AnswerBean> answer;
        private List<ExplainBean> explain;
        private List<TextListBean> textList;
        private List<TitleInfoBean> titleInfo;
        /**
         * A single String on the item, separate from the per-row sound columns of AnswerBean and
         * TextListBean.
         */
        private String sound;

        public String getSound() {
            return sound;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }

        public List<TitleInfoBean> getTitleInfo() {
            return titleInfo;
        }

        public void setTitleInfo(List<TitleInfoBean> titleInfo) {
            this.titleInfo = titleInfo;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public List<ExplainBean> getExplain() {
            return explain;
        }

        public void setExplain(List<ExplainBean> explain) {
            this.explain = explain;
        }

        public List<TextListBean> getTextList() {
            return textList;
        }

        public void setTextList(List<TextListBean> textList) {
            this.textList = textList;
        }

        /**
         * Maps the DaySentence table with eleven String columns and no id field, so ORMLite's
         * id-based calls such as queryForId, update or deleteById cannot be used on it, and rows
         * must be found by querying columns. Numeric-looking values such as word_count and
         * total_score are stored as text. This differs from EvaluteRecordResponse.EvaluteDetail,
         * where word_count is an int and words is a list rather than one String, so copying such a
         * response in needs conversion.
         */
        @DatabaseTable(tableName = "DaySentence")
        public static class DaySentence {
            @DatabaseField(columnName = "DStime")
            private String DStime;
            @DatabaseField(columnName = "DStype")
            private String DStype;
            @DatabaseField(columnName = "URL")
            private String URL;
            @DatabaseField(columnName = "dataFour")
            private String dataFour;
            @DatabaseField(columnName = "dataOne")
            private String dataOne;
            @DatabaseField(columnName = "dataThree")
            private String dataThree;
            @DatabaseField(columnName = "dataTwo")
            private String dataTwo;
            @DatabaseField(columnName = "word_count")
            private String word_count;
            @DatabaseField(columnName = "sentence")
            private String sentence;
            @DatabaseField(columnName = "total_score")
            private String total_score;
            @DatabaseField(columnName = "words")
            private String words;

            public String getDStime() {
                return DStime;
            }

            public void setDStime(String DStime) {
                this.DStime = DStime;
            }

            public String getDStype() {
                return DStype;
            }

            public void setDStype(String DStype) {
                this.DStype = DStype;
            }

            public String getSentence() {
                return sentence;
            }

            public void setSentence(String sentence) {
                this.sentence = sentence;
            }

            public String getTotal_score() {
                return total_score;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public String getWord_count() {
                return word_count;
            }

            public void setWord_count(String word_count) {
                this.word_count = word_count;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }

            public String getWords() {
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }

            public String getDataOne() {
                return dataOne;
            }

            public void setDataOne(String dataOne) {
                this.dataOne = dataOne;
            }

            public String getDataTwo() {
                return dataTwo;
            }

            public void setDataTwo(String dataTwo) {
                this.dataTwo = dataTwo;
            }

            public String getDataThree() {
                return dataThree;
            }

            public void setDataThree(String dataThree) {
                this.dataThree = dataThree;
            }

            public String getDataFour() {
                return dataFour;
            }

            public void setDataFour(String dataFour) {
                this.dataFour = dataFour;
            }
        }

        /**
         * Maps one Answer row. It is the only table class here with a primary key, so only its
         * rows can be fetched, updated or deleted by key through ORMLite. Collections.sort on a
         * list of these uses compareTo and orders rows by quesIndex.
         */
        @DatabaseTable(tableName = "Answer")
        public static class AnswerBean implements Comparable<AnswerBean> {
            /**
             * Declared with id = true rather than generatedId, so ORMLite stores the string as
             * given and does not create one. Each row needs a distinct id before create, or the
             * insert fails on the duplicate key.
             */
            @DatabaseField(id = true)
            private String id;
            @DatabaseField(columnName = COLUMN_ANSWER_answerNum)
            private int answerNum;
            @DatabaseField(columnName = COLUMN_ANSWER_answerText)
            private String answerText;
            @DatabaseField(columnName = COLUMN_ANSWER_partType)
            private int partType;
            @DatabaseField(columnName = COLUMN_ANSWER_quesImage)
            private String quesImage;
            @DatabaseField(columnName = COLUMN_ANSWER_quesIndex)
            private int quesIndex;
            @DatabaseField(columnName = COLUMN_ANSWER_quesText)
            private String quesText;
            @DatabaseField(columnName = COLUMN_ANSWER_sound)
            private String sound;
            @DatabaseField(columnName = COLUMN_ANSWER_testType)
            private int testType;
            @DatabaseField(columnName = COLUMN_ANSWER_titleNum)
            private int titleNum;
            @DatabaseField(columnName = COLUMN_ANSWER_userAnswer)
            private String userAnswer;
            @DatabaseField(columnName = COLUMN_ANSWER_answer)
            private String answer;
            /**
             * A String column, not a boolean, so tests on isSingle compare text values.
             */
            @DatabaseField(columnName = COLUMN_ANSWER_isSingle)
            private String isSingle;


            /**
             * ORMLite builds each row object from query results through a no-argument constructor.
             * Declaring it explicitly keeps it available if other constructors are added later.
             */
            public AnswerBean() {

            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getAnswerNum() {
                return answerNum;
            }

            public void setAnswerNum(int answerNum) {
                this.answerNum = answerNum;
            }

            public String getAnswerText() {
                return answerText;
            }

            public void setAnswerText(String answerText) {
                this.answerText = answerText;
            }

            public String getIsSingle() {
                return isSingle;
            }

            public void setIsSingle(String isSingle) {
                this.isSingle = isSingle;
            }

            public int getPartType() {
                return partType;
            }

            public void setPartType(int partType) {
                this.partType = partType;
            }

            public String getQuesImage() {
                return quesImage;
            }

            public void setQuesImage(String quesImage) {
                this.quesImage = quesImage;
            }

            public int getQuesIndex() {
                return quesIndex;
            }

            public void setQuesIndex(int quesIndex) {
                this.quesIndex = quesIndex;
            }

            public String getQuesText() {
                return quesText;
            }

            public void setQuesText(String quesText) {
                this.quesText = quesText;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public int getTestType() {
                return testType;
            }

            public void setTestType(int testType) {
                this.testType = testType;
            }

            public int getTitleNum() {
                return titleNum;
            }

            public void setTitleNum(int titleNum) {
                this.titleNum = titleNum;
            }

            public String getUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Orders questions by ascending quesIndex, e.g. 2 against 5 gives -1 and 5 against 2
             * gives 1. Equal indexes give 0, e.g. 3 against 3.
             */
            @Override
            public int compareTo(AnswerBean o) {

                // Comparing values instead of subtracting them keeps the sign right for any pair
                // of ints. For example, Integer.MAX_VALUE minus -1 would overflow to a negative
                // number.
                if (this.quesIndex > o.quesIndex) {
                    return 1;
                } else if (this.quesIndex < o.quesIndex) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }

        @DatabaseTable(tableName = "Explain")
        public static class ExplainBean {
            @DatabaseField(columnName = "explains")
            private String explains;
            /**
             * Gson fills titleNum from a JSON key number or titleNum, so "number": 4 and
             * "titleNum": 4 both set it to 4. Gson writes it back under number, and the database
             * column stays titleNum.
             */
            @SerializedName(value = "number", alternate = "titleNum")
            @DatabaseField(columnName = "titleNum")
            private int titleNum;
            private String testTime;
            @DatabaseField(columnName = "testType")
            private int testType;

            public String getExplains() {
                return explains;
            }

            public void setExplains(String explains) {
                this.explains = explains;
            }

            public int getTitleNum() {
                return titleNum;
            }

            public void setTitleNum(int titleNum) {
                this.titleNum = titleNum;
            }

            public String getTestTime() {
                return testTime;
            }

            public void setTestTime(String testTime) {
                this.testTime = testTime;
            }

            public int getTestType() {
                return testType;
            }

            public void setTestType(int testType) {
                this.testType = testType;
            }
        }

        /**
         * Maps the Text table, with no id field. partType and testType are Strings here, while
         * AnswerBean and TitleInfoBean store them as ints, so values compared across these tables
         * need conversion.
         */
        @DatabaseTable(tableName = "Text")
        public static class TextListBean {
            @DatabaseField(columnName = COLUMN_TEXT_partType)
            private String partType;
            @DatabaseField(columnName = COLUMN_TEXT_senIndex)
            private int senIndex;
            @DatabaseField(columnName = COLUMN_TEXT_sentence)
            private String sentence;
            @DatabaseField(columnName = COLUMN_TEXT_sentencecn)
            private String sentenceCn;
            @DatabaseField(columnName = COLUMN_TEXT_sound)
            private String sound;
            @DatabaseField(columnName = COLUMN_TEXT_testType)
            private String testType;
            @DatabaseField(columnName = COLUMN_TEXT_timing)
            private double timing;          //时间轴
            @DatabaseField(columnName = COLUMN_TEXT_titleName)
            private String titleName;
            @DatabaseField(columnName = COLUMN_TEXT_titleNum)
            private int titleNum;
            /**
             * These five columns have no COLUMN_ constant, so queries must use the literal names
             * as written here: IsRecord is an int, Score is a double and the rest are Strings.
             */
            @DatabaseField(columnName = "IsRecord")
            private int IsRecord;
            @DatabaseField(columnName = "StyleSentence")
            private String StyleSentence;
            @DatabaseField(columnName = "Score")
            private double Score;
            @DatabaseField(columnName = "RecordPathLocal")
            private String RecordPathLocal;
            @DatabaseField(columnName = "RecordPathRemote")
            private String RecordPathRemote;
            private boolean isPunlish = false;
            private String punlishId;

            public String getPartType() {
                return partType;
            }

            public void setPartType(String partType) {
                this.partType = partType;
            }

            public int getSenIndex() {
                return senIndex;
            }

            public void setSenIndex(int senIndex) {
                this.senIndex = senIndex;
            }

            public String getSentence() {
                return sentence;
            }

            public void setSentence(String sentence) {
                this.sentence = sentence;
            }

            public String getSentenceCn() {
                return sentenceCn;
            }

            public void setSentenceCn(String sentenceCn) {
                this.sentenceCn = sentenceCn;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public String getTestType() {
                return testType;
            }

            public void setTestType(String testType) {
                this.testType = testType;
            }

            public double getTiming() {
                return timing;
            }

            public void setTiming(double timing) {
                this.timing = timing;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public int getTitleNum() {
                return titleNum;
            }

            public void setTitleNum(int titleNum) {
                this.titleNum = titleNum;
            }

            public int getIsRecord() {
                return IsRecord;
            }

            /**
             * These setters assign the capitalized fields without this., which works because the
             * lower-case parameter names, such as isRecord against IsRecord, do not shadow the
             * fields.
             */
            public void setIsRecord(int isRecord) {
                IsRecord = isRecord;
            }

            public String getStyleSentence() {
                return StyleSentence;
            }

            public void setStyleSentence(String styleSentence) {
                StyleSentence = styleSentence;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double score) {
                Score = score;
            }

            public String getRecordPathLocal() {
                return RecordPathLocal;
            }

            public void setRecordPathLocal(String recordPathLocal) {
                RecordPathLocal = recordPathLocal;
            }

            public String getRecordPathRemote() {
                return RecordPathRemote;
            }

            public void setRecordPathRemote(String recordPathRemote) {
                RecordPathRemote = recordPathRemote;
            }

            /**
             * Gson and ORMLite, by default, read and write fields directly rather than going
             * through accessors, so these method names do not affect stored columns or JSON keys.
             */
            public boolean isPunlish() {
                return isPunlish;
            }

            public void setPunlish(boolean punlish) {
                isPunlish = punlish;
            }

            public String getPunlishId() {
                return punlishId;
            }

            public void setPunlishId(String punlishId) {
                this.punlishId = punlishId;
            }
        }

        /**
         * Maps the TitleInfo table, with no id field. It implements Serializable, and every field
         * is a primitive or a String, so Java serialization can write a whole instance without
         * further work.
         */
        @DatabaseTable(tableName = "TitleInfo")
        public static class TitleInfoBean implements Serializable {
            @DatabaseField(columnName = COLUMN_TITLEINFO_cnExplain)
            private boolean cnExplain;
            @DatabaseField(columnName = COLUMN_TITLEINFO_cnText)
            private boolean cnText;
            @DatabaseField(columnName = COLUMN_TITLEINFO_favorite)
            private boolean favorite;
            @DatabaseField(columnName = COLUMN_TITLEINFO_handle)
            private int handle;
            @DatabaseField(columnName = COLUMN_TITLEINFO_jpExplain)
            private boolean jpExplain;
            @DatabaseField(columnName = COLUMN_TITLEINFO_jptext)
            private boolean jptext;
            @DatabaseField(columnName = COLUMN_TITLEINFO_packName)
            private String packName;
            @DatabaseField(columnName = COLUMN_TITLEINFO_partType)
            private int partType;
            @DatabaseField(columnName = COLUMN_TITLEINFO_quesNum)
            private int quesNum;
            /**
             * The setters accept any int, so nothing here keeps rightNum between 0 and quesNum.
             */
            @DatabaseField(columnName = COLUMN_TITLEINFO_rightNum)
            private int rightNum;
            @DatabaseField(columnName = COLUMN_TITLEINFO_soundTime)
            private int soundTime;
            @DatabaseField(columnName = COLUMN_TITLEINFO_studyTime)
            private int studyTime;
            @DatabaseField(columnName = COLUMN_TITLEINFO_testType)
            private int testType;
            @DatabaseField(columnName = COLUMN_TITLEINFO_titleName)
            private String titleName;
            @DatabaseField(columnName = COLUMN_TITLEINFO_titleNum)
            private int titleNum;
            @DatabaseField(columnName = COLUMN_TITLEINFO_vip)
            private boolean vip;
            private String progressEvalute;
            @DatabaseField(columnName = COLUMN_TITLEINFO_progressListen)
            private int progressListen;

            public boolean isCnExplain() {
                return cnExplain;
            }

            public void setCnExplain(boolean cnExplain) {
                this.cnExplain = cnExplain;
            }

            public boolean isCnText() {
                return cnText;
            }

            public void setCnText(boolean cnText) {
                this.cnText = cnText;
            }

            public boolean isFavorite() {
                return favorite;
            }

            public void setFavorite(boolean favorite) {
                this.favorite = favorite;
            }

            public int getHandle() {
                return handle;
            }

            public void setHandle(int handle) {
                this.handle = handle;
            }

            public boolean isJpExplain() {
                return jpExplain;
            }

            public void setJpExplain(boolean jpExplain) {
                this.jpExplain = jpExplain;
            }

            public boolean isJptext() {
                return jptext;
            }

            public void setJptext(boolean jptext) {
                this.jptext = jptext;
            }

            public String getPackName() {
                return packName;
            }

            public void setPackName(String packName) {
                this.packName = packName;
            }

            public int getPartType() {
                return partType;
            }

            public void setPartType(int partType) {
                this.partType = partType;
            }

            public int getQuesNum() {
                return quesNum;
            }

            public void setQuesNum(int quesNum) {
                this.quesNum = quesNum;
            }

            public int getRightNum() {
                return rightNum;
            }

            public void setRightNum(int rightNum) {
                this.rightNum = rightNum;
            }

            public int getSoundTime() {
                return soundTime;
            }

            public void setSoundTime(int soundTime) {
                this.soundTime = soundTime;
            }

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public int getTestType() {
                return testType;
            }

            public void setTestType(int testType) {
                this.testType = testType;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public int getTitleNum() {
                return titleNum;
            }

            public void setTitleNum(int titleNum) {
                this.titleNum = titleNum;
            }

            public boolean isVip() {
                return vip;
            }

            public void setVip(boolean vip) {
                this.vip = vip;
            }

            public String getProgressEvalute() {
                return progressEvalute;
            }

            public void setProgressEvalute(String progressEvalute) {
                this.progressEvalute = progressEvalute;
            }

            public int getProgressListen() {
                return progressListen;
            }

            public void setProgressListen(int progressListen) {
                this.progressListen = progressListen;
            }
        }
    }
}
