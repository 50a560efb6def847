/*
 * Pages through the user's wallet records via MyWalletPresenter, with the loading and lastPage
 * flags keeping the scroll listener from asking twice or past the end. load sends a request, and
 * wallet receives the page it answers, which replaces the list for page 1 and is appended
 * otherwise.
 */
package com.garderel.jplistensimple.activity.me;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.me.MyWalletAdapter;
import com.garderel.jplistensimple.databinding.ActivityMyWalletBinding;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.model.bean.RewardBean;
import com.garderel.jplistensimple.mvp.presenter.MyWalletPresenter;
import com.garderel.jplistensimple.mvp.view.MyWalletContract;
import com.iyuba.module.toolbox.MD5;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet records of the signed-in user (rewards in cents), loaded page by page: pull to reload,
 * scroll to the end for the next page.
 */
public class MyWalletActivity extends AppCompatActivity implements MyWalletContract.MyWalletView {
    private static final int PAGE_SIZE = 20;
    private ActivityMyWalletBinding binding;
    private MyWalletPresenter presenter;
    /**
     * Owned by this activity and shared with the adapter, which is told of every change.
     */
    private final List<RewardBean.DataDTO> records = new ArrayList<>();
    private MyWalletAdapter adapter;
    /**
     * The last page loaded successfully; a failed request leaves it unchanged, so the next scroll
     * retries the same page.
     */
    private int page = 1;
    private boolean loading, lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbarIvTitle.setText("我的钱包");
        binding.toolbar.toolbarIvBack.setOnClickListener(v -> finish());
        adapter = new MyWalletAdapter(R.layout.item_my_wallet, records);
        binding.mywalletRv.setLayoutManager(new LinearLayoutManager(this));
        binding.mywalletRv.setAdapter(adapter);
        binding.mywalletRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Fires only when scrolling down at the bottom, with no request pending and the
                // last page full.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && !lastPage) load(page + 1);
            }
        });
        // Refresh does not check loading, so it can overlap a page request.
        binding.mywalletSrl.setOnRefreshListener(() -> load(1));
        presenter = new MyWalletPresenter();
        presenter.attchView(this);
        load(1);
    }

    private void load(int p) {
        loading = true;
        int uid = AccountManager.newInstance().getUserId();
        // The sign is an MD5 of the uid followed by a fixed key.
        presenter.getUserActionRecord(uid, p, PAGE_SIZE, MD5.getMD5ofStr(uid + "YOUR_SIGN_KEY"));
    }

    @Override
    public void wallet(int current, List<RewardBean.DataDTO> data) {
        loading = false;
        binding.mywalletSrl.setRefreshing(false);
        // On failure the shown records stay as they were.
        if (data == null) {
            toast("获取记录失败");
            return;
        }
        // Page 1 replaces the list, so a refresh also drops the records of later pages.
        if (current == 1) records.clear();
        records.addAll(data);
        page = current;
        // Example: pages of 20, 20 and 7 items; the third sets lastPage, and no further page is
        // asked for. A last page of exactly 20 means one more request, which returns fewer.
        lastPage = data.size() < PAGE_SIZE;
        adapter.notifyDataSetChanged();
        // Possible only after a successful result that left the list empty.
        if (records.isEmpty()) toast("暂无记录");
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
