/*
 * Lists the collected grammar points, grouping rows that share grammarid and sourceid into one
 * entry that holds all of their meanings. onCreate loads every collected row from GrammarDao, and
 * initRecycle groups the rows and binds the RecyclerView. Tapping an entry opens
 * GrammarDetailActivity with the whole grouped list and the tapped position. The cancel action
 * asks for confirmation, deletes through the DAO and removes the entry. GrammarCollectEventbus
 * events, received between the register in onCreate and the unregister in onDestroy, remove the
 * entry whose id matches the event's bean.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.GrammarAdapter;
import com.garderel.jplistensimple.entity.GrammarBean;
import com.garderel.jplistensimple.entity.ShiyiBean;
import com.garderel.jplistensimple.entity.eventbus.GrammarCollectEventbus;
import com.garderel.jplistensimple.sqlite.dao.GrammarDao;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrammarCollectionActivity extends BaseActivity {
    private Context mContext;
    private GrammarAdapter grammarAdapter;
    private GrammarDao grammarDao;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_collection);
        // Must stay paired with the unregister in onDestroy, because the default EventBus keeps a
        // reference to each registered subscriber.
        EventBus.getDefault().register(this);
        grammarDao = GrammarDao.getInstance();
        recyclerView = findViewById(R.id.recycle);
        setBackListener();
        mContext = this;
        mTitle.setText("语法收藏");
        List<GrammarBean> mList = GrammarDao.getInstance().getAllCollectionGrammar();
        initRecycle(mList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrammarCollectEventbus mEventbus) {
        GrammarBean bean = mEventbus.getGrammarBean();
        List<GrammarBean> list = grammarAdapter.getmList();
        // Removes only the first entry with the event bean's id and then stops, so the loop never
        // runs on over indices shifted by the removal; if nothing matches, the list is left
        // unchanged.
        for (int i = 0; i < list.size(); i++) {
            GrammarBean temp = list.get(i);
            if (bean.getId() == temp.getId()) {
                list.remove(temp);
                grammarAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //语法收藏
    private void initRecycle(List<GrammarBean> mList) {
        // Iterators of a CopyOnWriteArrayList work on a snapshot, so changing the list never
        // throws ConcurrentModificationException.
        final List<GrammarBean> grammerList = new CopyOnWriteArrayList<>();
        // Example: three rows with grammarid 5 and sourceid 2 become one GrammarBean, the first of
        // those rows, holding three ShiyiBean entries in row order. A bean joins grammerList only
        // when no key matches, so keys stay unique and at most one temp matches each row.
        for (GrammarBean bean : mList) {
            boolean isExists = false;
            for (GrammarBean temp : grammerList) {
                // The key joins grammarid and sourceid with a separator, so 12 with 3 gives
                // "12_3", which differs from 1 with 23.
                String sourceid2 = "" + temp.getGrammarid() + "_" + temp.getSourceid();
                String sourceid1 = "" + bean.getGrammarid() + "_" + bean.getSourceid();
                if (sourceid2.equals(sourceid1)) {
                    ShiyiBean shiyiBean = new ShiyiBean();
                    shiyiBean.setIdindex(bean.getIdindex());
                    shiyiBean.setGrammar_cn(bean.getGrammar_cn());
                    shiyiBean.setSentence(bean.getSentence());
                    shiyiBean.setSentence_cn(bean.getSentence_cn());
                    temp.addList(shiyiBean);
                    isExists = true;
                }
            }
            // A new group starts with its own row's fields as its first ShiyiBean.
            if (!isExists) {
                ShiyiBean shiyiBean = new ShiyiBean();
                shiyiBean.setIdindex(bean.getIdindex());
                shiyiBean.setGrammar_cn(bean.getGrammar_cn());
                shiyiBean.setSentence(bean.getSentence());
                shiyiBean.setSentence_cn(bean.getSentence_cn());
                bean.addList(shiyiBean);
                grammerList.add(bean);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        grammarAdapter = new GrammarAdapter(mContext, grammerList, 1);
        recyclerView.setAdapter(grammarAdapter);
        grammarAdapter.setOnItemClickListener(new GrammarAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent mIntent = new Intent(mContext, GrammarDetailActivity.class);
                // The cast selects the Serializable overload of putExtra; the detail screen
                // receives the whole grouped list plus the start index.
                mIntent.putExtra("grammerList", (Serializable) grammerList);
                mIntent.putExtra("startPosition", position);
                startActivity(mIntent);
            }

            @Override
            public void cancelCollect(final int position) {
                // Deletion waits for the dialog's confirm button.
                showCollectAlert(position);
            }
        });
    }

    private void showCollectAlert(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要取消收藏?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The entry is read from the adapter's list when the user confirms. The
                        // DAO deletes it first, then the entry is removed from the list and the
                        // view refreshes.
                        List<GrammarBean> mList = grammarAdapter.getmList();
                        GrammarBean grammarBean = mList.get(position);
                        grammarDao.deleteCollectionData(grammarBean);
                        mList.remove(position);
                        grammarAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel only closes the dialog; nothing is deleted.
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
