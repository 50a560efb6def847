/*
 * Groups three response types that each turn their parsed JSON into an Observable through parse():
 * a vote result, a read-count update and a list of user works. The vote and read-count types emit
 * true or false by comparing a result code. The works type instead emits its list on success and
 * an error on failure, so callers of it need an error handler.
 */
package com.garderel.jplistensimple.rank.bean;

import com.google.gson.annotations.SerializedName;
import com.iyuba.module.toolbox.ObservableParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface VoaResponse {

    class VoteComment implements ObservableParser<Boolean> {

        @SerializedName("ResultCode")
        public String result = "";
        @SerializedName("Message")
        public String message = "";

        @Override
        public Observable<Boolean> parse() {

            // Success is only the exact string "001"; comparing from the literal side also gives
            // false rather than throwing when result is null.
            return Observable.just("001".equals(result));
        }
    }

    class UpdateReadCount implements ObservableParser<Boolean> {
        @SerializedName("ResultCode")
        public int result;
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<Stuff> data;

        @Override
        public Observable<Boolean> parse() {
            // This result code is numeric, and only 701 counts as success.
            return Observable.just(result == 701);
        }

        static class Stuff {
            @SerializedName("VoaId")
            public int voaId;
            @SerializedName("ReadCount")
            public int readCount;
            @SerializedName("topic")
            public String topic;
        }
    }

    class GetUserWorks implements ObservableParser<List<SpeakRankWork>> {

        @SerializedName("result")
        public boolean result;
        @SerializedName("count")
        public int count;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public List<SpeakRankWork> data;

        @Override
        public Observable<List<SpeakRankWork>> parse() {
            // A false result becomes an error emission; on success a missing list is replaced by
            // an empty one, so subscribers get a list instead of null.
            if (result) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                return Observable.just(data);
            }
            return Observable.error(new Throwable("request fail."));
        }
    }
}
