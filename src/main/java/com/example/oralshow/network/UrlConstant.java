/*
 * Holds endpoint URLs as static strings: four built from the local domain field and the rest from
 * base addresses in CommonConstant. The CommonConstant-based fields are computed once at class
 * initialization, and updateAddress recomputes them from the current base values, so it must be
 * called after those bases change or the fields keep the old hosts. The domain-based URLs are
 * never recomputed, so changing domain later has no effect on them.
 */
package com.example.oralshow.network;

import com.example.commonlibrary.CommonConstant;

public class UrlConstant {

    public static String domain = "oralshow.example";
    public static String domainLong = "oralshow-long.example";
    /**
     * Built from domain at class initialization only; updateAddress does not touch these four.
     */
    public static String URL_CMS = "http://cms." + domain;
    public static String URL_APPS = "http://apps." + domain;
    public static String URL_UPDATE_COLLECT = URL_APPS + "/oralapi/updateCollect.jsp";
    public static String URL_COLLECT = URL_CMS + "/dataapi/jsp/getCollect.jsp";
    public static final String CATEGORY_TYPE = "jptalkshow";

    /**
     * The query ends with an ampersand so callers can append further parameters directly.
     */
    public static String GET_LESSON_TALK = CommonConstant.APPS_URL + "/oralapi/titleJpPeiYinApi.jsp?type=android&format=json&pages=1&pageNum=10000&maxid=0&"; //获取课程列表
    public static String GET_TITLE_BY_SERIES = CommonConstant.APPS_URL + "/oralapi/getTitleBySeries.jsp"; // 按系列获取课程标题
    /**
     * Ends with a question mark so callers append the query string directly.
     */
    public static String CREATE_PDF = CommonConstant.APPS_URL + "/oralapi/getVoapdfFile_new.jsp?";
    public static String UPDATE_SCORE = CommonConstant.API_CN_URL + "/credits/updateScore.jsp?srid=40&mobile=1";
    public static String GET_TALKING_RANKING = CommonConstant.VOA_URL + "/voa/UnicomApi";//获取说的排名
    public static String DO_THUMB = CommonConstant.VOA_URL + "/voa/UnicomApi";
    public static String GET_VOATEST_URL = CommonConstant.APPS_URL + "/oralapi/textExamApi.jsp";
    public static String ORAL_SHOW_EVALUATE = CommonConstant.AIS_URL + "/jtest/";
    public static String GET_NETWORK_INTERCEPE = CommonConstant.WORD_URL + "/words/apiWord.jsp";
    public static String SEND_DUBBING_COMMENT = CommonConstant.VOA_URL + "/voa/UnicomApi2";
    public static String UPDATE_WORDS = CommonConstant.WORD_URL + "/words/updateWord.jsp";
    public static String NEW_DUBBING_PREFIX_VOA = CommonConstant.NEW_DUBBING_PREFIX + "/voa/";

    /**
     * Computed on each call, so it always uses the current prefix; "voa" gives prefix + "/voa"
     * with no trailing slash, unlike NEW_DUBBING_PREFIX_VOA.
     */
    public static String getNewDubbingUrl(String language){
        return CommonConstant.NEW_DUBBING_PREFIX + "/" + language;
    }

    /**
     * Reassigns exactly the twelve CommonConstant-based fields with the same expressions as their
     * initializers, picking up any base addresses changed since class load.
     */
    public static void updateAddress(){
        GET_LESSON_TALK = CommonConstant.APPS_URL + "/oralapi/titleJpPeiYinApi.jsp?type=android&format=json&pages=1&pageNum=10000&maxid=0&"; //获取课程列表
        GET_TITLE_BY_SERIES = CommonConstant.APPS_URL + "/oralapi/getTitleBySeries.jsp"; // 按系列获取课程标题
        CREATE_PDF = CommonConstant.APPS_URL + "/oralapi/getVoapdfFile_new.jsp?";
        UPDATE_SCORE = CommonConstant.API_CN_URL + "/credits/updateScore.jsp?srid=40&mobile=1";
        GET_TALKING_RANKING = CommonConstant.VOA_URL + "/voa/UnicomApi";//获取说的排名
        DO_THUMB = CommonConstant.VOA_URL + "/voa/UnicomApi";
        GET_VOATEST_URL = CommonConstant.APPS_URL + "/oralapi/textExamApi.jsp";
        ORAL_SHOW_EVALUATE = CommonConstant.AIS_URL + "/jtest/";
        GET_NETWORK_INTERCEPE = CommonConstant.WORD_URL + "/words/apiWord.jsp";
        SEND_DUBBING_COMMENT = CommonConstant.VOA_URL + "/voa/UnicomApi2";
        UPDATE_WORDS = CommonConstant.WORD_URL + "/words/updateWord.jsp";
        NEW_DUBBING_PREFIX_VOA = CommonConstant.NEW_DUBBING_PREFIX + "/voa/";
    }
}
