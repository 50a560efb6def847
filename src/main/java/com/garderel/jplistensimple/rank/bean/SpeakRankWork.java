package com.garderel.jplistensimple.rank.bean;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.Interface.Shareable;

/**
 * One published recording of a user (getWorksByUserId.jsp): a sentence (shuoshuoType 2, idindex
 * of lesson voaId) or a merged lesson (type 4), with its votes, score and audio path (shuoshuo).
 * The app fills in user, avatar and sentence text; newest works sort first.
 */
public class SpeakRankWork implements Comparable<SpeakRankWork>, Shareable {
    public int id;
    public int userid;
    public int voaId;
    public int idindex;
    public int shuoshuoType;
    public int agreeCount;
    public int againstCount;
    public String shuoshuo;
    public String score;
    public String createdate;
    public String username;
    public String imgsrc;
    public String readText;
    /** Playback state of the list row, not part of the reply. */
    public transient boolean isAudioCommentPlaying;

    public String getShuoShuoUrl() {
        return CommonConstant.NEW_DUBBING_PREFIX + "/voa/" + shuoshuo;
    }

    public String getUpvoteCount() {
        return String.valueOf(agreeCount);
    }

    public String getDownvoteCount() {
        return String.valueOf(againstCount);
    }

    public String getScore() {
        return score;
    }

    @Override
    public int compareTo(SpeakRankWork other) {
        // "yyyy-MM-dd HH:mm:ss" sorts as text; missing dates go last.
        if (createdate == null) return other.createdate == null ? 0 : 1;
        if (other.createdate == null) return -1;
        return other.createdate.compareTo(createdate);
    }

    @Override
    public String getShareUrl() {
        return CommonConstant.VOA_URL + "/voa/play.jsp?id=" + id + "&appid=274&apptype=biaori";
    }

    @Override
    public String getShareTitle() {
        return "[" + username + "]的评测作品，得分" + score;
    }

    @Override
    public String getShareImageUrl() {
        return imgsrc;
    }

    @Override
    public String getShareShortText() {
        return readText == null ? "" : readText;
    }

    @Override
    public String getShareLongText() {
        return readText == null ? "" : readText;
    }

    @Override
    public String getShareAudioUrl() {
        return getShuoShuoUrl();
    }
}
