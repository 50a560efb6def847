/*
 * Lists grammar points for one level and source id; tapping an item opens GrammarDetailActivity at
 * that position. The id, level and source arrive as fragment arguments. Once the view exists,
 * grammar for the level is fetched from the server, written into GrammarDao, and read back
 * filtered by level and source id. If the request fails, the stored rows are used. setDatas builds
 * a fresh adapter for each list it gets, and collect-state events from EventBus update items
 * already shown.
 */
package com.garderel.jplistensimple.activity.jps.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.GrammarDetailActivity;
import com.garderel.jplistensimple.adapter.GrammarAdapter;
import com.garderel.jplistensimple.entity.GeneralResponce;
import com.garderel.jplistensimple.entity.GrammarBean;
import com.garderel.jplistensimple.entity.eventbus.GrammarCollectEventbus;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.GrammarDao;
import com.garderel.jplistensimple.util.LogUtil;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GrammarFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GrammarFragment extends Fragment {

    /**
     * These are the argument keys. The sourceid value is stored as a String and parsed with
     * Integer.parseInt on read, so a null or non-numeric value throws NumberFormatException.
     */
    public static final String mSourceid = "sourceid";
    public static final String n_LEVEL = "param2";
    public static final String SOURCE_KEY = "sourceKey";
    /**
     * Stays -1 when the fragment has no arguments; the local grammar query then filters on "-1".
     */
    private int mSourceidValue = -1;
    private String mSourceidValueString = "";
    private int mNLevel;
    private int mSource;

    private RecyclerView recyclerView;
    private Context mContext;
    private ImageView grammar_iv_empty;
    private GrammarAdapter grammarAdapter;
    private GrammarDao mGrammarDao;
    /**
     * Each DAO query replaces this reference rather than refilling the list, so callbacks and
     * switchData read whichever list was assigned last.
     */
    public List<GrammarBean> listGrammar = new CopyOnWriteArrayList<>();

    public GrammarFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GrammarFragment.
     */
    public static GrammarFragment newInstance(String param1, int param2,int source) {
        GrammarFragment fragment = new GrammarFragment();
        Bundle args = new Bundle();
        args.putString(mSourceid, param1);
        args.putInt(n_LEVEL, param2);
        args.putInt(SOURCE_KEY,source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts the whole fragment lifetime and is matched by unregister in
        // onDestroy. Events can therefore arrive while no view or adapter exists, which is why
        // onEvent checks the adapter first.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mSourceidValue = Integer.parseInt(getArguments().getString(mSourceid));
            mSourceidValueString = getArguments().getString(mSourceid);
            mNLevel = getArguments().getInt(n_LEVEL);
            mSource = getArguments().getInt(SOURCE_KEY);
        }
    }

    /**
     * Re-reads the arguments, then queries the local database only once onViewCreated has set
     * mGrammarDao; before that the current listGrammar is kept. An empty result starts a network
     * fetch, and any other list is shown directly.
     */
    public void switchData() {
        if (getArguments() != null) {
            mSourceidValue = Integer.parseInt(getArguments().getString(mSourceid));
            mSourceidValueString = getArguments().getString(mSourceid);
            mNLevel = getArguments().getInt(n_LEVEL);
            mSource = getArguments().getInt(SOURCE_KEY);
        }
        if (mGrammarDao != null) {
            listGrammar.clear();
            mGrammarDao = GrammarDao.getInstance();
            listGrammar = mGrammarDao.getGrammarByLevel("" + mNLevel,""+mSourceidValue);
        }
        if (listGrammar != null && listGrammar.size() == 0) {
            LogUtil.d("jdoe listGrammar.size() == 0");
            getAllGrammarDate();
        }else {
            setDatas(listGrammar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrammarCollectEventbus eventbus) {
        // No adapter exists until setDatas has run at least once.
        if (grammarAdapter == null) return;
        GrammarBean grammarBean = eventbus.getGrammarBean();
        List<GrammarBean> mList = grammarAdapter.getmList();
        // Only the first item with a matching id is changed, and only its collection flag, in
        // place on the adapter's own list.
        for (int i = 0; i < mList.size(); i++) {
            GrammarBean grammar = mList.get(i);
            if (grammar.getId() == grammarBean.getId()) {
                grammar.setIsCollection(grammarBean.getIsCollection());
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_grammar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycle);
        grammar_iv_empty = view.findViewById(R.id.grammar_iv_empty);
        mContext = getContext();
        mGrammarDao = GrammarDao.getInstance();
        // The server is queried on every view creation, even when rows are already stored locally.
        getAllGrammarDate();
    }

    private void getAllGrammarDate() {
        // The server request filters by level only; narrowing to this source id happens in the
        // local query after insertion.
        HttpRetrofitManager.getInstance().getRetrofitService().getAllGrammarByLevel(Constant.ALL_GRAMMAR, "" + mNLevel)
                .enqueue(new Callback<GeneralResponce<GrammarBean>>() {
                    @Override
                    public void onResponse(Call<GeneralResponce<GrammarBean>> call, Response<GeneralResponce<GrammarBean>> response) {
                        // A successful response with an empty data list shows nothing and leaves
                        // the screen as it was.
                        if (response.isSuccessful() && response.body() != null && !response.body().getData().isEmpty()) {
                            mGrammarDao = GrammarDao.getInstance();
                            mGrammarDao.insertSingleDataBySql(response.body().getData());
                            listGrammar = mGrammarDao.getGrammarByLevel(""+mNLevel,""+mSourceidValue);
                            // setDatas touches views, so it is posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setDatas(listGrammar);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponce<GrammarBean>> call, Throwable t) {
                        mGrammarDao = GrammarDao.getInstance();
                        // On a failed request, stored rows for this level and source id are shown
                        // only when there are some; otherwise the screen is left untouched.
                        listGrammar = mGrammarDao.getGrammarByLevel(""+mNLevel,""+mSourceidValue);
                        if(listGrammar!=null&&!listGrammar.isEmpty()){
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setDatas(listGrammar);
                                }
                            });
                        }
                    }
                });
    }

    private void setDatas(List<GrammarBean> list) {
        // Views are found in onViewCreated; a call that arrives before then returns without
        // drawing.
        if(grammar_iv_empty == null) return;
        if (list.size() == 0) {
            grammar_iv_empty.setVisibility(View.VISIBLE);
        } else {
            grammar_iv_empty.setVisibility(View.GONE);
        }
        // A new layout manager and adapter replace the previous ones on every call, so the adapter
        // always holds the list most recently passed in.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        grammarAdapter = new GrammarAdapter(mContext, list,0);
        recyclerView.setAdapter(grammarAdapter);
        grammarAdapter.setOnItemClickListener(new GrammarAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(mContext, GrammarDetailActivity.class);
                // The whole displayed list goes to the detail screen along with the tapped index,
                // the lesson id string and the source.
                intent.putExtra("grammerList", (Serializable) grammarAdapter.getmList());
                intent.putExtra("startPosition", position);
                intent.putExtra("lessonid", mSourceidValueString);
                intent.putExtra("source",mSource);
                startActivity(intent);
            }

            @Override
            public void cancelCollect(int position) {

            }
        });
    }
}
