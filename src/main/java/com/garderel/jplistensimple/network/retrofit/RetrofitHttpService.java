/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface. Retrofit builds an
 * implementation whose methods each return a Call, and nothing is sent until the caller executes
 * or enqueues that Call. Almost every method takes a @Url argument, so the caller supplies the
 * endpoint address and Retrofit resolves it against the configured base URL; @Query, @Field, @Body
 * and @PartMap arguments fill in the rest of the request. The @ResponseFormat marker says how the
 * reply body is to be read. Every method except changeCredit and getLessonAudio is marked "json";
 * changeCredit's reply is read as XML, and getLessonAudio returns the raw streamed bytes. The
 * interface holds no state, so calls can be made in any order.
 */
package com.garderel.jplistensimple.network.retrofit;

import com.example.oralshow.entity.CommonResponceOral;
import com.example.oralshow.entity.SeriesTitleBean;
import com.garderel.jplistensimple.entity.AliPaySignData;
import com.garderel.jplistensimple.entity.BiaoriDetail;
import com.garderel.jplistensimple.entity.BiaoriVersion;
import com.garderel.jplistensimple.entity.CancalAccountBean;
import com.garderel.jplistensimple.entity.CreditResult;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.EverydaySentenceDayBean;
import com.garderel.jplistensimple.entity.ExamRecordPost;
import com.garderel.jplistensimple.entity.ExamRecordResponse;
import com.garderel.jplistensimple.entity.GeneralResponce;
import com.garderel.jplistensimple.entity.GrammarBean;
import com.garderel.jplistensimple.entity.IyubaADBean;
import com.garderel.jplistensimple.entity.LessonSenRes;
import com.garderel.jplistensimple.entity.LessonVersionRes;
import com.garderel.jplistensimple.entity.ListenDetailResponse;
import com.garderel.jplistensimple.entity.LocationEntity;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.MergeAudiosResponse;
import com.garderel.jplistensimple.entity.MicroLessonDataBean;
import com.garderel.jplistensimple.entity.ModifyUsernameRes;
import com.garderel.jplistensimple.entity.NewsDataBean;
import com.garderel.jplistensimple.entity.OrderGenerateWeiXinRequest;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.entity.PayBean;
import com.garderel.jplistensimple.entity.PdfRes;
import com.garderel.jplistensimple.entity.PersonalInfo;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.entity.QQBean;
import com.garderel.jplistensimple.entity.RegistBean;
import com.garderel.jplistensimple.entity.SecVerifyLoginResponse;
import com.garderel.jplistensimple.entity.ServerQQ;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.entity.SignBean;
import com.garderel.jplistensimple.entity.StudyRecordResponse;
import com.garderel.jplistensimple.entity.StudyTimeBeanNew;
import com.garderel.jplistensimple.entity.TestRecordRequest;
import com.garderel.jplistensimple.entity.TestRecordResponse;
import com.garderel.jplistensimple.entity.TongjiListenRes;
import com.garderel.jplistensimple.entity.TongjiReportDetailBase;
import com.garderel.jplistensimple.entity.TongjiReportDetailListen;
import com.garderel.jplistensimple.entity.TongjiReportDetailSpeak;
import com.garderel.jplistensimple.entity.TongjiReportDetailWord;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.entity.UpdateCollectionResponse;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.entity.VertifyPhoneNumRes;
import com.garderel.jplistensimple.entity.VoicesResult;
import com.garderel.jplistensimple.entity.Word2;
import com.garderel.jplistensimple.entity.WordCollectinoResponse;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.entity.WordUpdateBean;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.network.ResponseFormat;
import com.garderel.jplistensimple.rank.bean.UserWorkRespose;
import com.garderel.jplistensimple.statistics.bean.TongjiSpeakRes;
import com.garderel.jplistensimple.statistics.bean.TongjiWordRes;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @ResponseFormat @Streaming 注解说明： <> 返回的数据是json或者普通数据请使用@ResponseFormat("json")、
 * 若是xml格式则添加上@ResponseFormat("xml").此时返回的retrofit2.Call中返回的数据类型根据返回的数据对应的对象类型建议变更
 * <-----------------------------------------------------------------> 请求文件或者图片的时候请添加@Streaming
 *
 */

public interface RetrofitHttpService {

    // no @ResponseFormat: CreditResult is read as XML, so the reply is asked for in XML
    @GET("credits/updateScore.jsp?format=xml")
    Call<CreditResult> changeCredit(@Query("srid") String sridString, @Query("mobile") String mobile, @Query("flag") String flag, @Query("uid") String uid, @Query("appid") String appid, @Query("idindex") String idindex);

    @ResponseFormat("json")
    @GET
    Call<LoginResponse> login(@Url String url, @Query("protocol") String protocol, @Query("username") String username, @Query("password") String password, @Query("sign") String sign, @Query("format") String format, @Query("appid") String appid,
            @Query("x") String x, @Query("y") String y);

    @ResponseFormat("json")
    @GET
    Call<RegistBean> registByEmail(@Url String url);

    /**
     * Shares the protocol, username, password, sign and format keys with login and cancalAccount.
     * Only the trailing keys differ: platform, app and mobile here, against appid, x and y in
     * login.
     */
    @ResponseFormat("json")
    @GET
    Call<RegistBean> regist(@Url String url, @Query("protocol") String protocol, @Query("username") String username, @Query("password") String password, @Query("sign") String sign, @Query("format") String format, @Query("platform") String platform, @Query("app") String app,
            @Query("mobile") String mobile);

    /**
     * getWordList, getSenList and getWordSenList all map to WordUpdateBean. The first two send
     * source and level, while getWordSenList sends only level.
     */
    @ResponseFormat("json")
    @GET
    Call<WordUpdateBean> getWordList(@Url String url, @Query("source") String source, @Query("level") String level);

    /**
     * The key is sent exactly as written, appId here and appid in changeCredit and getServerQQ, so
     * each method's spelling has to be kept as it stands.
     */
    @ResponseFormat("json")
    @GET
    Call<VoicesResult> getCalendar(@Url String url, @Query("uid") String uid, @Query("appId") String appId, @Query("time") String time);

    /**
     * mode is an int, which Retrofit turns into its decimal text, so 2 goes out as mode=2. The
     * Java parameter testMode is sent under the capitalised key TestMode.
     */
    @ResponseFormat("json")
    @GET
    Call<WordRecordResponse> exampleDetail(@Url String url, @Query("appId") String appId, @Query("uid") String uid, @Query("lesson") String lesson, @Query("TestMode") String testMode, @Query("mode") int mode, @Query("sign") String sign,
            @Query("format") String format);

    @ResponseFormat("json")
    @GET
    Call<ListenDetailResponse> getListenRecord(@Url String url);

    @ResponseFormat("json")
    @GET
    Call<TestRecordResponse> getExceriseData(@Url String url);

    /**
     * A GET with no body, so whatever this call submits has to be encoded into url.
     */
    @ResponseFormat("json")
    @GET
    Call<StudyRecordResponse> uploadStudyRecord(@Url String url);

    @ResponseFormat("json")
    @GET
    Call<CancalAccountBean> cancalAccount(@Url String url, @Query("protocol") String protocol, @Query("username") String username, @Query("password") String password, @Query("sign") String sign, @Query("format") String format);

    @GET
    @ResponseFormat("json")
    Call<WordVersionList> checkWordUpdate(@Url String url);

    /**
     * The user is identified by the key id here, by uid in modifyUsername and by userid in
     * getWordCollect.
     */
    @GET
    @ResponseFormat("json")
    Call<PersonalInfo> getPersonalInfo(@Url String url, @Query("id") String id, @Query("protocol") String protocol, @Query("sign") String sign);

    /**
     * uid is an int sent as decimal text. The Java parameter newUsername goes out under the key
     * username, next to oldUsername.
     */
    @GET
    @ResponseFormat("json")
    Call<ModifyUsernameRes> modifyUsername(@Url String url, @Query("uid") int uid, @Query("oldUsername") String oldUsername, @Query("username") String newUsername, @Query("sign") String sign);

    /**
     * The Java parameter id is sent as sourceid, the same key getLessonWordSentence uses.
     */
    @GET
    @ResponseFormat("json")
    Call<LessonSenRes> getLessonSen(@Url String url, @Query("name") String name, @Query("sourceid") String id);

    @GET
    @ResponseFormat("json")
    Call<WordUpdateBean> getWordSenList(@Url String url, @Query("level") String level);

    @GET
    @ResponseFormat("json")
    Call<WordUpdateBean> getSenList(@Url String url, @Query("source") String source, @Query("level") String level);

    @GET
    @ResponseFormat("json")
    Call<DetailInfoBean> getDetailPackInfo(@Url String url, @Query("id") String id, @Query("level") String level);

    @GET
    @ResponseFormat("json")
    Call<PackageInfoBean> getPackInfoList(@Url String url, @Query("level") String level);

    /**
     * Retrofit keeps the full parameterised type from the signature, so the JSON reader builds a
     * GeneralResponce whose contents are typed as ServerQQ.
     */
    @GET
    @ResponseFormat("json")
    Call<GeneralResponce<ServerQQ>> getServerQQ(@Url String url, @Query("appid") String appid);

    /**
     * 上传语音评测数据
     */
    @POST
    @Multipart
    @ResponseFormat("json")
    Call<EvaluteRecordResponse> uploadSingleFile(@Url String url, @PartMap Map<String, RequestBody> params);


    /**
     * Overloaded with getLessonVersion(String, String), which returns LessonVersionRes. Retrofit
     * tells the two apart by their Java signatures, so the argument count picks the reply type.
     */
    @GET
    @ResponseFormat("json")
    Call<BiaoriVersion> getLessonVersion(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<BiaoriDetail> getLessonDetail(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> getLessonAudio(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<LocationEntity> getLocation(@Url String url,@Query("uid") String uid,@Query("appid") String appid);

    /**
     * Returns the raw ResponseBody even though it is marked json, so the caller reads and
     * interprets the reply text itself. content and email travel as URL-encoded query values.
     */
    @GET
    @ResponseFormat("json")
    Call<ResponseBody> submitFeedback(@Url String url, @Query("uid") String uid, @Query("content") String content, @Query("email") String email, @Query("app")String app, @Query("platform")String platform) ;

    @GET
    @ResponseFormat("json")
    Call<LessonVersionRes> getLessonVersion(@Url String url,@Query("source")String source);

    /**
     * The phone number is sent under the key userphone.
     */
    @GET
    @ResponseFormat("json")
    Call<VertifyPhoneNumRes> vertifyPhoneNum(@Url String url,@Query("userphone") String phoneNum);


    /**
     * Both collection calls identify the user with userid. updateWordCollect adds wordid, and in
     * both calls the type value is passed through unchanged.
     */
    @GET
    @ResponseFormat("json")
    Call<WordCollectinoResponse> getWordCollect(@Url String url, @Query("userid") String userid, @Query("type") String type ,@Query("appid") String appid);

    @GET
    @ResponseFormat("json")
    Call<UpdateCollectionResponse> updateWordCollect(@Url String url, @Query("userid") String userid, @Query("wordid") String wordid, @Query("type") String type , @Query("appid") String appid);

    /**
     * 上传测试数据
     */
    @POST
    @ResponseFormat("json")
    Call<ExamRecordResponse> uploadExamRecord(@Url String url, @Body ExamRecordPost body);

    /**
     * 上传测试数据
     */
    @POST
    @ResponseFormat("json")
    Call<ExamRecordResponse> uploadExceriseData(@Url String url, @Body TestRecordRequest body);

    /**
     * 发音训练的记录提交
     */
    @GET
    @ResponseFormat("json")
    Call<PublishRecordResponse> publishRecord(@Url String url);


    /**
     * This call and getAllSentenceAndWord both return GeneralResponce<Word2>; this one is filtered
     * by level and sourceid, the other by source only.
     */
    @GET
    @ResponseFormat("json")
    Call<GeneralResponce<Word2>> getLessonWordSentence(@Url String url,@Query("level")String level,@Query("sourceid")String sourceId);

    @GET
    @ResponseFormat("json")
    Call<TongjiListenRes> getTongjiListen(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<TongjiSpeakRes> getTongjiSpeak(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<TongjiWordRes> getTongjiWord(@Url String url);

    /**
     * The three detail calls share the TongjiReportDetailBase wrapper and differ only in its type
     * argument, which decides how the JSON items are built.
     */
    @GET
    @ResponseFormat("json")
    Call<TongjiReportDetailBase<TongjiReportDetailListen>> getTongjiListenDetail(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<TongjiReportDetailBase<TongjiReportDetailSpeak>> getTongjiSpeakDetail(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<TongjiReportDetailBase<TongjiReportDetailWord>> getTongjiWordDetail(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<SignBean> updateJifen(@Url String url);


    /**
     * Seven query keys follow the url in a fixed order. page and pageNum are strings, so the
     * caller formats the numbers itself, for example "1" rather than 1.
     */
    @GET
    @ResponseFormat("json")
    Call<NewsDataBean> getNewsData(@Url String url, @Query("format") String format, @Query("maxid") String maxid, @Query("type") String type,@Query("parentID") String parentID,@Query("page") String page,@Query("pageNum") String pageNum,@Query("category") String category);

    @GET
    @ResponseFormat("json")
    Call<ShowKeben> getShowKeben(@Url String url);

    @GET
    @ResponseFormat("json")
    Call<GeneralResponce<Word2>> getAllSentenceAndWord(@Url String url, @Query("source")String source);

    @GET
    @ResponseFormat("json")
    Call<EverydaySentenceDayBean> getEverydaySentence(@Url String url, @Query("time") String time);

    @GET
    @ResponseFormat("json")
    Call<TotalEvaluteDataResponse> getEvaluteData(@Url String url);

    @POST
    @ResponseFormat("json")
    Call<PayBean> getPayInfo(@Url String url);

    @POST
    @ResponseFormat("json")
    Call<OrderGenerateWeiXinRequest> getPayWeixinInfo(@Url String url);

    @POST
    @ResponseFormat("json")
    Call<SecVerifyLoginResponse> loginBySecVerify(@Url String url,@Query("protocol")String protocol,@Query("appId")String appId,@Query("appkey")String appkey,@Query("opToken")String opToken,@Query("operator")String operator,@Query("token")String token);

    /**
     * The reply is a bare JSON array, parsed straight into a List of IyubaADBean rather than into
     * a wrapper object.
     */
    @GET
    @ResponseFormat("json")
    Call<List<IyubaADBean>> loadSplashAd(@Url String url);

    /**
     * The Java parameter leve is sent under the key level.
     */
    @GET
    @ResponseFormat("json")
    Call<GeneralResponce<GrammarBean>> getAllGrammarByLevel(@Url String url, @Query("level")String leve);

    @GET
    @ResponseFormat("json")
    Call<QQBean> getQQGroup(@Url String url);

    /**
     * Although the method is a POST, everything goes in the query string. body and subject are
     * query values sent as WIDbody and WIDsubject, not a request body, and total goes out as
     * WIDtotal_fee.
     */
    @POST
    @ResponseFormat("json")
    Call<AliPaySignData> getAliPaySign(@Url String url, @Query("app_id")String appid, @Query("userId")String userId, @Query("code")String code, @Query("WIDtotal_fee")String total, @Query("amount")String amount, @Query("product_id")String product_id, @Query("WIDbody")String body, @Query("WIDsubject")String subject);
    /**
     * The tokenId argument is sent under the key data.
     */
    @GET
    @ResponseFormat("json")
    Call<AliPaySignData> notifyPay(@Url String url, @Query("data")String tokenId);

    @POST
    @FormUrlEncoded
    @ResponseFormat("json")
    Call<MergeAudiosResponse> mergeAudios(@Url String url, @Field("type")String type, @Field(value="audios",encoded = true)String audios);

    @GET
    @ResponseFormat("json")
    Call<StudyTimeBeanNew> signEveryDay(@Url String url);


    @GET
    @ResponseFormat("json")
    Call<PdfRes> pdfGet(@Url String url);

    /**
     * uid is an int sent as decimal text. A null topic, shuoshuoType, sign or topicId drops that
     * key from the query.
     */
    @GET
    @ResponseFormat("json")
    Call<UserWorkRespose> getUserWorks(@Url String url, @Query("uid") int uid, @Query("topic")String topic, @Query("shuoshuoType")String shuoshuoType, @Query("sign")String sign, @Query("topicId")String topicId);


    /**
     * Reuses LocationEntity as the reply type. The Java names prime, city and identity are sent as
     * resideprovince, residecity and occupation.
     */
    @GET
    @ResponseFormat("json")
    Call<LocationEntity> submitPersonalInfo(@Url String url, @Query("userid") String userid,@Query("gender") String gender, @Query("age")String age, @Query("appid") String appid,@Query("resideprovince")String prime, @Query("residecity")String city, @Query("occupation")String identity, @Query("sign")String sign );

    @GET
    @ResponseFormat("json")
    Call<UserInfoResponse> getUserInfo(@Url String url);

    /**
     * The reply wrapper CommonResponceOral comes from the oralshow entity package rather than this
     * app's entity package, with SeriesTitleBean as its item type.
     */
    @GET
    @ResponseFormat("json")
    Call<CommonResponceOral<SeriesTitleBean>> getOralShowData(@Url String url);

    /**
     * pageNumber and pageCounts are strings, so the caller formats the paging numbers before
     * making the call.
     */
    @GET
    @ResponseFormat("json")
    Call<MicroLessonDataBean> getMicroLessonData(@Url String url, @Query("protocol")String protocol, @Query("id")String id,@Query("type")String type,@Query("sign")String sign, @Query("pageNumber")String pageNumber, @Query("pageCounts")String pageCounts);
}
