/*
 * Declares two Retrofit GET calls that take a full address through @Url, so the Retrofit base URL
 * is not used for them. Each returns an RxJava2 Observable, which needs an RxJava2 call adapter on
 * the Retrofit that creates the interface. @ResponseFormat("json") marks each reply for the JSON
 * converter chosen by that annotation.
 */
package com.example.oralshow.mvp.model;

import com.example.oralshow.mvp.model.bean.OralShowCollectBean;
import com.example.oralshow.mvp.model.bean.OralUpdateCollectBean;
import com.example.oralshow.network.ResponseFormat;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Collect requests of the oral show (getCollect.jsp and updateCollect.jsp). */
public interface OralCollectApi {

    /**
     * Lists the user's collected items for one topic and sentenceFlg. sign is sent as the caller
     * computed it.
     */
    @ResponseFormat("json")
    @GET
    Observable<OralShowCollectBean> getCollect(@Url String url,
                                               @Query("sign") String sign,
                                               @Query("topic") String topic,
                                               @Query("appid") String appid,
                                               @Query("sentenceFlg") String sentenceFlg,
                                               @Query("userId") String userId,
                                               @Query("format") String format);

    /**
     * type selects adding or removing the collect ("insert" or "del" in the view contracts). The
     * app id goes out under the key appId here but appid in getCollect, and sentenceFlg is an int
     * here but a String there.
     */
    @ResponseFormat("json")
    @GET
    Observable<OralUpdateCollectBean> updateCollect(@Url String url,
                                                    @Query("userId") String userId,
                                                    @Query("voaId") String voaId,
                                                    @Query("groupName") String groupName,
                                                    @Query("sentenceId") String sentenceId,
                                                    @Query("sentenceFlg") int sentenceFlg,
                                                    @Query("appId") String appid,
                                                    @Query("type") String type,
                                                    @Query("topic") String topic,
                                                    @Query("format") String format);
}
