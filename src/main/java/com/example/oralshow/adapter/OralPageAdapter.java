/*
 * Supplies ViewPager2 with one OralShowMainFragment per category code, in the order of CATEGORY,
 * and hands each fragment the shared INeedHelpInterFace.
 */
package com.example.oralshow.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.oralshow.fragment.OralShowMainFragment;
import com.example.oralshow.needinterface.INeedHelpInterFace;

public class OralPageAdapter extends FragmentStateAdapter {
//    0：日剧
//    1：动漫
//    2：电影
//    3：歌曲
//    4：综艺
//    5:记录片
    private final String[] CATEGORY = {
            "323",
            "324",
            "325",
            "327",
            "328",
            "329",
    };

    private INeedHelpInterFace needHelpInterFace;


    public OralPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        OralShowMainFragment oralShowMainFragment = OralShowMainFragment.newInstance(CATEGORY[position]);
        // The field is read when each fragment is made, so setNeedHelpInterFace must run before
        // pages are created, or those fragments get null.
        oralShowMainFragment.setAllNeed(this.needHelpInterFace);
        return oralShowMainFragment;
    }

    @Override
    public int getItemCount() {
        return CATEGORY.length;
    }

    public INeedHelpInterFace getNeedHelpInterFace() {
        return needHelpInterFace;
    }

    public void setNeedHelpInterFace(INeedHelpInterFace needHelpInterFace) {
        this.needHelpInterFace = needHelpInterFace;
    }
}
