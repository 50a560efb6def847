/*
 * Asks for the phone-number permission. On a grant it reads the device's line number into the
 * "PHONE" preferences, counts the read in "COLLECTED_PERSONAL" and hands off to the login flow; a
 * refusal is recorded as -1. The screen closes after either answer.
 */
package com.garderel.jplistensimple.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.util.LoginUtil;

public class LoginPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_permission);
        //请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_NUMBERS}, 0);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final SharedPreferences collected_personal = getSharedPreferences("COLLECTED_PERSONAL", Context.MODE_PRIVATE);
        final SharedPreferences sp = getSharedPreferences("PHONE", Context.MODE_PRIVATE);
        if (requestCode == 0 || requestCode == 1) {
            // An empty grantResults means the request was interrupted, and that case falls into
            // the refusal branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String sjh = "";
                TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                // getLine1Number may return null or an empty string when the SIM does not expose
                // the number; the value is stored as is.
                sjh = telephonyManager.getLine1Number();
                // commit writes synchronously, so TEL and the flag are saved before the login flow
                // starts.
                sp.edit().putString("TEL", sjh).putInt("READ_PHONE_NUMBER", 1).commit();
                int sjhCount = collected_personal.getInt("SJH", 0);
                collected_personal.edit().putInt("SJH", ++sjhCount).apply();
                LoginUtil.jumpLogin(this);
            } else {
                sp.edit().putInt("READ_PHONE_NUMBER", -1).commit();
            }
            finish();
        }
    }
}
