/*
 * Holds the database name, the column names used by the CategoryType and TalkLesson tables, and
 * the default category rows that OralSqliteOpenHelper inserts when it creates the database.
 */
package com.example.oralshow.sqlite;

public class DaoConst {
    public static final String ORAL_SHOW_DB_NAME = "oralshow_db";
    //TalkLesson表单信息

    public static final String CATEGORY_TABLE_NAME = "CategoryType";
    /**
     * VoaId through video name the TalkLesson columns, and each must match the CREATE TABLE text
     * in OralSqliteOpenHelper exactly, spelling included, as with loaclPath.
     */
    public static final String VoaId = "VoaId";
    public static final String uid = "uid";
    public static final String IntroDesc = "IntroDesc";
    public static final String CreatTime = "CreatTime";
    public static final String Category = "Category";
    public static final String Keyword = "Keyword";
    public static final String Title = "Title";
    public static final String Sound = "Sound";
    public static final String Pic = "Pic";
    public static final String Pagetitle = "Pagetitle";
    public static final String Url = "Url";
    public static final String Series = "Series";
    public static final String DescCn = "DescCn";
    public static final String Title_cn = "Title_cn";
    public static final String PublishTime = "PublishTime";
    public static final String HotFlg = "HotFlg";
    public static final String ReadCount = "ReadCount";
    public static final String isCollection = "isCollection";
    public static final String loaclPath = "loaclPath";
    public static final String collectionTime = "collectionTime";
    public static final String video = "video";
    public static final String TALK_LESSON_TABLE_NAME = "TalkLesson";

    /**
     * HotFIg names the CategoryType column and is a different string from the TalkLesson column
     * HotFlg, so the two constants are not interchangeable; HotFIg_data is the value every seeded
     * category row receives.
     */
    public static final String HotFIg = "HotFIg";
    public static final String HotFIg_data = "0";
    public static final String isChoose = "isChoose";
    public static final String CategoryName = "CategoryName";
    public static final String CategoryEn = "CategoryEn";
    public static final String GroupName = "GroupName";
    public static final String GroupName_data = "jpkouyuxiu";

    /**
     * CATEGORY_data, CategoryName_data and CategoryEn_data are parallel: index i in each describes
     * one category row. onCreate loops over the length of CATEGORY_data and indexes the other two
     * with the same i, so all three must keep the same length (six) and the same order.
     */
    public static final String[] CATEGORY_data =
            {
                    "323",
                    "324",
                    "325",
                    "327",
                    "328",
                    "329" };

    public static final String[] CategoryName_data =
            {
                    "日剧",
                    "动漫",
                    "电影",
                    "歌曲",
                    "综艺",
                    "纪录片"
            };

    public static final String[] CategoryEn_data =
            {
                    "ドラマ",
                    "アニメ",
                    "映画",
                    "歌",
                    "バラエティ",
                    "ドキュメンタリー"
            };



}
