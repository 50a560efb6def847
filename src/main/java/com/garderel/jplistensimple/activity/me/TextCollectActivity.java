/*
 * Shows the user's saved lessons from the local collect table and keeps that table in step with
 * the server. onCreate wires the presenter, views and adapter; if the local list is empty it shows
 * a loading popup and, after an 800 ms delay, asks the presenter for page 1 with a page size of
 * 10, the same thing the toolbar sync icon does. getCollectComplete stores each returned record
 * through the DAO and keeps requesting the next page while pages come back full, then reloads the
 * list. Deleting runs through a confirmation dialog, the presenter's update call and
 * updateCollectComplete, which drops the row and clears its local collected flag.
 */
package com.garderel.jplistensimple.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.jps.LessonDetailActivity;
import com.garderel.jplistensimple.adapter.CollectAdapter;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.model.bean.NewCollectBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.presenter.CollectPresenter;
import com.garderel.jplistensimple.mvp.view.CollectContract;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.SourceUtil;
import com.garderel.jplistensimple.util.popup.LoadingPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextCollectActivity extends AppCompatActivity implements CollectContract.CollectView {
    private CollectAdapter collectAdapter;
    private CollectPresenter collectPresenter;
    private LoadingPopup loadingPopup;

    RecyclerView textcollect_rv;
    TextView title;
    ImageView img_right;
    Toolbar toolbar;

    /**
     * Server page counter, starting at 1; reset to 1 before each sync and incremented by
     * getCollectComplete while full pages keep arriving.
     */
    private int pageNum = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text_collect);

        collectPresenter = new CollectPresenter();
        collectPresenter.attchView(this);
        initView();

        // Two DAO instances are kept: mDao reads and inserts collected lessons, lessonTitleDao
        // clears the collected flag after a delete; both must exist before onResume and the
        // presenter callbacks run.
        mDao = new LessonTitleDao(this);

        lessonTitleDao = new LessonTitleDao(this);
        textcollect_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; onResume, which runs right after onCreate, fills it from the
        // DAO.
        collectAdapter = new CollectAdapter(new ArrayList<>());
        textcollect_rv.setAdapter(collectAdapter);

        collectAdapter.setCallback(new CollectAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
                // The detail screen receives the tapped lesson, the whole current list with the
                // tapped index, and an offset of 0.
                List<LessonBean> ll = collectAdapter.getLessonBeanList();
                LessonBean lessonBean = ll.get(position);

                Intent intent = new Intent(TextCollectActivity.this, LessonDetailActivity.class);
                intent.putExtra("lesson_bean", lessonBean);
                intent.putExtra("offset", 0);
                intent.putExtra("jps_lesson_list", (Serializable) ll);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void cancel(int position) {
                showAlert(position);
            }
        });

        // Only an empty local table starts an automatic sync; otherwise the user syncs with the
        // toolbar icon.
        List<LessonBean> ll = mDao.getCollectList();

        if (ll == null || ll.size() == 0) {
            showLoading("正在同步数据");

            // The Handler is created on the UI thread, so the delayed request is posted to the
            // main looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNum = 1;

                    collectPresenter.getCollect_wx(AccountManager.newInstance().getUserId() + "", "Iyuba",
                            "japan", 0, pageNum, 10);
                }
            }, 800);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from the DAO every time the screen returns to the front, replacing the adapter's
        // list.
        List<LessonBean> ll = mDao.getCollectList();
        collectAdapter.setLessonBeanList(ll);
        collectAdapter.notifyDataSetChanged();
    }

    private void showAlert(int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要删除？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position captured when the dialog opened is looked up again only
                        // when the user confirms.
                        LessonBean lessonBean = collectAdapter.getLessonBeanList().get(position);
                        // Nothing is removed here; the row leaves the list only in
                        // updateCollectComplete. The lesson's source must be a numeric string,
                        // since Integer.parseInt throws otherwise.
                        collectPresenter.updateCollect_wx(AccountManager.newInstance().getUserId() + "", lessonBean.getLessonid(),
                                0, "Iyuba", 0,
                                "del", SourceUtil.getNameFromSource(Integer.parseInt(lessonBean.getSource())));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private LessonTitleDao mDao;

    private void initView() {
        textcollect_rv = (RecyclerView) findViewById(R.id.textcollect_rv);
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_right = (ImageView) findViewById(R.id.img_right);

        title.setText("课文收藏");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_right.setVisibility(View.VISIBLE);
        img_right.setImageResource(R.mipmap.icon_sycn);
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("正在同步数据");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        collectPresenter.getCollect_wx(AccountManager.newInstance().getUserId() + "", "Iyuba",
                                "japan", 0, pageNum, 10);
                    }
                }, 800);
            }
        });
    }

    @Override
    public void showLoading(String message) {
        // The popup is created once and reused, with its message replaced on each call.
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopup(this);
        }
        loadingPopup.setMessage(message);
        loadingPopup.showPopupWindow();
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void toast(String message) {
        // Uses the application context rather than this activity for the toast.
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    private LessonTitleDao lessonTitleDao;

    @Override
    public void getCollectComplete(NewCollectBean newCollectBean) {
        List<NewCollectBean.DataDTO> ll = newCollectBean.getData();

        // Every record in the page is written through mDao before deciding whether to fetch more.
        for (int i = 0; i < ll.size(); i++) {
            NewCollectBean.DataDTO dto = ll.get(i);
            mDao.insertCollect(dto);
        }

        // a full page means more may remain on the server
        if (ll.size() == 10) {
            pageNum++;
            collectPresenter.getCollect_wx(AccountManager.newInstance().getUserId() + "", "Iyuba",
                    "japan", 0, pageNum, 10);
        } else {
            // Reached when a page holds fewer than 10 records: 23 saved items give pages of 10, 10
            // and 3, and exactly 20 give a third, empty page. The loading popup stays up across
            // all those requests until here.
            hideLoading();
            toast("同步数据完成");

            List<LessonBean> ll2 = mDao.getCollectList();
            collectAdapter.setLessonBeanList(ll2);
            collectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateCollectComplete(UCollectBean updateCollectBean, String type, String lessonId) {
        // The adapter's own list is edited in place, so notifyDataSetChanged shows the removal
        // without setting a new list.
        List<LessonBean> ll = collectAdapter.getLessonBeanList();

        for (int i = 0; i < ll.size(); i++) {
            LessonBean lessonBean = ll.get(i);
            // Only the first lesson with a matching id is removed, thanks to the break; with no
            // match nothing changes.
            if (lessonBean.getLessonid().equals(lessonId)) {
                ll.remove(i);
                // Sets the collected flag to 0 locally so the lesson stays out of getCollectList
                // on the next reload.
                lessonTitleDao.updateCollect(0, lessonBean.getLessonid(), lessonBean.getSource());

                collectAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attchView in onCreate.
        collectPresenter.detachView();
    }
}
