/*
 * Holds the app's fixed keys and ad slot names, plus the full address of every server endpoint,
 * media folder and local storage folder it uses. Each address is built by joining a base address
 * from CommonConstant with a path. The non-final String fields get their values once, when the
 * class is first initialized, from whatever CommonConstant holds at that moment. updateAddress()
 * repeats every one of those joins, so after the base addresses change it must be called before
 * any of these fields is read again; a field read earlier keeps the old address. Final fields are
 * set once, and updateAddress() leaves them alone.
 */
package com.garderel.jplistensimple;

import android.os.Environment;

import static com.example.commonlibrary.CommonConstant.AD_SPLASH_URL;
import static com.example.commonlibrary.CommonConstant.AIS_URL;
import static com.example.commonlibrary.CommonConstant.AI_URL;
import static com.example.commonlibrary.CommonConstant.APIS_URL;
import static com.example.commonlibrary.CommonConstant.API_CN_URL;
import static com.example.commonlibrary.CommonConstant.API_COM_CN_URL;
import static com.example.commonlibrary.CommonConstant.APPS_URL;
import static com.example.commonlibrary.CommonConstant.APP_URL;
import static com.example.commonlibrary.CommonConstant.CLASS_URL;
import static com.example.commonlibrary.CommonConstant.CMS_URL;
import static com.example.commonlibrary.CommonConstant.DAXUE_URL;
import static com.example.commonlibrary.CommonConstant.M_URL;
import static com.example.commonlibrary.CommonConstant.NEW_DUBBING_PREFIX;
import static com.example.commonlibrary.CommonConstant.STATIC2_URL;
import static com.example.commonlibrary.CommonConstant.VIP_URL;
import static com.example.commonlibrary.CommonConstant.VOA_URL;

/**
 * All members are static, so the class is used without instances and its mutable fields are shared
 * by every caller in the process.
 */
public class Constant {
    /**
     * Final compile-time flag that updateAddress() does not touch, so switching sharing on or off
     * means editing this literal.
     */
    public static final boolean ENABLE_SHARE = false;
    public static final String SP_COLLECTED_PERSONAL = "COLLECTED_PERSONAL";
    public static final String SP_KEY_USERNAME = "USERNAME";
    public static final String SP_KEY_SDKINT = "SDK_INT";
    public static final String SP_KEY_SJH = "SJH";
    public static final String SP_KEY_JQB = "JQB";
    public static final String SP_KEY_TX = "TX";
    public static final String SP_KEY_OAID = "OAID";
    /**
     * Fixed text in year-month-day hour:minute:second form; code comparing against it has to parse
     * that exact layout.
     */
    public static final String REVIEW_TIME = "2020-01-23 20:00:00";

    //广告
    public static final String AD_ADS1 = "ads1";
    public static final String AD_ADS2 = "ads2";
    public static final String AD_ADS3 = "ads3";
    public static final String AD_ADS4 = "ads4";
    public static final String AD_ADS5 = "ads5";

    /**
     * First of the rebuilt fields: it is declared non-final so updateAddress() can reassign it.
     * Every field declared this way needs a matching line there, or it keeps the address it got at
     * class initialization.
     */
    public static String GET_WORD_TO_PDF = AI_URL + "/management/getJpWordToPDF.jsp";//获取日语PDF内容
    public static String GET_AD_ENTRY_ALL = AD_SPLASH_URL + "/getAdEntryAll.jsp";
    public static String GET_JP_EXAM = AI_URL + "/japanapi/getJpExam.jsp";
    /**
     * Uses M_URL while its neighbours use AI_URL or AD_SPLASH_URL; each field follows only its own
     * base, so a base change moves only the fields built on it.
     */
    public static String GET_NTEST_DETAIL = M_URL+"/jlpt1/getNTestDetail.jsp";

    /**
     * Folder prefix ending in '/', so a file name is appended directly, e.g. STATIC2_URL +
     * "/sounds/6/" + name.
     */
    public static String Question_IAMGE_URL = STATIC2_URL + "/标日/images/";
    public static String Question_AUDIO_URL = STATIC2_URL + "/sounds/6/";
    public static String GET_QQ_URL = M_URL + "/m_login/getQQGroup.jsp?type=riyu";
    /**
     * Final extension literal to append to a file name; updateAddress() leaves it unchanged.
     */
    public static final String MP3 = ".mp3";
    public static String EVALUTE_RECORD = NEW_DUBBING_PREFIX+"/jtest/";

    //登录的账户
    public static String lOGIN_URL = API_COM_CN_URL+"/v2/api.iyuba";
    /**
     * Holds the same string as lOGIN_URL, LOGIN_GY_SEC_VERIFY and REGIST_URL, but they are
     * separate fields, so changing that path means editing each of them, both here and in
     * updateAddress().
     */
    public static String PERSONAL_INFO_URL = API_COM_CN_URL+"/v2/api.iyuba";

    public static String GET_EVERYDAY_SENTENCE_URL = AIS_URL+"/japanapi/getEverydayJapan.jsp";
    public static String GET_MICRO_LESSON_DATA_URL = CLASS_URL+"/getClass.iyuba";
    public static String GET_NEWS_DATA_URL = APPS_URL+"/iyuba/titleApi.jsp";

    public static String LOGIN_GY_SEC_VERIFY = API_COM_CN_URL+"/v2/api.iyuba";//登录验证
    public static String GET_ORAL_SHOW_DATA_URL = CMS_URL+"/dataapi/jsp/getOralShow.jsp";

    public static String GET_LOCATION_URL = APPS_URL+"/minutes/doCheckIP.jsp";

    public static String GET_CALENDAR_URL = APP_URL+"/getShareInfoShow.jsp";

    /**
     * Already carries query parameters, so any extra parameter must be joined with '&', not '?'.
     */
    public static String SUBMIT_PERSONAL_INFO = API_COM_CN_URL+"/v2/api.iyuba?format=json&protocol=99010&platform=andriod";

    //get MobileMessage Verify code
    public static String Vertify_PHONENUM = API_COM_CN_URL+"/sendMessage3.jsp?format=json";

    //公用的
    public static String REGIST_URL = API_COM_CN_URL+"/v2/api.iyuba";

    /**
     * Ends with 'uid=', so the caller appends the id right after it, e.g. ...avatar?uid= plus 123
     * gives ...avatar?uid=123.
     */
    public	static String UPLOAD_PORTRAIT_URL = API_COM_CN_URL+"/v2/avatar?uid=";

    /**
     * Ends with '?', so parameters are appended straight after it with no separator at the front.
     */
    public static String ALI_PAY_URL = VIP_URL+"/chargeapinew.jsp?";
    public static String ALI_PAY_GET_SIGN = VIP_URL+"/alipay.jsp";
    public static String NOTIFY_PAY = VIP_URL+"/notifyAliNew.jsp";

    public static String WEIXIN_URL = VIP_URL+"/weixinPay.jsp?";

    public static String feedBackUrl = APIS_URL+"/v2/api.iyuba?protocol=91001";

    public static String QQ_GROUP_URL = M_URL+"/m_login/getQQGroup.jsp?type=riyu";

    public static String SHARE_ICON_URL = APP_URL+"/ios/images/bignews/";

    public static String LESSON_URL = STATIC2_URL + "/Japan/";
    public static String UPDATE_STUDY_RECORD_NEW = DAXUE_URL+"/ecollege/updateStudyRecordNew.jsp";

    public static String GET_USER_ACTION_RECORD = API_CN_URL+"/credits/getuseractionrecord.jsp";
    public static String IS_LATEST = API_CN_URL+"/mobile/android/xbiaori/islatest.plain";


    /**
     * JAPAN_AUDIO_BASE_URL_20210623, GRAMMAR_AUDIO_URL and LESSON_URL all resolve to STATIC2_URL +
     * "/Japan/"; keeping them as separate fields lets one be repointed without moving the others.
     */
    public static String JAPAN_AUDIO_BASE_URL_20210623 = STATIC2_URL + "/Japan/";//音频
    public static String GRAMMAR_AUDIO_URL = STATIC2_URL + "/Japan/";//语法音频
    public static String EVERYDAY_SENTENCE_BASE_URL = STATIC2_URL + "/";//每日一句
    /**
     * Local folder, not a URL: string concatenation turns
     * Environment.getExternalStorageDirectory() into its path text, and the fixed subfolder is
     * appended to it. The trailing '/' lets a file name be added directly.
     */
    public static String LESSON_RECORD_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ai.xbiaori/AIEnglish/biaori/record/";
    public static String AUDIO_FILE_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ai.xbiaori/AIEnglish/audio/";
    /**
     * Differs from LESSON_RECORD_PATH in one folder segment, so the two fields name separate
     * folders.
     */
    public static String RECORD_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ai.xbiaori/AIEnglish/标日/record/";
    public static String WORD_PRON_URL = STATIC2_URL + "/Japan/10000/";//发音
    public static String WORD_SENTENCE_URL = STATIC2_URL + "/Japan/10000/sentence/";//发音

    public static String BROADCAST_URL = M_URL + "/voaS/play.jsp?type=biaori";

    /**
     * Built on NEW_DUBBING_PREFIX like EVALUTE_RECORD, one folder deeper, so both move together
     * when that base changes.
     */
    public static String MERGE_AUDIOS_URL = NEW_DUBBING_PREFIX + "/jtest/merge/";

    public static String SHUOSHUO_URL = VOA_URL + "/voa/";//说说
    /**
     * Same string as UPDATE_STUDY_RECORD_NEW; both are rebuilt from DAXUE_URL in updateAddress().
     */
    public static String STUDYRECORD_URL = DAXUE_URL+"/ecollege/updateStudyRecordNew.jsp";
    public static String PUBLISH_RECORD_URL = VOA_URL+"/voa/UnicomApi?platform=android&format=json&protocol=60002";

    public static String UPLOAD_EXAMRECORD_URL = DAXUE_URL+"/ecollege/updateExamRecord.jsp";
    public static String GET_EXAMRECORD_URL = DAXUE_URL+"/ecollege/getExamDetail.jsp";

    /**
     * Ends with '?' like the other query-style endpoints. GET_EXAMRECORD_URL above has none, so
     * callers of that one must add the '?' themselves.
     */
    public static String GET_TESTRECORD_URL = DAXUE_URL+"/ecollege/getTestRecordDetail.jsp?";
    public static String UPLOAD_TESTRECORD_URL = DAXUE_URL+"/ecollege/updateTestRecordInput.jsp?";

    public static String USERINFO_URL = API_COM_CN_URL+"/v2/api.iyuba?";

    public static String USERNAME_MODIFY = API_COM_CN_URL+"/v2/api.iyuba?format=json&protocol=10012";
    public static String LEVEL_WORD_VERSION = AI_URL+"/japanese/japanese/getVersionJson";
    public static String LEVEL_WORD_URL_OLD = AI_URL+"/japanese/japanese/getWordJson?";
    public static String LEVEL_SEN_URL_OLD = AI_URL+"/japanese/japanese/getSentenceJson?";
    public static String LEVEL_WORD_SEN_URL = AIS_URL+"/japanapi/getJpWordSentenceAll.jsp";

    public static String USER_EVALUTE_URL = AI_URL+"/management/getTestRecord.jsp?";

    public static String PDF_GET_URL = AI_URL+"/management/getJapanesePdfFile.jsp?";
    public static String PDF_GET_URL_CN = AI_URL+"/management/getJapanesePdfFileWithCn.jsp?";
    /**
     * PDF is the bare folder ahead of the two PDF endpoints and has no trailing '/', so a path
     * joined to it must start with '/'.
     */
    public static String PDF = AI_URL+"/management";

    public static String LESSON = AIS_URL+"/jpbook/sentence/getSentence?";
    /**
     * Ends with 'source=', so the source value is appended directly to complete the query.
     */
    public static String LESSON_VERSION = AI_URL+"//japanese/japanese/jpsGetVersion?source=";//新的版本信息接口
    public static String LESSON_DETAIL = AI_URL+"/japanese/japanese/jpsGetSentence?";

    public static String DAJIA_URL = STATIC2_URL + "/Japan/dajiade";

    /**
     * Tongji_Word and Tongji_Word_Detail hold the same string and differ only by name, so any
     * difference in their requests comes from what callers append.
     */
    public static String Tongji_Word = DAXUE_URL + "/ecollege/getPassHomePage.jsp?";// 统计单词
    public static String Tongji_Speak = AI_URL + "/management/getHomePage.jsp?";//统计口语
    public static String Tongji_Listen = DAXUE_URL + "/ecollege/getStudyRanking.jsp?";//统计听力
    public static String Tongji_Word_Detail = DAXUE_URL + "/ecollege/getPassHomePage.jsp?";//单词排行榜
    public static String Tongji_Speak_Detail = AI_URL + "/management/getDetailInfo.jsp?";//口语
    public static String Tongji_Listen_Detail = DAXUE_URL + "/ecollege/getStudyRecordByTestMode.jsp?";//听力

    public static String Home_Keben_Show = AI_URL + "/japanese/japanese/doCheckJP?";
    public static String Home_Keben_Show_byAPPID = AIS_URL + "/japanapi/getJpBook.jsp?";

    public static String BOOK_COVER_IMAGE = STATIC2_URL+"/Japan/image/";

    /**
     * The _OLD fields below and their replacements are both kept and both rebuilt by
     * updateAddress(). Each replacement uses a different base than its _OLD field (AIS_URL or
     * NEW_DUBBING_PREFIX instead of AI_URL), so the two can resolve to different hosts.
     */
    public static String LESSON_SEN_OLD_20210227 = AI_URL + "/japanese/japanese/getSentence";
    public static String LESSON_SEN = NEW_DUBBING_PREFIX + "/japanapi/getJpSentence.jsp";
    public static String LESSON_VERSION_NEW = AI_URL + "/japanese/japanese/getLesson";
    public static String LESSON_VERSION_INT_SOURCE = AIS_URL + "/japanapi/getJpLesson.jsp";
    public static String LESSON_SEN_AND_WORD_OLD = AI_URL + "/japanese/japanese/getWordSentence";
    public static String LESSON_SEN_AND_WORD = AIS_URL + "/japanapi/getJpWordSentence.jsp?";
    public static String ALL_GRAMMAR_OLD = AI_URL + "/japanese/japanese/getGrammar";
    public static String ALL_GRAMMAR = AIS_URL + "/japanapi/getJpGrammar.jsp";
    public static String ALL_SENTENCE_WORD_BY_SOURCE = AI_URL + "/japanese/japanese/getWordSentenceAll?";

    public static String GET_SERVER_QQ = AI_URL + "/japanapi/getJpQQ.jsp";
    public static String UPDATE_WORD_COLLECT = AIS_URL+"/api/updateWordCollect.jsp";
    public static String GET_WORD_COLLECT = AIS_URL+"/api/getWordCollect.jsp";

    //按 CommonConstant 当前的地址重新生成各接口地址
    public static void updateAddress() {

        // Each assignment repeats its field's declaration expression exactly and reads the
        // CommonConstant bases afresh. If a declaration changes, the matching line here must
        // change too, or the address reverts after the next call.
        Question_IAMGE_URL = STATIC2_URL + "/标日/images/";
        Question_AUDIO_URL = STATIC2_URL + "/sounds/6/";
        GET_QQ_URL = M_URL + "/m_login/getQQGroup.jsp?type=riyu";
        EVALUTE_RECORD = NEW_DUBBING_PREFIX+"/jtest/";

        //登录的账户
        lOGIN_URL = API_COM_CN_URL+"/v2/api.iyuba";
        PERSONAL_INFO_URL = API_COM_CN_URL+"/v2/api.iyuba";

        GET_EVERYDAY_SENTENCE_URL = AIS_URL+"/japanapi/getEverydayJapan.jsp";
        GET_MICRO_LESSON_DATA_URL = CLASS_URL+"/getClass.iyuba";
        GET_NEWS_DATA_URL = APPS_URL+"/iyuba/titleApi.jsp";

        LOGIN_GY_SEC_VERIFY = API_COM_CN_URL+"/v2/api.iyuba";//登录验证
        GET_ORAL_SHOW_DATA_URL = CMS_URL+"/dataapi/jsp/getOralShow.jsp";

        GET_LOCATION_URL = APPS_URL+"/minutes/doCheckIP.jsp";

        GET_CALENDAR_URL = APP_URL+"/getShareInfoShow.jsp";

        SUBMIT_PERSONAL_INFO = API_COM_CN_URL+"/v2/api.iyuba?format=json&protocol=99010&platform=andriod";

        //get MobileMessage Verify code
        Vertify_PHONENUM = API_COM_CN_URL+"/sendMessage3.jsp?format=json";

        //公用的
        REGIST_URL = API_COM_CN_URL+"/v2/api.iyuba";

        UPLOAD_PORTRAIT_URL = API_COM_CN_URL+"/v2/avatar?uid=";

        ALI_PAY_URL = VIP_URL+"/chargeapinew.jsp?";
        ALI_PAY_GET_SIGN = VIP_URL+"/alipay.jsp";
        NOTIFY_PAY = VIP_URL+"/notifyAliNew.jsp";

        WEIXIN_URL = VIP_URL+"/weixinPay.jsp?";

        feedBackUrl = APIS_URL+"/v2/api.iyuba?protocol=91001";

        QQ_GROUP_URL = M_URL+"/m_login/getQQGroup.jsp?type=riyu";

        SHARE_ICON_URL = APP_URL+"/ios/images/bignews/";

        LESSON_URL = STATIC2_URL + "/Japan/";


        JAPAN_AUDIO_BASE_URL_20210623 = STATIC2_URL + "/Japan/";//音频
        GRAMMAR_AUDIO_URL = STATIC2_URL + "/Japan/";//语法音频
        EVERYDAY_SENTENCE_BASE_URL = STATIC2_URL + "/";//每日一句
        // The storage paths are recomputed too, so they pick up the external storage root as it
        // stands at the time of the call.
        LESSON_RECORD_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ai.xbiaori/AIEnglish/biaori/record/";
        AUDIO_FILE_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ai.xbiaori/AIEnglish/audio/";
        RECORD_PATH = Environment.getExternalStorageDirectory() + "/Android/data/com.ai.xbiaori/AIEnglish/标日/record/";
        WORD_PRON_URL = STATIC2_URL + "/Japan/10000/";//发音
        WORD_SENTENCE_URL = STATIC2_URL + "/Japan/10000/sentence/";//发音

        BROADCAST_URL = M_URL + "/voaS/play.jsp?type=biaori";

        MERGE_AUDIOS_URL = NEW_DUBBING_PREFIX + "/jtest/merge/";

        SHUOSHUO_URL = VOA_URL + "/voa/";//说说
        STUDYRECORD_URL = DAXUE_URL+"/ecollege/updateStudyRecordNew.jsp";
        PUBLISH_RECORD_URL = VOA_URL+"/voa/UnicomApi?platform=android&format=json&protocol=60002";

        UPLOAD_EXAMRECORD_URL = DAXUE_URL+"/ecollege/updateExamRecord.jsp";
        GET_EXAMRECORD_URL = DAXUE_URL+"/ecollege/getExamDetail.jsp";

        GET_TESTRECORD_URL = DAXUE_URL+"/ecollege/getTestRecordDetail.jsp?";
        UPLOAD_TESTRECORD_URL = DAXUE_URL+"/ecollege/updateTestRecordInput.jsp?";

        USERINFO_URL = API_COM_CN_URL+"/v2/api.iyuba?";

        USERNAME_MODIFY = API_COM_CN_URL+"/v2/api.iyuba?format=json&protocol=10012";
        LEVEL_WORD_VERSION = AI_URL+"/japanese/japanese/getVersionJson";
        LEVEL_WORD_URL_OLD = AI_URL+"/japanese/japanese/getWordJson?";
        LEVEL_SEN_URL_OLD = AI_URL+"/japanese/japanese/getSentenceJson?";
        LEVEL_WORD_SEN_URL = AIS_URL+"/japanapi/getJpWordSentenceAll.jsp";

        USER_EVALUTE_URL = AI_URL+"/management/getTestRecord.jsp?";

        PDF_GET_URL = AI_URL+"/management/getJapanesePdfFile.jsp?";
        PDF_GET_URL_CN = AI_URL+"/management/getJapanesePdfFileWithCn.jsp?";
        PDF = AI_URL+"/management";

        LESSON = AIS_URL+"/jpbook/sentence/getSentence?";
        LESSON_VERSION = AI_URL+"//japanese/japanese/jpsGetVersion?source=";//新的版本信息接口
        LESSON_DETAIL = AI_URL+"/japanese/japanese/jpsGetSentence?";

        DAJIA_URL = STATIC2_URL + "/Japan/dajiade";

        Tongji_Word = DAXUE_URL + "/ecollege/getPassHomePage.jsp?";// 统计单词
        Tongji_Speak = AI_URL + "/management/getHomePage.jsp?";//统计口语
        Tongji_Listen = DAXUE_URL + "/ecollege/getStudyRanking.jsp?";//统计听力
        Tongji_Word_Detail = DAXUE_URL + "/ecollege/getPassHomePage.jsp?";//单词排行榜
        Tongji_Speak_Detail = AI_URL + "/management/getDetailInfo.jsp?";//口语
        Tongji_Listen_Detail = DAXUE_URL + "/ecollege/getStudyRecordByTestMode.jsp?";//听力

        Home_Keben_Show = AI_URL + "/japanese/japanese/doCheckJP?";
        Home_Keben_Show_byAPPID = AIS_URL + "/japanapi/getJpBook.jsp?";

        BOOK_COVER_IMAGE = STATIC2_URL+"/Japan/image/";

        LESSON_SEN_OLD_20210227 = AI_URL + "/japanese/japanese/getSentence";
        LESSON_SEN = NEW_DUBBING_PREFIX + "/japanapi/getJpSentence.jsp";
        LESSON_VERSION_NEW = AI_URL + "/japanese/japanese/getLesson";
        LESSON_VERSION_INT_SOURCE = AIS_URL + "/japanapi/getJpLesson.jsp";
        LESSON_SEN_AND_WORD_OLD = AI_URL + "/japanese/japanese/getWordSentence";
        LESSON_SEN_AND_WORD = AIS_URL + "/japanapi/getJpWordSentence.jsp?";
        ALL_GRAMMAR_OLD = AI_URL + "/japanese/japanese/getGrammar";
        ALL_GRAMMAR = AIS_URL + "/japanapi/getJpGrammar.jsp";
        ALL_SENTENCE_WORD_BY_SOURCE = AI_URL + "/japanese/japanese/getWordSentenceAll?";
        GET_SERVER_QQ = AI_URL + "/japanapi/getJpQQ.jsp";
        UPDATE_WORD_COLLECT = AIS_URL+"/api/updateWordCollect.jsp";
        GET_WORD_COLLECT = AIS_URL+"/api/getWordCollect.jsp";
        // These rebuild the fields declared ahead of the image and audio prefixes, plus the
        // study-record, action-record and version-check fields; together with the lines above they
        // cover every non-final field.
        GET_WORD_TO_PDF = AI_URL + "/management/getJpWordToPDF.jsp";
        GET_AD_ENTRY_ALL = AD_SPLASH_URL + "/getAdEntryAll.jsp";
        GET_JP_EXAM = AI_URL + "/japanapi/getJpExam.jsp";
        GET_NTEST_DETAIL = M_URL+"/jlpt1/getNTestDetail.jsp";
        UPDATE_STUDY_RECORD_NEW = DAXUE_URL+"/ecollege/updateStudyRecordNew.jsp";
        GET_USER_ACTION_RECORD = API_CN_URL+"/credits/getuseractionrecord.jsp";
        IS_LATEST = API_CN_URL+"/mobile/android/xbiaori/islatest.plain";
    }
}
