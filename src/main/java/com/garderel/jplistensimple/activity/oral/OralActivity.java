/*
 * Hosts OralPageFragment and supplies it with the callbacks it needs for login state, VIP state,
 * user details, opening the VIP screen and sharing. On a first launch it creates the fragment with
 * newInstance(true), sets the callbacks and adds it to the container. After recreation the
 * fragment manager has already restored the fragment, so only the callbacks are attached again.
 */
package com.garderel.jplistensimple.activity.oral;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.oralshow.fragment.OralPageFragment;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.VipCenterActivity;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.ShareUtil;

public class OralActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral);
        // A restored fragment is rebuilt by the framework, so a listener set through a setter is
        // not carried over and has to be set again here.
        if (savedInstanceState != null) {
            ((OralPageFragment) getSupportFragmentManager().findFragmentById(R.id.oral_fl_fragment)).setAllNeed(iNeedHelpInterFace);
            // Returning here keeps a second fragment from being added on top of the restored one.
            return;
        }

        OralPageFragment fragment = OralPageFragment.newInstance(true);
        fragment.setAllNeed(iNeedHelpInterFace);

        getSupportFragmentManager().beginTransaction().
                add(R.id.oral_fl_fragment, fragment)
                .commit();
    }

    /**
     * Field initializers run during construction, so this object already exists when onCreate uses
     * it despite being declared below.
     */
    private INeedHelpInterFace iNeedHelpInterFace = new INeedHelpInterFace() {
        @Override
        public boolean isVip() {
            return AccountManager.newInstance().isVip();
        }

        @Override
        public void startGetVipActivity() {
            startActivity(new Intent(OralActivity.this, VipCenterActivity.class));
        }

        @Override
        public String getUserid() {
            // The numeric user id is turned into a string by concatenation.
            return AccountManager.newInstance().getUserId() + "";
        }

        @Override
        public String getUserName() {
            return AccountManager.newInstance().getUserName();
        }

        @Override
        public String getApptype() {
            return "biaori";
        }

        @Override
        public boolean isLogin() {
            return AccountManager.newInstance().isLogin();
        }

        @Override
        public void shared(String title, String des, String imageUrl, String s3, String s4, String s5) {
            // The six values are passed straight through to ShareUtil with a trailing null
            // argument.
            ShareUtil.share(OralActivity.this, title, des, imageUrl, s3, s4, s5, null);
        }

    };

}
