/*
 * Shows the words of one lesson and keeps them in step with the server and the local database.
 * onViewCreated loads the lesson's words from WordDao and shows them at once if there are any. It
 * then requests the lesson's words from the server; on success they are written through WordDao,
 * read back, and shown in a fresh adapter. switchData repeats this load and fetch using the
 * current arguments. The fragment is registered with EventBus from onCreate to onDestroy, so
 * collect changes update the held list and the database.
 */
package com.garderel.jplistensimple.activity.jps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.GeneralResponce;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.Word2;
import com.garderel.jplistensimple.entity.eventbus.UpdateCollectEventbus;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonWordFragment extends Fragment {

    public static final String LESSONID = "lessonId";
    public static final String NLEVEL = "nLevel";
    private String lessonId;

    private int mNlevel;
    private RecyclerView recyclerView;
    private Context mContext;

    private WordDao mWordDao;
    /**
     * 该lesson的单词list，从数据库读取
     */
    private volatile List<Word> mWordList = new ArrayList<>();

    public static LessonWordFragment newInstance(String lessonId, int n) {
        LessonWordFragment fragment = new LessonWordFragment();
        Bundle args = new Bundle();
        args.putInt(NLEVEL, n);
        args.putString(LESSONID, lessonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mNlevel = getArguments().getInt(NLEVEL);
            lessonId = getArguments().getString(LESSONID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lesson_word_list, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mContext = getContext();

        //初始化dao
        mWordDao = new WordDao(mContext);
        mWordList = mWordDao.getLessonWord(lessonId);

        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // With no stored words the list stays empty until the server response arrives.
        if (mWordList != null && mWordList.size() > 0) {
            initRecycle();
        }

        getLessonSenList();

    }

    /**
     * Returns early before onViewCreated has run, since recyclerView is only set there; the Dao is
     * created lazily in case no view has been made yet.
     */
    public void switchData() {
        if (getArguments() != null) {
            mNlevel = getArguments().getInt(NLEVEL);
            lessonId = getArguments().getString(LESSONID);
        }

        if (recyclerView == null) {
            return;
        }
        if (mWordDao == null) {
            mWordDao = new WordDao(MyApplication.getInstance());
        }
        mWordList = mWordDao.getLessonWord(lessonId);
        if (mWordList != null && mWordList.size() > 0) {
            LessonWordAdapter avatarAdapter = new LessonWordAdapter(MyApplication.getInstance(), mWordList);
            recyclerView.setAdapter(avatarAdapter);
        }

        getLessonSenList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    private void getLessonSenList() {
        // The lesson id is parsed as an integer before sending, so "007" is sent as "7", and a
        // non-numeric id throws NumberFormatException.
        HttpRetrofitManager.getInstance().getRetrofitService().
                getLessonWordSentence(Constant.LESSON_SEN_AND_WORD,
                        mNlevel + "",
                        Integer.parseInt(lessonId) + "")
                .enqueue(new Callback<GeneralResponce<Word2>>() {
                    @Override
                    public void onResponse(Call<GeneralResponce<Word2>> call, Response<GeneralResponce<Word2>> response) {
                        if (response.isSuccessful()) {
                            GeneralResponce<Word2> dataText = response.body();

                            if (dataText != null) {
                                // The level goes to the Dao followed by a space, e.g. level 3 is
                                // passed as "3 ".
                                mWordDao.updateOrReplaceWordJp(dataText.getData(), mNlevel + " ");
                                // The list is re-read from the database rather than taken from the
                                // response, so the adapter shows the stored rows after the update.
                                mWordList = mWordDao.getLessonWord(lessonId);

                                // A new adapter replaces any adapter already set from the local
                                // data.
                                initRecycle();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponce<Word2>> call, Throwable t) {

                    }
                });
    }

    private void initRecycle() {
        LessonWordAdapter avatarAdapter = new LessonWordAdapter(mContext, mWordList);
        recyclerView.setAdapter(avatarAdapter);
    }

    /**
     * Runs on the main thread and replaces the first word whose id matches; mWordList is the list
     * held by the adapter, so the change shows when that row is next bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectChange(UpdateCollectEventbus event) {

        Word word = event.getWord();
        for (int i = 0; i < mWordList.size(); i++) {
            Word item = mWordList.get(i);
            if (word.getId() == item.getId()) {
                mWordList.set(i, word);
                break;
            }
        }

        //更新数据库里的生词本状态
        mWordDao.collect(word.getId(), word.isCollect());
    }
}
