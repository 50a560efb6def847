/*
 * Shows the words of one level and routes the user into study modes. Each onResume refills
 * mWordList from WordDao for mLevel and redraws the adapter. A list-item tap or the learn button
 * serializes mWordList to JSON under "WORD_LIST" in the "DATA_TRANSMISSION" preferences and opens
 * WordDetailActivity at a start position. The three mode buttons pass the adapter's words to the
 * exercise or listening screen. The exercise button posts an audio-pause event, then opens
 * ExceriseWordActivity and closes this screen.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.word.WordExerciseActivity;
import com.garderel.jplistensimple.activity.word.WordListenActivity;
import com.garderel.jplistensimple.adapter.WordListAdapter;
import com.garderel.jplistensimple.databinding.ActivityWordListBinding;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.event.MediaPauseEventbus;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordLevelListActivity extends AppCompatActivity {

    private ActivityWordListBinding binding;


    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter once in onCreate and refilled in place by getCollectWord rather than
     * replaced.
     */
    private List<Word> mWordList = new ArrayList<>();

    private WordListAdapter mAdapter;

    private WordDao mWordDao;
    LinearLayout ll_bottom;
    Button btnExcerise, btnLearn;
    /**
     * Level number from the "click_pos" extra, used for the title, the DAO query and the exercise
     * screen.
     */
    private int mLevel;

    /**
     * Read from the "nlevel" extra but only forwarded to the exercise screen, under the key
     * "nLevel".
     */
    private int mNlevel;

    /**
     * Must run before onCreate touches recyclerView, since the fields are null until here. The
     * listeners read mAdapter only when clicked, so it can be created afterwards.
     */
    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refresh_view);
        ll_bottom = findViewById(R.id.ll_bottom);
        btnExcerise = findViewById(R.id.btnExcerise);
        btnLearn = findViewById(R.id.btnLearn);

        Button wlButJp2cn = findViewById(R.id.wl_but_jp2cn);
        Button wlButCn2jp = findViewById(R.id.wl_but_cn2jp);
        Button wlButListen = findViewById(R.id.wl_but_listen);
        wlButJp2cn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument picks the exercise direction: 0 here, 1 for the cn2jp button.
                WordExerciseActivity.startActivity(WordLevelListActivity.this, mAdapter.getmWords(), 0);
            }
        });
        wlButCn2jp.setOnClickListener(v -> WordExerciseActivity.startActivity(WordLevelListActivity.this, mAdapter.getmWords(), 1));
        wlButListen.setOnClickListener(v -> {
            WordListenActivity.startActivity(WordLevelListActivity.this, mAdapter.getmWords(),0);
        });

        btnExcerise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpExcerise();
            }
        });
        btnLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpLearn();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordLevelListActivity.this.finish();
            }
        });

        initView();

        Intent intent = getIntent();
        // Falls back to level 1 when the launching intent has no "click_pos" extra.
        mLevel = intent.getIntExtra("click_pos", 1);
        // Without an "nlevel" extra, the default comes from OwnConstant for the current lesson
        // source type.
        mNlevel = intent.getIntExtra("nlevel", OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType()));
        binding.headView.title.setText("第" + mLevel + "关单词");
        ll_bottom.setVisibility(View.VISIBLE);

        mWordDao = new WordDao(this);
        mAdapter = new WordListAdapter(this, mWordList, 0);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mAdapter.setOnItemClickListener(new WordListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences("DATA_TRANSMISSION", Context.MODE_PRIVATE).edit();
                // commit writes synchronously, so the JSON is stored before WordDetailActivity
                // starts and reads it. The position indexes into that stored list.
                editor.putString("WORD_LIST", new Gson().toJson(mWordList)).commit();
                Intent intent = new Intent(WordLevelListActivity.this, WordDetailActivity.class);
                intent.putExtra("WordDetailActivity_POSITION", position);
                startActivity(intent);
            }
        });

        // The whole level is loaded at once, so pull-to-refresh and load-more have nothing to do.
        refreshLayout.setEnableRefresh(false);//禁用刷新
        refreshLayout.setEnableLoadMore(false);//禁用加载
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate too, so this is the only place the list is
        // loaded.
        getCollectWord(mLevel);
    }

    /**
     * 加载该关卡的单词
     */
    private void getCollectWord(int level) {
        // Clearing first keeps repeated resumes from appending the same words again.
        mWordList.clear();
        mWordList.addAll(mWordDao.getWord(level));
        mAdapter.notifyDataSetChanged();
    }

    void jumpExcerise() {
        //发布暂停音频通知
        EventBus.getDefault().post(new MediaPauseEventbus());
        Intent intent = new Intent(this, ExceriseWordActivity.class);
        intent.putExtra("click_pos", mLevel);
        intent.putExtra("nLevel", mNlevel);
        startActivity(intent);
        // Finishing means Back from the exercise screen skips this list.
        finish();
    }

    void jumpLearn() {
        // Same hand-off as an item tap but always starts at 0, even when the list is empty.
        SharedPreferences.Editor editor = MyApplication.getInstance().getSharedPreferences("DATA_TRANSMISSION", Context.MODE_PRIVATE).edit();
        editor.putString("WORD_LIST", new Gson().toJson(mWordList)).commit();
        Intent intent = new Intent(this, WordDetailActivity.class);
        intent.putExtra("WordDetailActivity_POSITION", 0);
        startActivity(intent);
    }
}
