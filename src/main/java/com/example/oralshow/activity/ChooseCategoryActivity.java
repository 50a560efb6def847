/*
 * Shows every category from CategoryTypeDao in a two-column grid and lets the user pick one. A tap
 * marks that category as selected in the DAO, posts a CategoryChangeEvent with its code and
 * display name on the default EventBus, and closes the screen. OralShowBaseActivity inflates the
 * layout returned by setContent and finds the toolbar views before it calls initCreate, which is
 * why mTitle is already usable here.
 */
package com.example.oralshow.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.oralshow.R;
import com.example.oralshow.adapter.ChooseCategoryAdapter;
import com.example.oralshow.entity.CategoryEntity;
import com.example.oralshow.event.CategoryChangeEvent;
import com.example.oralshow.sqlite.dao.CategoryTypeDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCategoryActivity extends OralShowBaseActivity {

    private RecyclerView recyclerView;
    private CategoryTypeDao categoryTypeDao;
    @Override
    int setContent() {
        return R.layout.oral_activity_choose_category;
    }
    @Override
    public void initCreate(Bundle savedInstanceState) {
        mTitle.setText("选择分类");
        setBackListener();
        categoryTypeDao=new CategoryTypeDao(this);
        recyclerView= (RecyclerView) findViewById(R.id.recycle);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The click listener indexes this same list the adapter shows, so a tapped position maps
        // to the right entry.
        final List<CategoryEntity> list=categoryTypeDao.getAllData();

        ChooseCategoryAdapter adapter=new ChooseCategoryAdapter(this,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChooseCategoryAdapter.IItemClickListener() {
            @Override
            public void click(View v, int position) {
               String category  = list.get(position).getCategory();

               String categoryName = list.get(position).getCategoryName();

               // The selection is stored before the event is posted, so the DAO already holds the
               // new choice when subscribers are notified.
               categoryTypeDao.setSelect(category);

               EventBus.getDefault().post(new CategoryChangeEvent(category,categoryName));
               finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
