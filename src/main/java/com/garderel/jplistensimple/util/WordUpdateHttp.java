/*
 * Keeps the locally stored word and sentence data for one difficulty level in step with the
 * server, and syncs related user data. Construction loads the stored version entries for the level
 * and, when there are none, seeds them from a bundled JSON asset. checkWordUpdate then fetches the
 * server's version list and compares it, by name and number, against the local entries. On any
 * change it calls updateWordAndSentenceLevel, which downloads the level's data on a background
 * executor, writes it through WordDao and only then stores the new version numbers. Progress and
 * outcomes reach the caller as Handler messages, while the collection, challenge-record and
 * study-record methods each run their own asynchronous request or thread.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.entity.ExamRecordPost;
import com.garderel.jplistensimple.entity.ExamRecordResponse;
import com.garderel.jplistensimple.entity.TestRecord;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.WordCollectinoResponse;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.entity.WordUpdateBean;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.sqlite.dao.WordVersionDao;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 单词更新
 */
public class WordUpdateHttp {

    /**
     * Version entries stored for curLevel. checkWordUpdate reloads this list from the DAO before
     * comparing, so the value loaded in a constructor only decides whether seeding from the asset
     * runs.
     */
    private List<WordVersionList.WordVersion> versionList;
    /**
     * Cached pool that takes the bulk database write out of the Retrofit callback, so the callback
     * thread is not held while a whole level is saved.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();
    //记录更新是否结束
    private boolean boolWordUpdateEnd = true;
    /**
     * Rebuilt by analysisUserAnswer before each upload, keyed by list position, so it holds one
     * record per word returned from the DAO.
     */
    private Map<Integer, TestRecord> testRecordMap;
    private static final String ACTION = "com.iyuba.wordupdate";
    /********************难度等级*********************/
    private volatile int curLevel;

    private Context mContext;
    private Handler mHandler;
    private WordVersionDao mWordVersionDao;
    private WordDao mWordDao;

    /**
     * Uses the level stored in SharedDaoHleper. Seeding from assets runs only when the DAO gives
     * null or an empty list for that level, so later constructions reuse the database rows.
     */
    public WordUpdateHttp(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        mWordVersionDao = new WordVersionDao(context);
        mWordDao = new WordDao(context);
        curLevel = SharedDaoHleper.getNlevel(0);
        versionList = mWordVersionDao.getVersion("" + curLevel);
        // Gives WordDao the same Handler, so messages it posts reach the caller's receiver.
        mWordDao.setHandler(handler);

        if (versionList == null || versionList.size() == 0) {
            initData();
        }
    }

    /**
     * Same setup as the first constructor, but for an explicit level; it relies on getVersion
     * returning a list, since only the list's size is tested.
     */
    public WordUpdateHttp(Context context, Handler handler, int curLevel) {
        this.mContext = context;
        this.mHandler = handler;
        mWordVersionDao = new WordVersionDao(context);
        mWordDao = new WordDao(context);
        this.curLevel = curLevel;
        versionList = mWordVersionDao.getVersion("" + this.curLevel);
        mWordDao.setHandler(handler);

        if (versionList.size() == 0) {
            initData();
        }
    }


    /**
     * 初次执行时，读取assets文件中的内容，解析后调用mWordVersionDao更新数据库。
     */
    private void initData() {
        // Reads the whole asset into a string in 1024-char chunks. An IOException is rethrown
        // unchecked, so a missing or unreadable asset aborts construction.
        AssetManager asset = MyApplication.getInstance().getAssets();
        StringBuilder sb = new StringBuilder();
        try {
            InputStream in = asset.open("WordLevelVersion.json");
            InputStreamReader isr = new InputStreamReader(in, StandardCharsets.UTF_8);
            BufferedReader br = new BufferedReader(isr);
            int len = 0;
            char[] buf = new char[1024];
            while ((len = br.read(buf)) > 0) {
                sb.append(buf, 0, len);
            }
            br.close();
            in.close();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        // The TypeToken gives Gson the full generic list type, which a plain List class literal
        // would not carry.
        Type type = new TypeToken<List<WordVersionList.WordVersion>>() {
        }.getType();
        List<WordVersionList.WordVersion> versionList = new Gson().fromJson(sb.toString(), type);
        // Writes every bundled entry, so isUpdate later has a local baseline for each name in the
        // asset.
        for (int i = 0; i < versionList.size(); i++) {
            mWordVersionDao.update(versionList.get(i));
        }
    }


    /**
     * 检查更新：
     * 关键是根据获取的真实的新版本的版本号，与本地数据库对应的版本号做比较，
     * 得出是否需要更新，如果更新，就调用更新方法，向服务器请求数据。
     */
    public void checkWordUpdate() {
        // Marks the update as finished before a new check starts; the flag is false only while
        // downloaded data is being written.
        boolWordUpdateEnd = true;

        // Requests the version list for all levels; narrowing to curLevel happens in the callback.
        Call<WordVersionList> call =
                HttpRetrofitManager.getInstance().getRetrofitService().checkWordUpdate(Constant.LEVEL_WORD_VERSION);

        call.enqueue(new Callback<WordVersionList>() {
            @Override
            public void onResponse(Call<WordVersionList> call, Response<WordVersionList> response) {
                Log.e("wordupdate", "checkWordUpdate线程：" + Thread.currentThread().getName());
                if (response.isSuccessful()) {
                    List<WordVersionList.WordVersion> dataList = response.body().getData();
                    if (dataList != null) {
                        //筛选出和当前单词等级学习水平一致的
                        List<WordVersionList.WordVersion> newVersionList = new ArrayList<>();
                        // Keeps only entries whose level string parses to curLevel; a non-numeric
                        // level throws NumberFormatException inside the callback.
                        for (WordVersionList.WordVersion data : dataList) {
                            if (Integer.parseInt(data.getLevel()) == curLevel) {
                                newVersionList.add(data);
                            }
                        }
                        // Re-reads the local versions, so a download that finished after
                        // construction is counted.
                        versionList = mWordVersionDao.getVersion("" + curLevel);
                        WordVersionList.WordVersion wordUpdate = null;
                        WordVersionList.WordVersion sentenceUpdate = null;
                        //查看w和其他版本号是否有变更
                        boolean wordIsChange = false;  //word是否更新
                        boolean sentenceIsChange = false;
                        // Names ending in "w" are word versions, and any other qualifying entry
                        // counts as a sentence version. With no local rows, every entry qualifies.
                        // Example: local "Lw" at version 2 and server "Lw" at version 3 sets
                        // wordUpdate, while an equal number is skipped. If several entries
                        // qualify, the last one in the list wins.
                        for (int i = 0; i < newVersionList.size(); i++) {
                            WordVersionList.WordVersion newVersion = newVersionList.get(i);
                            if (versionList.size() == 0 && newVersion.getName().endsWith("w")) {
                                //当版本号未初始化时，直接更新
                                wordUpdate = newVersion;
                                wordIsChange = true;
                            } else if (newVersion.getName().endsWith("w") && isUpdate(newVersion, versionList)) {
                                wordUpdate = newVersion;
                                wordIsChange = true;
                            } else if (versionList.size() == 0 || isUpdate(newVersion, versionList)) {
                                sentenceUpdate = newVersion;
                                sentenceIsChange = true;
                            }
                        }
                        // Message 4 tells the caller there is nothing to download. The same code
                        // is sent for empty data, an HTTP error and a network failure.
                        if (!wordIsChange && !sentenceIsChange) {
                            mHandler.sendEmptyMessage(4);
                            LogUtil.d("单词和句子，都不需要更新");
                        } else {
                            // One download covers both kinds; the version entries passed in are
                            // recorded only after the data is written.
                            updateWordAndSentenceLevel(wordUpdate, sentenceUpdate);
                        }
                    } else {
                        mHandler.sendEmptyMessage(4);
                    }
                } else {
                    mHandler.sendEmptyMessage(4);
                    ToastUtil.showToast(mContext, "服务器异常请稍后重试");
                    LogUtil.d("版本请求：返回数据异常");
                }
            }

            @Override
            public void onFailure(Call<WordVersionList> call, Throwable t) {
                mHandler.sendEmptyMessage(4);
                ToastUtil.showToast(mContext, "服务器异常请稍后重试");
                LogUtil.d("版本请求：网络异常");
            }
        });
    }

    /**
     * 获取新的单词更新List
     * 由网络请求完成
     */
    private void updateWordAndSentenceLevel(WordVersionList.WordVersion newWord, WordVersionList.WordVersion sentenceUpdate) {
        // Message 5 carries a percentage under the "progress" key: 30 before the request, 50
        // before writing, and 100 when done or on any failure.
        sendProgressHandler(5, 30);
        LogUtil.d("单词更新：请求网络");
        String wordUpdateUrl = Constant.LEVEL_WORD_SEN_URL;

        LogUtil.d("updateWordLevel curLevel:" + curLevel);

        Call<WordUpdateBean> call = HttpRetrofitManager.getInstance().getRetrofitService()
                .getWordSenList(wordUpdateUrl, curLevel + "");

        call.enqueue(new Callback<WordUpdateBean>() {
            @Override
            public void onResponse(Call<WordUpdateBean> call, Response<WordUpdateBean> response) {
                Log.e("wordupdate", "updateWordLevel线程：" + Thread.currentThread().getName());
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A failed or empty reply jumps straight to 100 without touching the
                        // version rows, so the next check sees the same differences and downloads
                        // again.
                        if(!response.isSuccessful() || response.body() == null || response.body().getData() == null || response.body().getData().size() == 0) {
                            sendProgressHandler(5, 100);
                            LogUtil.d("单词更新：服务器无返回数据");
                            return;
                        }
                        boolWordUpdateEnd = false;
                        sendProgressHandler(5, 50);
                        // Data is written before the version numbers. A write that stops partway
                        // therefore leaves the old numbers, and a later check repeats the
                        // download.
                        mWordDao.updateOrReplaceWordJp(response.body().getData(), curLevel + "");
                        //更新最新的版本号
                        if (newWord != null) {
                            mWordVersionDao.update(newWord);
                        }
                        if (sentenceUpdate != null) {
                            mWordVersionDao.update(sentenceUpdate);
                        }
                        sendProgressHandler(5, 100);
                        LogUtil.d("单词更新：更新数据完成");
                        boolWordUpdateEnd = true;
                    }
                });
            }

            @Override
            public void onFailure(Call<WordUpdateBean> call, Throwable t) {
                sendProgressHandler(5, 100);
                LogUtil.d("单词更新：网络异常");
            }
        });
    }

    /**
     * 判断服务器新版本是否是更新的
     */
    private boolean isUpdate(WordVersionList.WordVersion newVersion, List<WordVersionList.WordVersion> versionList) {
        // Only entries with the same name are compared, and the method returns true when the local
        // number is lower. For example, local 3 against server 4 gives true, and 4 against 4 gives
        // false. A server name with no local row gives false, so a new name is taken only when the
        // level has no local rows at all.
        for (int i = 0; i < versionList.size(); i++) {
            WordVersionList.WordVersion version = versionList.get(i);
            if (version.getName().equals(newVersion.getName())) {
                if (version.getVersion() < newVersion.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 同步服务器的背单词记录。目前是将服务器的背单词记录更新到本地。
     *
     * @param wordList 服务器单词记录的数据
     */
    public void updateWordRecordFromServer(final List<WordRecordResponse.WordRecoredServer> wordList) {
        // Runs the write on a plain thread; this method signals no completion.
        new Thread() {
            @Override
            public void run() {
                mWordDao.updateWordRecordServer(wordList, curLevel + "");
            }
        }.start();
    }

    /*******************同步服务器上本地词库的闯关记录*************************************/

    public void uploadExamRecordFisrt() {
        // The request body is built synchronously on the calling thread, which includes the
        // database read in analysisUserAnswer.
        Call<ExamRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService()
                .uploadExamRecord(Constant.UPLOAD_EXAMRECORD_URL, getExamRecordBody());

        call.enqueue(new Callback<ExamRecordResponse>() {
            @Override
            public void onResponse(Call<ExamRecordResponse> call, Response<ExamRecordResponse> response) {
                // Success means a body whose result is 1; any other value or a null body shows the
                // failure toast.
                if (response.body() != null && response.body().result == 1) {
                    ToastUtil.showToast(mContext, "已成功将本地单词的闯关数据同步到服务器。");
                } else {
                    ToastUtil.showToast(mContext, "本地单词的闯关数据同步到服务器失败，请稍后再试。");
                }
            }

            @Override
            public void onFailure(Call<ExamRecordResponse> call, Throwable t) {
                ToastUtil.showToast(mContext, "本地单词的闯关数据同步到服务器失败，请稍后再试。");
            }
        });
    }

    /**
     * 获取远程服务器保存的单词收藏。
     */
    public void getCollectionWordFunc() {
        // The dialog is shown before the request and dismissed in both callbacks.
        CustomDialog progress_Dialog = WaittingDialog.showDialog(mContext);
        progress_Dialog.show();

        Call<WordCollectinoResponse> call = HttpRetrofitManager.getInstance().getRetrofitService()
                .getWordCollect(Constant.GET_WORD_COLLECT, AccountManager.newInstance().getUserId() + "", "query", "274");

        call.enqueue(new Callback<WordCollectinoResponse>() {
            @Override
            public void onResponse(Call<WordCollectinoResponse> call, Response<WordCollectinoResponse> response) {
                // Message 1 is sent only when the result is "1" and the data is non-empty. A
                // successful empty reply sends no message and just closes the dialog, and any
                // other result sends message 11.
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        mWordDao.saveCollection(response.body().getData());
                        mHandler.sendEmptyMessage(1);
                    }
                } else {
                    mHandler.sendEmptyMessage(11);
                }
                progress_Dialog.dismiss();
            }

            @Override
            public void onFailure(Call<WordCollectinoResponse> call, Throwable t) {
                Log.d("wangwenyang", "获取收藏单词失败");
                progress_Dialog.dismiss();
                mHandler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * 解析用户当前的闯关数据
     */
    private void analysisUserAnswer() {
        // Builds one TestRecord per word from getLevelRecordWord. Answer fields are fixed to "0"
        // and both times are today's date.
        List<Word> userAnswerList = mWordDao.getLevelRecordWord();
        testRecordMap = new HashMap<>();
        for (int i = 0; i < userAnswerList.size(); i++) {
            TestRecord model = new TestRecord();
            model.UserAnswer = "0";
            model.RightAnswer = "0";
            model.BeginTime = getCurTime();
            model.TestTime = getCurTime();
            model.TestMode = "W";
            model.Category = "单词闯关";
            model.LessonId = userAnswerList.get(i).getId();
            model.TestId = userAnswerList.get(i).getIdindex();
            model.TitleNum = 0;
            model.IsUpload = 1;
            model.uid = AccountManager.newInstance().getUserId() + "";
            // userAnswer 1 maps to AnswerResut 1 and 2 maps to 0; any other value keeps
            // TestRecord's default.
            if (userAnswerList.get(i).getUserAnswer() == 1) {
                model.AnswerResut = 1;
            } else if (userAnswerList.get(i).getUserAnswer() == 2) {
                model.AnswerResut = 0;
            }
            testRecordMap.put(i, model);
        }
    }

    /**
     * 获取一个上传请求的Body
     */
    private ExamRecordPost getExamRecordBody() {
        // Must run first, because the body copies the values of testRecordMap.
        analysisUserAnswer();
        // The sign is the MD5 of uid + "274" + lesson + "iyubaExam" + today's date. The lesson is
        // computed the same way as the one set below, so the two match.
        String sign = MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + "274" + BiaoriUrlUtil.getLevel(SharedDaoHleper.getNlevel()) + "iyubaExam" + getCurTime());
        ExamRecordPost post = new ExamRecordPost();
        post.setAppId("274");
        post.setUid(AccountManager.newInstance().getUserId() + "");
        post.setLesson(BiaoriUrlUtil.getLevel(SharedDaoHleper.getNlevel()));
        post.setSign(sign);
        post.setFormat("json");
        post.setDeviceId(android.os.Build.MODEL);
        post.setMode(2);
        // Sends a new list of the collected records and an empty score list.
        post.setTestList(new ArrayList<>(testRecordMap.values()));
        post.setScoreList(new ArrayList<>());
        return post;
    }


    /**
     * Returns only the day, as "yyyy-MM-dd", so the sign and record times change once per day. A
     * new formatter is made on each call because SimpleDateFormat is not thread-safe.
     */
    private static String getCurTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(System.currentTimeMillis());
    }

    /********************** 传递消息的内部方法 ***************************/
    private void sendProgressHandler(int msgType, double progress) {
        // Packs the value into a Bundle under "progress", with what set to msgType, and posts it
        // to the caller's Handler.
        Message message = new Message();
        message.what = msgType;
        Bundle bundle = new Bundle();
        bundle.putDouble("progress", progress);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

}
