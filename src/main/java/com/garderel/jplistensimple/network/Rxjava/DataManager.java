/*
 * Shared entry point that turns app-level requests for rank lists, user works and credits into
 * signed calls on two Retrofit services and converts their bodies into result Singles. Each public
 * method builds an MD5 sign from its parameters plus today's date, or a Base64 time flag, and
 * calls DaxueService or ApiService. It then composes SingleParser.parseTransformer so the body
 * becomes its parsed value or an error. One OkHttpClient backs both services.
 */
package com.garderel.jplistensimple.network.Rxjava;

import android.util.Base64;
import android.util.Pair;

import com.example.commonlibrary.CommonConstant;
import com.iyuba.module.toolbox.EnDecodeUtils;
import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.toolbox.SingleParser;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class DataManager {

    /**
     * Day-granular date used in the MD5 signs, so the same parameters signed on different days
     * hash differently.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat WXSDF = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private static final SimpleDateFormat CREDIT_SDF = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    private static DataManager sInstance = new DataManager();

    public static DataManager getInstance() {
        return sInstance;
    }

    /**
     * Replaces the shared instance with a fresh one whose services are rebuilt from the current
     * CommonConstant urls; references already obtained from getInstance() keep the old services.
     */
    public static void updateManager() {
        sInstance = new DataManager();
    }

    private ApiService mApiService;
    private DaxueService mDaxueService;

    private DataManager() {

        // All three timeouts are 60 seconds, and this one client backs both services.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        SimpleXmlConverterFactory xml = SimpleXmlConverterFactory.create();
        GsonConverterFactory gson = GsonConverterFactory.create();
        RxJava2CallAdapterFactory single = RxJava2CallAdapterFactory.create();

        // Daxue responses are read as JSON through Gson. ApiService responses are read as XML,
        // except the JSON user works.
        mDaxueService = DaxueService.Creator.createService(client, gson, single);
        mApiService = ApiService.Creator.createService(client, xml, single);
    }

    /**
     * daxue apis
     */
    public Single<Pair<List<StudyRankInfo>, StudyRankInfo>> getStudyRankInfo(int uid, String type,
                                                                             int timeType, int expand, String lastId) {
        // timeType and expand travel as the start and total query parameters and lastId as mode;
        // the sign covers uid, type, timeType and expand in that order.
        String sign = buildRankInfoSign(uid, type, timeType, expand);
        return mDaxueService.getStudyRankInfo(uid, type, timeType, expand, sign, lastId).compose(this.applyParser());
    }

    /**
     * daxue apis
     */
    public Single<Pair<List<TestRankInfo>, TestRankInfo>> getTestRankInfo(int uid, String type,
                                                                          int timeType, int expand) {
        String sign = buildRankInfoSign(uid, type, timeType, expand);
        return mDaxueService.getTestRankInfo(uid, type, timeType, expand, sign).compose(this.applyParser());
    }

    private String buildRankInfoSign(int uid, String type, int timeType, int expand) {

        StringBuilder sb = new StringBuilder();
        // For uid 5, type D, timeType 0 and expand 20, the hashed string is 5D020 followed by the
        // yyyy-MM-dd date.
        sb.append(uid).append(type).append(timeType).append(expand).append(SDF.format(new Date()));
        return MD5.getMD5ofStr(sb.toString());
    }

    /**
     * daxue apis
     */
    public Single<Pair<List<SpeakRank>, SpeakRank>> getSpeakRankForN1N2N3(int uid, String role, int voaId, int timeType,
                                                                           int expand, String order) {
        String sign = buildReadRankSign(uid, order, voaId, timeType, expand);
        // Passes an empty option map, so no shuoshuotype parameter is sent.
        return mDaxueService.getSpeakRank(role, uid, order, voaId, timeType, expand, sign, new HashMap<>()).compose(this.applyParser());
    }

    /* New Daxue Rank APIs */

    /**
     * daxue apis
     */
    public Single<Pair<List<SpeakRank>, SpeakRank>> getSpeakRank(int uid, String role, int voaId, int timeType,
                                                                 int expand, int shuoShuoType, String order) {
        String sign = buildReadRankSign(uid, order, voaId, timeType, expand);
        Map<String, String> options = new HashMap<>();
        // -233 means no filter, so the shuoshuotype parameter is left out of the request.
        if (shuoShuoType != -233) {
            options.put("shuoshuotype", String.valueOf(shuoShuoType));
        }
        return mDaxueService.getSpeakRank(role, uid, order, voaId, timeType, expand, sign, options).compose(this.applyParser());
    }

    private String buildReadRankSign(int uid, String order, int voaId, int timeType, int expand) {

        StringBuilder sb = new StringBuilder();
        String newDate = SDF.format(new Date());
        // The order matches the query order of DaxueService.getSpeakRank: uid, topic (order),
        // topicid (voaId), start (timeType), total (expand), then the date. role is not signed.
        sb.append(uid).append(order).append(voaId).append(timeType).append(expand).append(newDate);
        return MD5.getMD5ofStr(sb.toString());
    }

    /**
     * voa api
     */
    public Single<List<SpeakRankWork>> getUserWorks(int uid, String userName, String topic, int id, String shuoshuoType) {
        String sign = buildWorkSign(uid);

        Map<String, String> options = new HashMap<>();
        // An id of 0 sends no topicId.
        if (id != 0) {
            options.put("topicId", String.valueOf(id));
        }
        String url = CommonConstant.VOA_URL + "/voa/getWorksByUserId.jsp";
        return mApiService.getUserWorks(url, uid, topic, shuoshuoType, sign, options)
                .compose(this.<ApiResponse.GetUserWorks, List<SpeakRankWork>>applyParser())
                .map(new Function<List<SpeakRankWork>, List<SpeakRankWork>>() {
                    @Override
                    public List<SpeakRankWork> apply(List<SpeakRankWork> works) throws Exception {
                        // Every returned work is stamped with the caller's uid and userName,
                        // overwriting any values the server sent.
                        for (SpeakRankWork s : works) {
                            s.userid = uid;
                            s.username = userName;
                        }
                        return works;
                    }
                });
    }

    private String buildWorkSign(int uid) {
        StringBuilder sb = new StringBuilder();
        // The sign hashes uid, the fixed text getWorksByUserId and the yyyy-MM-dd date.
        sb.append(uid).append("getWorksByUserId").append(SDF.format(new Date()));
        return MD5.getMD5ofStr(sb.toString());
    }

    public Single<UpdateScoreInfo> addCredit(int uid, int id, int srid) {
        Map<String, String> params = new HashMap<>();
        params.put("idindex", String.valueOf(id));

        String flag = buildCreditFlag();
        // mobile, appid and format are fixed here; only uid, srid and the idindex parameter vary
        // per call.
        return mApiService.updateScore(1, srid, uid, "274", params, flag, "xml")
                .compose(this.<ApiResponse.UpdateScore, UpdateScoreInfo>applyParser());
    }

    private String buildCreditFlag() {
        String time = CREDIT_SDF.format(new Date());
        // The current second, formatted as yyyyMMddHHmmss, is passed through EnDecodeUtils.encode
        // and then Base64-encoded with default flags.
        return Base64.encodeToString(EnDecodeUtils.encode(time).getBytes(), Base64.DEFAULT);
    }


    private <T, R> SingleTransformer<T, R> applyParser() {
        // Returns the library's shared transformer for any T and R; the type arguments are fixed
        // only at each call site, as in GetUserWorks to List of SpeakRankWork.
        return SingleParser.parseTransformer;
    }

}
