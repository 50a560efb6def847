/*
 * Supplies default SharedData values keyed by a numeric id. Both getDefaultShareData overloads
 * switch on the id, share every case except 1, and build a fresh object from a private helper on
 * each call. The two-argument form sends id 1 to getNlevelDefault(int). An id outside 1–22 gets an
 * empty SharedData.
 */
package com.garderel.jplistensimple.util;

import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.entity.SharedData;

public class ParseShareDao {

    public SharedData getDefaultShareData(int id){

        // Ids 6 and 7 share the day-sentence score default, ids 8 through 21 share the
        // study-record default, and id 22 gets the first-open default.
        switch (id){
            case 1:
                return getNlevelDefault();
            case 2:
                return getEvaluteCount();
            case 3:
                return getOldVersionDefault();
            case 4:
                return getPersonalInfoUsersDefault();
            case 5:
                return getDaySentenceDateDefault();
            case 6:
            case 7:
                return getDaySentenceDefaultScore();
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21: return getLessonStudyRecord();
            case 22:return getFirstOpenRecord();
        }
        // Returned as constructed, with no id or data set, for any unmatched id such as 0 or 23.
        SharedData defalut=new SharedData();
        return defalut;
    }

    public SharedData getDefaultShareData(int id,int level){
        switch (id){
            case 1:
                return getNlevelDefault(level);
            case 2:
                return getEvaluteCount();
            case 3:
                return getOldVersionDefault();
            case 4:
                return getPersonalInfoUsersDefault();
            case 5:
                return getDaySentenceDateDefault();
            case 6:
            case 7:
                return getDaySentenceDefaultScore();
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21: return getLessonStudyRecord();
            case 22:return getFirstOpenRecord();
        }
        SharedData defalut=new SharedData();
        return defalut;
    }

    /**
     *
     * @return 评测次数
     */
    private SharedData getEvaluteCount(){
        // The object carries id 1 and a zero count held as the string "0".
        SharedData sharedData=new SharedData();
        sharedData.setId(1);
        sharedData.setData1("0");
        return sharedData;
    }
    /**
     *
     * @return 旧版本默认数据
     */
    private SharedData getOldVersionDefault() {
        SharedData sharedData = new SharedData();
        sharedData.setId(3);
        sharedData.setData1("0");
        return sharedData;
    }
    /**
     *
     * @return 个人信息默认数据
     */
    private SharedData getPersonalInfoUsersDefault() {
        SharedData sharedData = new SharedData();
        sharedData.setId(4);
        // data1 starts as an empty string rather than "0".
        sharedData.setData1("");
        return sharedData;
    }
    /**
     *
     * @return 每日一句日期默认数据
     */
    private SharedData getDaySentenceDateDefault() {
        SharedData sharedData = new SharedData();
        sharedData.setId(4);
        sharedData.setData1("0");
        return sharedData;
    }
    /**
     *
     * @return 课程学习记录默认数据
     */

    private SharedData getLessonStudyRecord(){
        SharedData sharedData=new SharedData();
        // No id is set; data1 holds the placeholder text for "no study record yet", shared by ids
        // 8 through 21.
        sharedData.setData1("暂无学习记录");

        return sharedData;
    }
    private SharedData getFirstOpenRecord(){
        SharedData sharedData=new SharedData();
        // "1" is the default first-open value; no id is set.
        sharedData.setData1("1");

        return sharedData;
    }
    /**
     *
     * @return 每日一句默认分数数据
     */
    private SharedData getDaySentenceDefaultScore() {
        SharedData sharedData = new SharedData();
        sharedData.setId(4);
        // data1 gets a fixed numeric string and data2 a zero, both stored as text, with id 4.
        sharedData.setData1("20201111100");
        sharedData.setData2("0");
        return sharedData;
    }
    /**
     *
     * @return n阶段学习默认数据
     */
    private SharedData getNlevelDefault(){
        SharedData sharedData=new SharedData();
        // getShowLessonSourceType picks the current lesson source and getDefaultLevel maps it to a
        // number, which is stored as decimal text, e.g. 2 becomes "2".
        int nDefault= OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType());
        sharedData.setId(1);
        sharedData.setData1(nDefault+"");
        return sharedData;
    }
    /**
     * @return n阶段学习默认数据
     */
    private SharedData getNlevelDefault(int lessonSource){
        int nDefault= OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType());
        SharedData sharedData=new SharedData();
        sharedData.setId(1);
        sharedData.setData1(nDefault+"");
        return sharedData;
    }
}
