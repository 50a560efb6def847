/*
 * Declares the HTTP GET endpoints used through Retrofit, each returning an RxJava Observable that
 * carries the parsed response. Most methods take the full address as an @Url argument, and
 * Retrofit appends the @Query values to whatever address the caller passes; getDomain instead uses
 * a fixed path resolved against the service's base URL. Bodies are turned into the declared bean
 * types by the converter on the Retrofit instance, while methods declared with ResponseBody hand
 * back the raw body for the caller to read. The model classes in this package wrap some of these
 * calls with threading and callbacks.
 */
package com.garderel.jplistensimple.mvp.model;

import com.example.oralshow.entity.UpdateScoreEntity;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.UpdateCollectionResponse;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.CollectBean;
import com.garderel.jplistensimple.mvp.model.bean.DomainBean;
import com.garderel.jplistensimple.mvp.model.bean.ExamBean;
import com.garderel.jplistensimple.mvp.model.bean.NewCollectBean;
import com.garderel.jplistensimple.mvp.model.bean.RewardBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.model.bean.WordPdfBean;
import com.garderel.jplistensimple.mvp.model.bean.WxLoginBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit sends a request only when the returned Observable is subscribed, and each new
 * subscription sends it again.
 */
public interface ApiServer {


    //获取pdf文件
    @GET
    Observable<WordPdfBean> getWordToPDF(@Url String url,
                                         @Query(value = "userid") int userid,
                                         @Query(value = "type") String type,
                                         @Query(value = "ntype") String ntype);
    //检查更新
    @GET
    Observable<ResponseBody> islatest(@Url String url,
                                  @Query(value = "currver") int currver);

    /**
     * Overload with an int id; Retrofit writes it as decimal text, so this and the String overload
     * below produce the same query for the same id.
     */
    @GET
    Observable<DetailInfoBean> getNTestDetail(@Url String url,
                                              @Query(value = "id") int id,
                                              @Query(value = "level") String level);
    @GET
    Observable<DetailInfoBean> getNTestDetail(@Url String url,
                                              @Query(value = "id") String id,
                                              @Query(value = "level") String level);
    //获取日语测试题
    @GET
    Observable<ExamBean> getJpExam(@Url String url,
                                   @Query(value = "appid") int appid);

    //修改生单词记录状态
    @GET
    Observable<UpdateCollectionResponse> updateWordCollect(@Url String url,
                                                           @Query(value = "userid") String userid,
                                                           @Query(value = "wordid") String wordid,
                                                           @Query(value = "type") String type,
                                                           @Query(value = "appid") String appid);

    /**
     * The leading slash makes the path absolute from the base URL's host, dropping any path part
     * of the base URL. Query names are sent with their exact case, so appId here differs from
     * appid elsewhere.
     */
    @GET("/api/getDomain.jsp")
    Observable<DomainBean> getDomain(@Query("appId") int appId,
                                     @Query("short1") String short1,
                                     @Query("short2") String short2);

    /**
     * userId and appid are ints and so always present; sign arrives already computed.
     * HomeLessonModel.getCollect calls this with a CMS address.
     */
    @GET
    Observable<CollectBean> getCollect(@Url String url,
                                       @Query("userId") int userId,//UID
                                       @Query("sign") String sign,//接口加密sign类型
                                       @Query("topic") String topic,
                                       @Query("appid") int appid,//appid
                                       @Query("sentenceFlg") int sentenceFlg);//sentenceFlg

    //新的收藏接口
    @GET
    Observable<NewCollectBean> getCollect_wx(@Url String url,
                                             @Query(value = "userId") String userId,
                                             @Query(value = "groupName") String groupName,
                                             @Query(value = "type") String type,
                                             @Query(value = "sentenceFlg") int sentenceFlg,
                                             @Query(value = "pageNumber") int pageNumber,
                                             @Query(value = "pageCounts") int pageCounts);

    /**
     * Shares userId, groupName, sentenceFlg and type with getCollect_wx above, which pages its
     * results through pageNumber and pageCounts; this one adds voaId, sentenceId and topic.
     * CollectModel.updateCollect_wx passes its arguments in this order.
     */
    @GET
    Observable<UCollectBean> updateCollect_wx(@Url String url,
                                              @Query(value = "userId") String userId,
                                              @Query(value = "voaId") String voaId,
                                              @Query(value = "sentenceId") int sentenceId,
                                              @Query(value = "groupName") String groupName,
                                              @Query(value = "sentenceFlg") int sentenceFlg,
                                              @Query(value = "type") String type,
                                              @Query(value = "topic") String topic);


    //获取用户的信息
    @GET
    Observable<UserInfoResponse> getUserInfo(@Url String url,
                                             @Query(value = "platform") String platform,
                                             @Query(value = "format") String format,
                                             @Query(value = "appid") String appid,
                                             @Query(value = "protocol") String protocol,
                                             @Query(value = "id") String id,
                                             @Query(value = "myid") String myid,
                                             @Query(value = "sign") String sign);
    //更新用户的积分
    @GET
    Observable<UpdateScoreEntity> updateScore(@Url String url, @Query(value = "srid") int srid,
                                              @Query(value = "mobile") int mobile,
                                              @Query(value = "flag") String flag,
                                              @Query(value = "uid") String uid,
                                              @Query(value = "appid") String appid,
                                              @Query(value = "idindex") String idindex);

    /**
     * The body is parsed as a list of AdEntryBean rather than a single object;
     * HomeModel.getAdEntryAll is the caller in this package.
     */
    @GET
    Observable<List<AdEntryBean>> getAdEntryAll(@Url String url, @Query(value = "appId") String appId, @Query(value = "flag") int flag, @Query(value = "uid") String uid);

    /**
     * Paged by pages and pageCount with a caller-supplied sign; uid is an int and always sent.
     */
    @GET
    Observable<RewardBean> getUserActionRecord(@Url String url,
                                               @Query(value = "uid") int uid,
                                               @Query(value = "pages") int pages,
                                               @Query(value = "pageCount") int pageCount,
                                               @Query(value = "sign") String sign);

    /**
     * Returns the raw ResponseBody, so the caller reads the text itself. Mixed-case names such as
     * BeginTime and LessonId are sent exactly as written; EndFlg, TestNumber and rewardVersion are
     * ints and always present.
     */
    @GET
    Observable<ResponseBody> updateStudyRecordNew(@Url String url,@Query(value ="format") String format,
                                                  @Query(value ="uid") String uid,
                                                  @Query(value ="BeginTime") String BeginTime,
                                                  @Query(value ="EndTime") String EndTime,
                                                  @Query(value ="Lesson") String Lesson,
                                                  @Query(value ="TestMode") String TestMode,
                                                  @Query(value ="TestWords") String TestWords,
                                                  @Query(value ="platform") String platform,
                                                  @Query(value ="appId") String appId,
                                                  @Query(value ="DeviceId") String DeviceId,
                                                  @Query(value ="LessonId") String LessonId,
                                                  @Query(value ="sign") String sign,
                                                  @Query(value ="EndFlg") int EndFlg,
                                                  @Query(value ="TestNumber") int TestNumber,
                                                  @Query(value ="rewardVersion") int rewardVersion);

    /**
     * Same parameters as getUidByToken minus the token; both decode into WxLoginBean.
     */
    @GET
    Observable<WxLoginBean> getWxAppletToken(@Url String url,
                                             @Query("platform") String platform,
                                             @Query("format") String format,
                                             @Query("protocol") String protocol,
                                             @Query("appid") String appid,
                                             @Query("sign") String sign);

    /**
     * Takes a token and returns a WxLoginBean; appid comes last here, after sign.
     */
    @GET
    Observable<WxLoginBean> getUidByToken(@Url String url,
                                          @Query("platform") String platform,
                                          @Query("format") String format,
                                          @Query("protocol") String protocol,
                                          @Query("token") String token,
                                          @Query("sign") String sign,
                                          @Query("appid") String appid);


    /**
     * protocol is an int here, while several other endpoints take it as a String; Retrofit writes
     * both the same way.
     */
    @GET
    Observable<UserBean10009> checkRegister(@Url String url,
                                   @Query("protocol") int protocol,
                                   @Query("platform") String platform,
                                   @Query(value ="format") String format,
                                   @Query(value ="username") String username,
                                   @Query("did") String did);

    /**
     * Values go out as passed, so any hashing of password or sign must happen in the caller.
     */
    @GET
    Observable<UserBean10009> register(@Url String url,
                                  @Query("protocol") int protocol,
                                  @Query("mobile") String mobile,
                                  @Query(value ="username") String username,
                                  @Query("password") String password,
                                  @Query(value ="platform") String platform,
                                  @Query(value ="appid") int appid,
                                  @Query(value ="app") String app,
                                  @Query(value ="format") String format,
                                  @Query("sign") String sign);

    /**
     * Fetches one lesson, chosen by source and lessonid.
     */
    @GET
    Observable<LessonBean> getOneJpLesson(@Url String url,
                                          @Query("source") String source,
                                          @Query("lessonid") String lessonid);
}
