/*
 * Converts a list of word-dictation records from the server for local use. Records whose test time
 * is before a fixed cutoff get their ids remapped: the old word table gives a (level, source id,
 * index) triple for the old id, and the new word table turns that triple back into an id. After
 * each record, a what 6 message with a progress percentage goes to the caller's handler. The same
 * class stores a per-level "already transformed" flag in SPUtil.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.sqlite.dao.OldWordDao;
import com.garderel.jplistensimple.sqlite.dao.WordDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 转换单词听记网络历史记录
 */
public class WordHistoryDataTransformationUtil {

    public static final String SP_TRANSFORMED_FLAG = "transform";
    public static final String middleTime = "2021-07-03 04:00:00";
    /**
     * The comparison in startTransformation uses this millisecond value, not the string above.
     */
    public static final long middleTimeLong = 1625256000000L; // "2021-07-03 04:00:00"

    private Context mContext;
    private WordDao mWordDao;
    private OldWordDao mOldWordDao;
    private Handler mHandler;
    /**
     * The total number of records across all calls, used as the divisor for progress.
     */
    private int mAllSize;
    /**
     * Never reset, so progress accumulates across several startTransformation calls on the same
     * instance.
     */
    int mCurrentSize = 0;

    public WordHistoryDataTransformationUtil(Context context, Handler handler, int allSize) {
        mContext = context;
        mHandler = handler;
        mAllSize = allSize;
        mWordDao = new WordDao(mContext);
        mOldWordDao = new OldWordDao(mContext);
        // Timestamps from the server are parsed with this pattern in the device's default time
        // zone.
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.CHINA);
    }

    /**
     * 开始转换
     *
     * @param serverRecoredList 网络听记记录
     */
    public List<WordRecordResponse.WordRecoredServer> startTransformation(List<WordRecordResponse.WordRecoredServer> serverRecoredList, int nlevel) {
        List<WordRecordResponse.WordRecoredServer> records = new CopyOnWriteArrayList<>();
        // Null or empty input returns an empty list and sends no progress messages.
        if (serverRecoredList == null || serverRecoredList.size() == 0) {
            return records;
        }
        for (int i = 0; i < serverRecoredList.size(); i++) {
            mCurrentSize++;
            WordRecordResponse.WordRecoredServer wordRecordServer = serverRecoredList.get(i);
            // An unparsable time gives 0, which is below the cutoff, so that record is handled as
            // old data.
            if (timeTransformStirngToLong(wordRecordServer.getTestTime()) < middleTimeLong) {
                //旧数据处理
                int[] levelSourceidIdindexById = mOldWordDao.getLevelSourceidIdindexById(wordRecordServer.getId());
                // The triple indexes 0, 1 and 2 follow the order of the method name: level, source
                // id, index.
                wordRecordServer.setId(mWordDao.getIdByLevelSourceidIdindex(levelSourceidIdindexById[0], levelSourceidIdindexById[1], levelSourceidIdindexById[2]));

                records.add(wordRecordServer);
            } else {
                records.add(wordRecordServer);
            }
            Message message = new Message();
            message.what = 6;
            Bundle bundle = new Bundle();
            // Integer percentage minus one, so 3 of 10 records gives 30 − 1 = 29, and the last
            // record gives 99; an mAllSize of 0 throws ArithmeticException here.
            bundle.putDouble("progress", ((mCurrentSize * 100) / mAllSize) - 1);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }
        for (WordRecordResponse.WordRecoredServer item : serverRecoredList) {
        }

        return records;
    }

    public void putIsTransformedByNlevel(int nlevel, boolean isTransformed) {
        // The key is the flag prefix plus the level, so level 2 uses "transform2".
        SPUtil.Instance().putBoolean(SP_TRANSFORMED_FLAG + nlevel, isTransformed);
    }

    public boolean getIsTransformedByNlevel(int nlevel) {
        return SPUtil.Instance().loadBoolean(SP_TRANSFORMED_FLAG + nlevel);
    }

    private SimpleDateFormat sf;

    public long timeTransformStirngToLong(String inVal) {
        Long timeStamp = 0L;
        try {
            Date date = sf.parse(inVal);
            // Milliseconds since the epoch, comparable with middleTimeLong.
            timeStamp = date.getTime();
            return timeStamp;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
}
