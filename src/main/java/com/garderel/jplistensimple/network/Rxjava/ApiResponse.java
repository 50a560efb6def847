/*
 * Holds the response bodies of the ApiService calls, decoded either by Gson through
 * @SerializedName or by Simple XML through @Root and @Element. Each one implements
 * SingleParser.parse(), which checks the decoded status fields. It then turns the body into a
 * Single of the useful value or a Single error, so callers see a failed request as an error rather
 * than as a body they must inspect.
 */
package com.garderel.jplistensimple.network.Rxjava;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.iyuba.module.toolbox.SingleParser;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;
import com.garderel.jplistensimple.rank.bean.VoaDetail;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public interface ApiResponse {

    class GetUserWorks implements SingleParser<List<SpeakRankWork>> {

        @SerializedName("result")
        public boolean result;
        @SerializedName("message")
        public String message;
        @SerializedName("count")
        public int count;
        @SerializedName("data")
        public List<SpeakRankWork> data;

        @Override
        public Single<List<SpeakRankWork>> parse() {
            if (result) {
                // A successful body with no data field yields an empty list instead of null, so
                // callers such as the user-name mapping in DataManager can iterate without a null
                // check.
                if (null == data) data = new ArrayList<>();
                return Single.just(data);
            } else {
                return Single.error(new Throwable("request fail."));
            }
        }
    }

    class Details implements SingleParser<List<VoaDetail>> {

        @SerializedName("total")
        public int total;
        /**
         * Starts at -233, so a body without a result field counts as nonzero in parse().
         */
        @SerializedName("result")
        public int result = -233;
        @SerializedName("message")
        public String message = "";
        @SerializedName("data")
        public List<VoaDetail> data;

        @Override
        public Single<List<VoaDetail>> parse() {
            // A positive total with a non-empty list returns the data. Otherwise a nonzero result
            // gives an empty list, and only result 0 gives an error carrying message; a body with
            // no result field therefore yields an empty list.
            if (total > 0 && data.size() > 0) {
                return Single.just(data);
            } else {
                if (result != 0) return Single.just(new ArrayList<>());
                else return Single.error(new Throwable(message));
            }
        }
    }

    @Root(name = "data", strict = false)
    class UpdateScore implements SingleParser<UpdateScoreInfo> {

        @Element(name = "result")
        public int result;
        @Element(name = "message", required = false)
        public String message = "";
        @Element(name = "days", required = false)
        public int days;
        @Element(name = "addcredit", required = false)
        public int creditChange;
        @Element(name = "totalcredit", required = false)
        public int totalCredit;
        @Element(name = "money", required = false)
        public int money;

        @Override
        public Single<UpdateScoreInfo> parse() {
            // Only result codes 200 and 201 count as success and become an UpdateScoreInfo; every
            // other code becomes an error.
            if (result == 200 || result == 201) {
                return Single.just(new UpdateScoreInfo(creditChange, totalCredit, days, money));
            } else {
                return Single.error(new Throwable("update score failed."));
            }
        }
    }

    @Root(name = "response", strict = false)
    class Feedback implements SingleParser<Boolean> {

        @Element(name = "status")
        public String status;
        @Element(name = "msg", required = false)
        public String message;
        @Element(name = "data", required = false)
        public String data;

        @Override
        public Single<Boolean> parse() {
            // Never errors: status OK maps to true, and any other status, including null, maps to
            // false.
            return Single.just("OK".equals(status));
        }
    }

    @Root(name = "response", strict = false)
    class AppUpdate implements SingleParser<Pair<String, String>> {

        @Element(name = "status")
        public String isLatest;
        @Element(name = "msg", required = false)
        public String message;
        @Element(name = "data", required = false)
        public Data data;

        @Override
        public Single<Pair<String, String>> parse() {
            // Status NO means the installed version is not the latest, so the pair of version name
            // and download url is emitted. Any other status ends in an error meaning that no
            // update is needed.
            if ("NO".equals(isLatest)) {
                return Single.just(new Pair<>(data.versionName, data.url));
            } else {
                return Single.error(new Throwable("latest version, do not need update."));
            }
        }

        @Root(strict = false)
        public static class Data {
            @Element(name = "url", required = false)
            public String url;
            @Element(name = "versiuon", required = false)
            public String versionName;
        }
    }

}
