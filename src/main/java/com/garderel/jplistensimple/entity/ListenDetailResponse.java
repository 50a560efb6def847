/*
 * Holds a result string, a message and a list of DataBean records, each with string fields for a
 * title, a test number, begin and end times, and lesson details. DataBean.getTime turns the begin
 * and end strings into a whole number of seconds.
 */
package com.garderel.jplistensimple.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListenDetailResponse {

    private String result;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String Title;
        private String TestNumber;
        private String BeginTime;
        private String EndTime;
        private String LessonId;
        private String Lesson;
        private String TestWords;
        private String time;

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getLessonId() {
            return LessonId;
        }

        public void setLessonId(String lessonId) {
            LessonId = lessonId;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTestNumber() {
            return TestNumber;
        }

        public void setTestNumber(String TestNumber) {
            this.TestNumber = TestNumber;
        }

        public String getLesson() {
            return Lesson;
        }

        public void setLesson(String Lesson) {
            this.Lesson = Lesson;
        }

        public String getTestWords() {
            return TestWords;
        }

        public void setTestWords(String TestWords) {
            this.TestWords = TestWords;
        }

        // Duration between begin and end time, in seconds
        public int getTime() {
            // Starts at 0, so a parse failure falls through to returning 0.
            long time = 0;
            try {
                // Creating a new formatter on each call avoids sharing a SimpleDateFormat, which
                // is not thread-safe, between callers.
                SimpleDateFormat myFmt2 = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                Date d1 = myFmt2.parse(this.getBeginTime());
                Date d2 = myFmt2.parse(this.getEndTime());
                // Divides the millisecond difference by 1000. For example, a begin of 10:00:00 and
                // an end of 10:01:30 on the same day give 90000 / 1000 = 90, and an end earlier
                // than the begin gives a negative count.
                time = (d2.getTime() - d1.getTime())/1000;
            } catch (ParseException e) {
                // When either string fails to parse against the pattern yy-MM-dd HH:mm:ss, the
                // stack trace is printed and 0 is returned, the same result as two equal times.
                e.printStackTrace();
            }
            return (int) time;
        }
    }
}
