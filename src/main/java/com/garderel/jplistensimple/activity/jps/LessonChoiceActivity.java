/*
 * Shows the textbooks a user can pick from as a three-column grid. onCreate requests the book list
 * from the server. On success it keeps only entries whose show flag is "1", orders them by id,
 * resets and refills the BookDao caches, and builds the grid. On failure it reads books from the
 * local database instead. Both paths end in initRecycle, which sorts mList by id again and binds a
 * new BookImageAdapter to it.
 */
package com.garderel.jplistensimple.activity.jps;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iyuba.widget.wd.WaitDialog;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity;
import com.garderel.jplistensimple.adapter.BookImageAdapter;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.BookDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LessonChoiceActivity extends BaseActivity {
    private BookImageAdapter mBookAdapter;
    RecyclerView recyclerView;
    /**
     * mList backs the grid adapter. It is cleared and refilled on success but replaced outright by
     * the database result on failure, so it may be null then. mListDajia is never filled here and
     * serves as the empty fallback list.
     */
    private List<ShowKeben.DataBean> mList = new ArrayList<>();
    private List<ShowKeben.DataBean> mListDajia = new ArrayList<>();


    private void initView() {
        recyclerView = findViewById(R.id.recycleview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_choice);
        initView();
        setBackListener();
        mTitle.setText("选择课本");
        getShowKeben();
    }

    /**
     * sort() creates the adapter, so the RecyclerView only gets an adapter once this runs after
     * mList is set.
     */
    private void initRecycle() {
        sort();
        GridLayoutManager okUserManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(okUserManager);
        recyclerView.setAdapter(mBookAdapter);
    }

    private void getShowKeben() {
        WaitDialog waitDialog = new WaitDialog(this);
        waitDialog.show();
        // The query carries the signed-in user id, a fixed appid and the device brand from
        // Build.BRAND.
        String url = Constant.Home_Keben_Show_byAPPID + "uid=" + AccountManager.newInstance().getUserId() + "&appid=274&platform="+ Build.BRAND;
        Timber.d("jdoe : %s", url);
        HttpRetrofitManager.getInstance().getRetrofitService().getShowKeben(url).enqueue(new Callback<ShowKeben>() {
            @Override
            public void onResponse(Call<ShowKeben> call, Response<ShowKeben> response) {
                // The dialog is dismissed before the checks, so it also closes when the response
                // is rejected below; in that case no grid is built.
                waitDialog.dismiss();
                if (response.isSuccessful() && response.body() != null&&response.body().getData()!=null) {
                    Timber.d("jdoe : %s", response.body().toString());
                    List<ShowKeben.DataBean> showTrueList = new CopyOnWriteArrayList<>();
                    List<ShowKeben.DataBean> responceList = response.body().getData();
                    for (int i = 0; i < responceList.size(); i++) {
                        ShowKeben.DataBean dataBean = responceList.get(i);
                        if ("1".equals(dataBean.getShow())) {
                            showTrueList.add(dataBean);
                        }
                    }
                    // Orders by ascending id: for each slot i, any later entry with a smaller id
                    // is swapped in, so slot i ends with the minimum. Example ids [3,1,2]: i=0
                    // gives [1,3,2], i=1 gives [1,2,3].
                    for(int i = 0;i<showTrueList.size();i++){
                        for(int j = i;j<showTrueList.size();j++){
                            if(showTrueList.get(i).getId()>showTrueList.get(j).getId()){
                                ShowKeben.DataBean temp = showTrueList.get(i);
                                showTrueList.set(i,showTrueList.get(j));
                                showTrueList.set(j,temp);
                            }
                        }
                    }
                    // The static allBook list receives only the shown books, while the database
                    // stores the full response list, hidden entries included.
                    BookDao.clearAboutBookData();
                    BookDao.allBook.addAll(showTrueList);
                    BookDao.getInstance().insertOrRepleace(responceList);
                    mList.clear();
                    mList.addAll(selectData(showTrueList));
                    initRecycle();
                }
            }

            @Override
            public void onFailure(Call<ShowKeben> call, Throwable t) {
                Log.d("jdoe","获取课本失败");
                waitDialog.dismiss();
                // The queryBook(1) result becomes mList directly; sort() handles a null result by
                // falling back to mListDajia.
                mList = BookDao.getInstance().queryBook(1);
                initRecycle();
            }
        });
    }

    private List<ShowKeben.DataBean> selectData(List<ShowKeben.DataBean> sourceList) {
        List<ShowKeben.DataBean> showTrueList = new CopyOnWriteArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            ShowKeben.DataBean dataBean = sourceList.get(i);
            if ("1".equals(dataBean.getShow())) {
                showTrueList.add(dataBean);
            }
        }
        return showTrueList;
    }

    /**
     * Chooses the adapter's list: the empty mListDajia when mList is null, mList unchanged with
     * fewer than two entries, otherwise mList after an in-place bubble sort by ascending id.
     */
    private void sort(){
        if (mList == null) {
            mBookAdapter = new BookImageAdapter(this, mListDajia);
        } else if (mList.size() < 2) {
            mBookAdapter = new BookImageAdapter(this, mList);
        }else {
            //冒泡法排序
            for(int i=0;i<mList.size();i++){
                // Each pass moves the largest remaining id to the end, so the inner bound shrinks
                // by i. Example ids [2,3,1]: pass 0 gives [2,1,3], pass 1 gives [1,2,3].
                for(int j=0;j<mList.size()-i-1;j++){
                    if(mList.get(j).getId()>mList.get(j+1).getId()){
                        ShowKeben.DataBean b=mList.get(j);
                        mList.set(j,mList.get(j+1));
                        mList.set(j+1,b);
                    }
                }
            }
            mBookAdapter = new BookImageAdapter(this, mList);
        }
    }
}
