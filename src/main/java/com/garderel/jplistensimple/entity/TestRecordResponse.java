/*
 * Models the reply to a test-record query: a result, a message and a list of DataBean rows, each
 * one stored answer with its times, answers, app and lesson. All values are Strings, while
 * TestRequest holds TestNumber and LessonId as ints, so moving data between the two needs parsing.
 * Accessors store and return references unchanged, so an unset list is null.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

public class TestRecordResponse {

    /**
     * result : 1
     * message : 查询成功
     * data : [{"TestNumber":"1","UpdateTime":"2018-11-14 15:38:42","RightAnswer":"na","AppId":"227","TestWords":"3 6 1 3","TestTime":"2018-11-14 15:38:25","UserAnswer":"na"}]
     */

    private String result;
    /**
     * result is a String such as "1" in the sample, so a numeric check needs parsing or string
     * equality.
     */
    private String message;
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so callers that sort or filter it change the bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record row. TestWords in the sample holds several space-separated values in one String,
     * so callers split it themselves.
     */
    public static class DataBean {
        /**
         * TestNumber : 1
         * UpdateTime : 2018-11-14 15:38:42
         * RightAnswer : na
         * AppId : 227
         * TestWords : 3 6 1 3
         * TestTime : 2018-11-14 15:38:25
         * UserAnswer : na
         */

        private String TestNumber;
        private String UpdateTime;
        private String RightAnswer;
        private String AppId;
        private String TestWords;
        private String TestTime;
        private String UserAnswer;
        /**
         * testindex is not among the sample keys, so after parsing it stays null unless
         * setTestindex is called.
         */
        private String testindex;//答题卡使用的once。下标一直增长。

        public String getTestTime() {
            return TestTime;
        }

        /**
         * The parameter differs from the field only in case, so this plain assignment writes the
         * field.
         */
        public void setTestTime(String testTime) {
            TestTime = testTime;
        }

        public String getTestindex() {
            return testindex;
        }

        public void setTestindex(String testindex) {
            this.testindex = testindex;
        }

        /**
         * AppName : 公务英语
         * LessonId : 1298
         * BeginTime : 2018-11-14 15:38:02
         */

        private String AppName;
        /**
         * LessonId is a String here, while TestRecord and TestRequest hold it as an int.
         */
        private String LessonId;
        private String BeginTime;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public String getUserAnswer() {
            return UserAnswer;
        }

        public void setUserAnswer(String UserAnswer) {
            this.UserAnswer = UserAnswer;
        }

        public String getLessonId() {
            return LessonId;
        }

        public void setLessonId(String LessonId) {
            this.LessonId = LessonId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getTestNumber() {
            return TestNumber;
        }

        public void setTestNumber(String TestNumber) {
            this.TestNumber = TestNumber;
        }

        public String getTestWords() {
            return TestWords;
        }

        public void setTestWords(String TestWords) {
            this.TestWords = TestWords;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String RightAnswer) {
            this.RightAnswer = RightAnswer;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }
    }
}
