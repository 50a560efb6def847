/*
 * Declares the Retrofit endpoints the app calls for word lookup and collection, score and like
 * updates, ranking pages, sentence evaluation uploads, dubbing comments, PDF generation, and
 * lesson, series and text listings. Every method takes the full address through @Url, so the
 * caller chooses the target per call, and the other parameters become query strings, form parts or
 * a raw body. Each method only builds a Call; nothing is sent until the caller executes or
 * enqueues it, and one Call can be run once. Every method except getNetWord carries the project's
 * ResponseFormat marker with the value json.
 */
package com.example.oralshow.network.retrofit;

import com.example.oralshow.entity.AiResponse;
import com.example.oralshow.entity.CommonResponceOral;
import com.example.oralshow.entity.GetRankingResponse;
import com.example.oralshow.entity.PDFResponce;
import com.example.oralshow.entity.SendDubbingResponse;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.entity.ThumbsResponse;
import com.example.oralshow.entity.UpdateScoreEntity;
import com.example.oralshow.entity.VoaTextResponse;
import com.example.oralshow.entity.WordCollectResponse;
import com.example.oralshow.entity.WordResponse;
import com.example.oralshow.network.ResponseFormat;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RetrofitHttpService {

    /**
     * The opr argument goes out under the query name mod, not opr, and userId is written as a
     * decimal integer.
     */
    @ResponseFormat("json")
    @GET
    Call<WordCollectResponse.Update> updateWords(@Url String url,
                                                 @Query("userId") int userId,
                                                 @Query("mod") String opr,
                                                 @Query("groupName") String groupName,
                                                 @Query("word") String word);


    /**
     * The looked-up word travels as the single q parameter, appended to whatever url the caller
     * supplies.
     */
    @GET
    Call<WordResponse> getNetWord(@Url String url, @Query("q") String word);


    /**
     * All four values are Strings, so a caller can omit any one of them from the query by passing
     * null.
     */
    @ResponseFormat("json")
    @GET
    Call<UpdateScoreEntity> updateScore(@Url String url,
                                        @Query("flag") String flag,
                                        @Query("uid") String uid,
                                        @Query("appid") String appid,
                                        @Query("idindex") String idindex
    );


    /**
     * Both values are ints, so they are always present in the query string.
     */
    @ResponseFormat("json")
    @GET
    Call<ThumbsResponse> doThumbs(@Url String url,
                                  @Query("protocol") int protocol,
                                  @Query("id") int id);

    /**
     * Nine query values go out with each request: pageNumber, pageCounts and sort as integers, and
     * the other six as strings taken as given.
     */
    @ResponseFormat("json")
    @GET
    Call<GetRankingResponse> getThumbRanking(@Url String url,
                                             @Query("platform") String platform,
                                             @Query("format") String format,
                                             @Query("protocol") String protocol,
                                             @Query("voaid") String voaid,
                                             @Query("pageNumber") int pageNumber,
                                             @Query("pageCounts") int pageCounts,
                                             @Query("sort") int sort,
                                             @Query("topic") String topic,
                                             @Query("selectType") String selectType);

    /**
     * Multipart upload: each map key becomes the name of one form part and its RequestBody that
     * part's content, so a file and plain text fields can travel together in one request.
     */
    @ResponseFormat("json")
    //上传文件
    @POST
    @Multipart
    Call<AiResponse.GetEvaluateResponse> uploadSentence(@Url String url,
                                                        @PartMap Map<String, RequestBody> params);

    @ResponseFormat("json")
    //上传文件
    @POST
    Call<AiResponse.GetEvaluateResponse> uploadSentence(@Url String url,
                                                        @Body RequestBody params);

    //配音评论提交
    @ResponseFormat("json")
    @POST("")
    Call<SendDubbingResponse> sendDubbingComment(@Url String url,
                                                 @QueryMap Map<String, String> map,
                                                 @Body RequestBody body);

    //请求生成PDF文件
    @GET
    @ResponseFormat("json")
    Call<PDFResponce> makePDF(@Url String url,
                              @Query("type") String type,
                              @Query("voaid") String voaid,
                              @Query("isenglish") String isenglish);


    //获取系列当中的课程
    @GET
    @ResponseFormat("json")
    Call<CommonResponceOral<TalkLesson>> getLessonBySeries(@Url String url,
                                                           @Query("type") String type,
                                                           @Query("seriesid") String seriesid,
                                                           @Query("sign") String sign);

    //按分类获取系列数据
    @GET
    @ResponseFormat("json")
    Call<CommonResponceOral<SeriesTitleBean>> getSeriesByCategory(@Url String url,
                                                                  @Query("type") String type,
                                                                  @Query("category") String category,
                                                                  @Query("sign") String sign);

    //根据parentID拿到下面的所有课程信息
    @GET
    @ResponseFormat("json")
    Call<CommonResponceOral<TalkLesson>> getTalkLesson(@Url String url, @Query("parentID") String parentID);

    /**
     * voaid is an int here, so it is always sent, while makePDF takes its voaid as a String.
     */
    @GET
    @ResponseFormat("json")
    Call<VoaTextResponse> getVoaTexts(@Url String url, @Query("format") String format,
                                      @Query("voaid") int voaid);
}
