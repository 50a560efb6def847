/*
 * Lists the words of one level, up to the one the user last reached, and opens a word's detail
 * page on tap. onCreate loads the level's words from WordDao, keeps the first position+1 of them
 * and binds them to a vertical RecyclerView. A tap stores the whole shown list as JSON in shared
 * preferences and then starts WordDetailActivity at the tapped index. Pull-to-refresh and
 * load-more are both turned off, so the list stays fixed.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.WordListAdapter;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WordsCompletedDetailActivity extends BaseActivity {
    private List<Word> mWordList = new ArrayList<>();
    private int mLevel;
    private WordListAdapter mAdapter;
    private WordDao mWordDao;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private int mNlevel;
    private int position;

    private void initView() {


        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refresh_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_completed_detail);

        initView();
        setBackListener();

        // Level whose words are listed; defaults to 1 and also sets the title.
        mLevel = getIntent().getIntExtra("clickLevel", 1);
        mWordDao = new WordDao(this);

        mNlevel = getIntent().getIntExtra("nlevel", 0);

        mTitle.setText("第" + mLevel + "关单词");
        List<Word> mWordByPageList = mWordDao.getWord(mLevel);
        position = getIntent().getIntExtra("position", 0);
        // Keeps words 0 through position: position 4 keeps five words. The level must hold at
        // least position+1 words, or get throws.
        for (int i = 0; i < position + 1; i++) {
            mWordList.add(mWordByPageList.get(i));
        }
        mAdapter = new WordListAdapter(this, mWordList, 0);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        mImgRight.setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new WordListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("DATA_TRANSMISSION",
                        Context.MODE_PRIVATE);
                Gson gson = new Gson();
                // commit writes synchronously, so the list is saved before the detail activity
                // starts; the tapped index is passed in the intent.
                preferences.edit().putString("WORD_LIST", gson.toJson(mWordList)).commit();

                Intent intent = new Intent(WordsCompletedDetailActivity.this, WordDetailActivity.class);
                intent.putExtra("WordDetailActivity_POSITION", position);
                startActivity(intent);

            }
        });
        // Both gestures are disabled because the list is built once in onCreate.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }
}
