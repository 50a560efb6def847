/*
 * Lists Japanese words in one of three modes chosen by the TYPE extra: all words of the current
 * level paged from WordDao, the collected words, or the error words. In all-words mode the first
 * page loads only after a thesaurus check for the saved level succeeds, which also sets the title
 * count and the page total used by pull-up loading. Collected mode adds a PDF export and a sync
 * button; export and uncollect go through WordAllListPresenter, sync through WordUpdateHttp and
 * mHandler. UpdateCollectEventbus messages keep the shown list in step with collect changes made
 * elsewhere.
 */
package com.garderel.jplistensimple.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.WordListAdapter;
import com.garderel.jplistensimple.databinding.ActivityWordListBinding;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.eventbus.UpdateCollectEventbus;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.model.bean.WordPdfBean;
import com.garderel.jplistensimple.mvp.presenter.WordAllListPresenter;
import com.garderel.jplistensimple.mvp.view.WordAllListContract;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ThesaurusCheckAndUpdateUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.WordUpdateHttp;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单词列表--分页加载
 */
public class WordAllListActivity extends AppCompatActivity implements WordAllListContract.WordAllListView {

    /**
     * Message codes read by mHandler.
     */
    public static final int GET_SUCCESS = 1;
    public static final int GET_FAIL = 11;
    /**
     * Values of the TYPE extra; onCreate and getWord treat any value other than ALL_WORD or
     * COLLECT_WORD as the error list.
     */
    public static final int ALL_WORD = 0;
    public static final int COLLECT_WORD = 1;
    public static final int ERROR_WORD = 2;
    public static final String TYPE = "type";
    public static final String POSITION = "position";
    /**
     * Shown words; getWord only appends to it, so pages accumulate across pull-up loads.
     */
    private List<Word> mWordList = new ArrayList<>();
    RecyclerView recyclerView;
    private WordListAdapter mAdapter;
    private WordDao mWordDao;
    /**
     * mPage is the last page loaded and mTotalPage the page count; both start at 1, so until the
     * thesaurus success callback sets mTotalPage a pull-up only shows the all-words toast.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private CustomDialog mAlertDialog;
    private HashMap<String, Word> mUniqueWordMap = new HashMap<>();
    private boolean isReverse = false;
    private int mType = 0;
    SmartRefreshLayout refreshLayout;
    private LinearLayout wl_ll_bottom;

    private WordAllListPresenter wordAllListPresenter;
    private LoadingView waitDialog;
    private ActivityWordListBinding binding;

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_view);
        wl_ll_bottom = (LinearLayout) findViewById(R.id.wl_ll_bottom);
        // The toolbar's back arrow closes the screen.
        binding.headView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with unregister in onDestroy; the UpdateCollectEventbus handler runs on the main
        // thread.
        EventBus.getDefault().register(this);
        wordAllListPresenter = new WordAllListPresenter();
        wordAllListPresenter.attchView(this);
        initView();

        // Type 0 posts UpdateWord to the main queue so it runs after onCreate returns; no words
        // load here for it.
        mType = getIntent().getIntExtra(TYPE, 0);
        if (mType == 0) {
            new Handler().post(new UpdateWord());
            wl_ll_bottom.setVisibility(View.GONE);
            // The saved level, default 0, names the title until the success callback adds the word
            // count.
            int level = SharedDaoHleper.getNlevel(0);
            binding.headView.title.setText(getName(level));
        } else if (mType == 1) {
            binding.headView.title.setText("我的单词");
            wl_ll_bottom.setVisibility(View.GONE);
            canUpdate();
        } else {
            binding.headView.title.setText("错误列表");
            // For the error list the POSITION extra picks the page passed to getErrorWord, default
            // 1.
            mPage = getIntent().getIntExtra(POSITION, 1);
        }
        waitDialog = new LoadingView(this);
        mAlertDialog = new CustomDialog(WordAllListActivity.this, R.style.dialog_style);
        //初始化dao
        mWordDao = new WordDao(this);
        mAdapter = new WordListAdapter(this, mWordList, mType);
        // Collected and error lists load at once; all-words waits for UpdateWord's success
        // callback.
        if (mType != 0) {
            if (mType == 1) {
                getWord(mPage);
            } else {
                getWord(mPage);
            }
        }
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.headView.imgRight.setVisibility(View.GONE);
        // The detail icon opens WordDetailActivity at the clicked index into mWordList.
        mAdapter.setOnItemClickListener(new WordListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                int id = view.getId();
                if (id == R.id.img_detail) {
                    Intent intent = new Intent(WordAllListActivity.this, WordDetailActivity.class);
                    {
                        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("DATA_TRANSMISSION", MODE_PRIVATE);
                        // The detail screen gets the shown list as JSON under WORD_LIST. commit()
                        // writes synchronously, so the data is stored before startActivity.
                        preferences.edit().putString("WORD_LIST", new Gson().toJson(mWordList)).commit();
                    }
                    intent.putExtra("WordDetailActivity_POSITION", position);
                    startActivity(intent);
                } else {
                    // Any other clicked view asks the presenter to delete the word from the user's
                    // collection, passing the ids as strings.
                    Word word = mAdapter.getmWords().get(position);
                    int userId = AccountManager.newInstance().getUserId();
                    wordAllListPresenter.updateWordCollect(userId+"",word.getId()+"", "del","274");
                }
            }
        });
        /*
          这个页面不需要下拉刷新
         */
        refreshLayout.setEnableRefresh(false);
        // Only the all-words list pages; the collected list loads in one call and the error list
        // shows the single page chosen by POSITION.
        if (mType == ERROR_WORD || mType == COLLECT_WORD) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // 上拉加载更多.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // For example with mTotalPage 3, two pull-ups load pages 2 and 3 and the third
                // shows the toast; getWord ends the loading state for pages above 1, the else
                // branch ends it here.
                if (mPage < mTotalPage) {
                    mPage++;
                    //加载下一页
                    getWord(mPage);
                } else {
                    ToastUtil.showToast(WordAllListActivity.this, "已获取所有单词");
                    refreshLayout1.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (wordAllListPresenter != null) {
            wordAllListPresenter.detachView();
        }
    }

    /**
     * Checks and updates the thesaurus of the saved level, then on success refreshes the title and
     * page total and loads page mPage on the UI thread.
     */
    class UpdateWord implements Runnable {
        @Override
        public void run() {
            // The map and level list hold only the saved level, so only that thesaurus is checked.
            Map<Integer, String> thesaurusType = new HashMap<>();
            final int level = SharedDaoHleper.getNlevel(0);
            thesaurusType.put(level, getName(level));
            List<Integer> levels = new ArrayList<>();
            levels.add(level);
            ThesaurusCheckAndUpdateUtil updateUtil = new ThesaurusCheckAndUpdateUtil(thesaurusType, WordAllListActivity.this, levels);
            updateUtil.startUpdate();
            //设置回调接口
            updateUtil.setmTheasurusCallBack(new ThesaurusCheckAndUpdateUtil.TheasurusCallBack() {
                @Override
                public void success() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // LevelHelper is initialised for this level before its total word
                            // count and gateway counts are read below.
                            LevelHelper.initLevelHelperOneLevel(level);
                            int level = SharedDaoHleper.getNlevel(0);
                            binding.headView.title.setText(getName(level) + "(" + LevelHelper.getTotalWordNum() + ")");
                            // The array is indexed by level - 1, e.g. level 3 reads element 2, so
                            // it is read only for level 1 and above; otherwise mTotalPage is kept.
                            if (level >= 1) {
                                mTotalPage = LevelHelper.getGatewayCount()[level - 1];
                            }
                            // mPage is still 1 here unless a pull-up advanced it, and a pull-up
                            // cannot advance while mTotalPage is 1.
                            getWord(mPage);
                        }
                    });
                }
            });
        }
    }

    /**
     * Word levels 1 to 5 are N1 to N5; other levels 0 to 17 map to a book name. Any other value
     * gets the N1 name.
     */
    private String getName(int level) {
        if (level >= 1 && level <= 5) return "日语N" + level + "单词";
        String name;
        switch (level) {
            case 0:
                name = "日语N1上册单词";
                break;
            case 1:
                name = "日语N1下册单词";
                break;
            case 2:
                name = "日语N2上册单词";
                break;
            case 3:
                name = "日语N2下册单词";
                break;
            case 4:
                name = "日语N3上册单词";
                break;
            case 5:
                name = "日语N3下册单词";
                break;
            case 6:
                name = "标日初级上册单词";
                break;
            case 7:
                name = "标日初级下册单词";
                break;
            case 8:
                name = "标日中级上册单词";
                break;
            case 9:
                name = "标日中级下册单词";
                break;
            case 10:
                name = "标日高级上册单词";
                break;
            case 11:
                name = "标日高级下册单词";
                break;
            case 12:
                name = "大家的日语上册单词";
                break;
            case 13:
                name = "大家的日语下册单词";
                break;
            case 14:
                name = "高中单词";
                break;
            case 15:
                name = "高中日语1单词";
                break;
            case 16:
                name = "高中日语2单词";
                break;
            case 17:
                name = "高中日语3单词";
                break;
            default:
                name = "日语N1单词";
        }
        return name;
    }


    /**
     * 我的单词界面,
     * 提供同步功能
     * 提供pdf导出功能
     */
    private void canUpdate() {
        // Both buttons are set up only for the collected-words mode, which is the only caller.
        ImageView imageView = (ImageView) findViewById(R.id.img_right2);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.vector_pdf);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = AccountManager.newInstance().getUserId();
                String  typeInfo = null;
                String  type = null;
                // The request is picked by package name: the N1, N2 and N3 packages send typeInfo
                // N1, N2 or N3 with a null type, and any other package sends type "query" with a
                // null typeInfo.
                boolean jp1 = getPackageName().equalsIgnoreCase("com.garderel.jp1listensimple");
                if (jp1 || getPackageName().equalsIgnoreCase("com.garderel.jp2listensimple") || getPackageName().equalsIgnoreCase("com.garderel.jp3listensimple")) {
                    if (jp1) {
                        typeInfo = "N1";
                    } else if (getPackageName().equalsIgnoreCase("com.garderel.jp2listensimple")) {
                        typeInfo = "N2";
                    } else if(getPackageName().equalsIgnoreCase("com.garderel.jp3listensimple")) {
                        typeInfo = "N3";
                    }
                } else {
                    type = "query";
                }
                wordAllListPresenter.getWordToPDF(userId, type, typeInfo);
            }
        });

        binding.headView.imgRight.setVisibility(View.VISIBLE);
        binding.headView.imgRight.setImageResource(R.drawable.vector_sync);
        binding.headView.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sync needs a login; otherwise a LoginEventbus is posted and nothing is
                // requested.
                if (!AccountManager.newInstance().isLogin()) {
                    EventBus.getDefault().post(new LoginEventbus());
                    return;
                }
                // mHandler is handed to the request; its GET_SUCCESS case reloads the collected
                // words from WordDao and GET_FAIL shows a failure toast.
                WordUpdateHttp updateHttp = new WordUpdateHttp(WordAllListActivity.this, mHandler);
                updateHttp.getCollectionWordFunc();
            }
        });
    }

    /**
     * GET_SUCCESS replaces the whole list with the collected words instead of appending, so a sync
     * leaves no duplicates; other message codes are ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mWordList.clear();
                    mWordList.addAll(mWordDao.getCollectWord());
                    mAdapter.notifyDataSetChanged();
                    break;
                case GET_FAIL:
                    Toast.makeText(WordAllListActivity.this, "获取收藏信息失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            return true;
        }
    });

    /**
     * Appends one page of words for the current mode to mWordList; the collected mode ignores i
     * and appends all collected words.
     */
    private void getWord(int i) {
        if (mType == ALL_WORD) {
            mWordList.addAll(mWordDao.getWord(i));
        } else if (mType == COLLECT_WORD) {
            mWordList.addAll(mWordDao.getCollectWord());
        } else {
            mWordList.addAll(mWordDao.getErrorWord(i));
        }
        // Page 1 is the first load, not a pull-up, so there is no loading state to finish.
        if (i > 1) {
            refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the list in step with a collect change: a listed word with the same id is removed when
     * the event says it is no longer collected, and a collected word not yet listed is appended at
     * the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCollectEventbus message) {
        Word word = message.getWord();
        boolean isContains = false;
        for (int i = 0; i < mWordList.size(); i++) {
            Word tempWord = mWordList.get(i);
            if (tempWord.getId() == word.getId()) {
                if (!word.isCollect()) {
                    mWordList.remove(tempWord);
                    mAdapter.notifyDataSetChanged();
                }
                isContains = true;
            }
        }
        if (!isContains && word.isCollect()) {
            mWordList.add(word);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * These view callbacks do nothing, so the presenter's loading and toast messages are not
     * shown.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String string) {

    }

    @Override
    public void toast(String string) {

    }

    @Override
    public void getWordToPDF(final WordPdfBean wordPdfBean) {
        // The dialog shows the returned file path; "打开" parses that path as a Uri and asks the
        // system to view it with ACTION_VIEW.
        new AlertDialog.Builder(this).setTitle("pdf")
                .setMessage(wordPdfBean.getFilePath())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wordPdfBean.getFilePath()));
                startActivity(intent);
            }
        }).show();
    }


    @Override
    public void cancelCollect(String itemId) {
        // Searches the adapter's words for the id parsed from itemId; the first match is marked
        // not collected in WordDao and removed from the adapter, and a non-numeric itemId throws
        // NumberFormatException.
        List<Word> mWords = mAdapter.getmWords();
        for (int i = 0; i < mWords.size(); i++) {
            Word word = mWords.get(i);
            if (word.getId() == Integer.parseInt(itemId)) {
                mWordDao.collect(word.getId(), false);
                mAdapter.removeItem(i);
                return;
            }
        }

    }
}
