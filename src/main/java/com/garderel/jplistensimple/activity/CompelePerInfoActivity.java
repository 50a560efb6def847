/*
 * Collects a user's gender, age band, region and identity and submits them to the server. On
 * creation it wires the row clicks, then fires two asynchronous requests. One fills the region
 * label and the provinceStr/cityStr fields from a location lookup; the other fills gender, age and
 * identity from the stored profile. Each row opens a bottom sheet built by showInnerDialog, which
 * hands the pick back through an IChooseString callback that sets that row's label. Submitting
 * reads the labels plus provinceStr/cityStr, and on success saves the user ids passed in by the
 * launching intent and closes the screen.
 */
package com.garderel.jplistensimple.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LocationEntity;
import com.garderel.jplistensimple.entity.PersonalInfo;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.view.PickerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompelePerInfoActivity extends AppCompatActivity {

    ImageView close_activity;
    RelativeLayout rl_gender, rl_age, rl_region, rl_identity;
    TextView txt_gender, txt_age, txt_region, txt_identity;
    Button submit;
    /**
     * Modes for showInnerDialog: ONE_PICK shows a single picker column, and TWO_PICK shows a
     * province column whose selection drives a city column.
     */
    private final static int ONE_PICK = 1, TWO_PICK = 2;

    /**
     * Region that is actually submitted. It starts as Beijing Dongcheng and is overwritten by the
     * location reply and by confirming the region dialog, never by reading txt_region back.
     */
    private String provinceStr = "北京市", cityStr = "东城区";

    /**
     * Taken from the "userids" intent extra and saved only after a successful submit; it becomes
     * null if the extra is absent.
     */
    private String compeledUserids = "";

    /**
     * Must run after setContentView, because every lookup searches the inflated layout; each row
     * listener only forwards to its own handler method.
     */
    private void initView(){
        close_activity = findViewById(R.id.close_activity);
        rl_gender = findViewById(R.id.rl_gender);
        txt_gender = findViewById(R.id.txt_gender);
        rl_age = findViewById(R.id.rl_age);
        txt_age = findViewById(R.id.txt_age);
        rl_region = findViewById(R.id.rl_region);
        txt_region = findViewById(R.id.txt_region);
        rl_identity = findViewById(R.id.rl_identity);
        txt_identity = findViewById(R.id.txt_identity);
        submit = findViewById(R.id.submit);

        close_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });
        rl_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderClick();
            }
        });
        rl_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageClick();
            }
        });
        rl_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regionClick();
            }
        });
        rl_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                identityClick();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the status bar and makes that bar transparent, so the layout
        // reaches the top edge of the screen.
        getWindow().getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_compele_per_info);
        initView();
        compeledUserids = getIntent().getStringExtra("userids");
        // Both requests are asynchronous and may finish in either order; they write different
        // labels, and only getLocation writes the region.
        getLocation();
        getPersonalInfo(AccountManager.newInstance().getUserId());
        SharedDaoHleper.putNewVersionCode();

    }
    /**
     * Asks the location service about the current user and fills the region row. Every path leaves
     * a label shown, but only the success branch changes provinceStr and cityStr.
     */
    void getLocation(){
        HttpRetrofitManager.getInstance().getRetrofitService()
                .getLocation(Constant.GET_LOCATION_URL, AccountManager.newInstance().getUserId()+"","YOUR_APP_ID")
                .enqueue(new Callback<LocationEntity>() {
                    @Override
                    public void onResponse(Call<LocationEntity> call, Response<LocationEntity> response) {
                        // A missing body or any result other than "200" falls back to the default
                        // province and city.
                        if(response.body()!=null && "200".equals(response.body().getResult())){
                            provinceStr = response.body().getProvince();
                            cityStr = response.body().getCity();
                            // An infocode of 10044 discards the returned province and city and
                            // restores the default pair, keeping the label and the submitted
                            // fields in step.
                            if (response.body().getInfocode().equals("10044")) {
                                provinceStr = "北京市";
                                cityStr = "东城区";
                                txt_region.setText("北京市 东城区");
                            } else {
                                txt_region.setText(provinceStr + " " + cityStr);
                            }
                        }else{
                            provinceStr = "北京市";
                            cityStr = "东城区";
                            txt_region.setText("北京市 东城区");
                        }
                    }
                    // On network failure only the label is reset; provinceStr and cityStr keep
                    // what they held, which on first load is the default pair.
                    @Override
                    public void onFailure(Call<LocationEntity> call, Throwable t) {
                        txt_region.setText("北京市 东城区");

                    }
                });
    }

    /**
     * Loads the saved profile, signed with the MD5 of the app id, uid and key joined in that
     * order. Only a result of "211" is applied, and each label changes only when the server has a
     * value for it, so otherwise the layout's text remains.
     */
    void getPersonalInfo(int uid){
        HttpRetrofitManager.getInstance().getRetrofitService()
                .getPersonalInfo(Constant.PERSONAL_INFO_URL, uid+"", "YOUR_INFO_APP_ID", MD5.getMD5ofStr("YOUR_INFO_APP_ID"+uid+"YOUR_SIGN_KEY"))
                .enqueue(new Callback<PersonalInfo>() {
                    @Override
                    public void onResponse(Call<PersonalInfo> call, Response<PersonalInfo> response) {
                        if(response.body()!=null && "211".equals(response.body().getResult())){
                            if (!TextUtils.isEmpty(response.body().getOccupation())) {
                                txt_identity.setText(response.body().getOccupation());
                            }
                            // Gender "0" leaves the label untouched; "1" shows male, and any other
                            // code shows female.
                            if (!"0".equals(response.body().getGender())) {
                                txt_gender.setText("1".equals(response.body().getGender()) ? "男" : "女");
                            }
                            if (!TextUtils.isEmpty(response.body().getAge())) {
                                txt_age.setText(response.body().getAge());
                            }
                        }
                    }
                    // Failure is ignored, leaving the labels as laid out.
                    @Override
                    public void onFailure(Call<PersonalInfo> call, Throwable t) {

                    }
                });
    }

    void closeActivity(){
        finish();
    }

    void genderClick(){
        List<String> arr1 = new ArrayList<>();
        arr1.add("男");
        arr1.add("女");
        showInnerDialog(ONE_PICK, arr1, null, new IChooseString() {
            @Override
            public void theChoose(String choosestr) {
                txt_gender.setText(choosestr);
            }
        });
    }
    /**
     * Offers birth-decade bands. Picking "90" sets the label to "90s", and that exact text is what
     * submitClick sends as the age.
     */
    void ageClick(){
        List<String> arr2 = new ArrayList<>();
        arr2.add("70");
        arr2.add("80");
        arr2.add("90");
        arr2.add("95");
        arr2.add("00");
        arr2.add("05");
        showInnerDialog(ONE_PICK, arr2, null, new IChooseString() {
            @Override
            public void theChoose(String choosestr) {
                txt_age.setText(choosestr + "s");
            }
        });
    }
    /**
     * Parses city.json again on every click, then opens the two-column picker keyed by province.
     */
    void regionClick(){
        Pair<List<String>, HashMap<String, List<String>>> loadData = loadCityFromAssets();
        showInnerDialog(TWO_PICK, loadData.first, loadData.second, new IChooseString() {
            @Override
            public void theChoose(String choosestr) {
                txt_region.setText(choosestr);
            }
        });
    }
    void identityClick(){
        List<String> arr3 = new ArrayList<>();
        arr3.add("小学生");
        arr3.add("初中生");
        arr3.add("高中生");
        arr3.add("大学生");
        arr3.add("研究生");
        arr3.add("职员");
        arr3.add("其他");
        showInnerDialog(ONE_PICK, arr3, null, new IChooseString() {
            @Override
            public void theChoose(String choosestr) {
                txt_identity.setText(choosestr);
            }
        });
    }

    /**
     * Gender is mapped from the label text: male gives "1", female gives "2", and anything else,
     * such as an unchosen label, gives "0". Province, city and identity are each URL-encoded twice
     * in UTF-8. The sign is the MD5 of the key followed by the user id.
     */
    void submitClick(){
        try {
            HttpRetrofitManager.getInstance().getRetrofitService()
                    .submitPersonalInfo(Constant.SUBMIT_PERSONAL_INFO, AccountManager.newInstance().getUserId()+"", txt_gender.getText().toString().equals("男") ? "1" : (txt_gender.getText().toString().equals("女") ? "2" : "0"),
                            txt_age.getText().toString(), "YOUR_APP_ID", URLEncoder.encode(URLEncoder.encode(provinceStr, "UTF-8"), "UTF-8"), URLEncoder.encode(URLEncoder.encode(cityStr, "UTF-8"), "UTF-8")
                            , URLEncoder.encode(URLEncoder.encode(txt_identity.getText().toString(), "UTF-8"), "UTF-8"),MD5.getMD5ofStr("YOUR_SIGN_KEY"+AccountManager.newInstance().getUserId()))
                    .enqueue(new Callback<LocationEntity>() {
                        @Override
                        public void onResponse(Call<LocationEntity> call, Response<LocationEntity> response) {
                            if (response.body() != null) {
                                // Only result "200" counts as success. The intent's ids are
                                // persisted before the screen closes; any other result shows the
                                // server's own message instead.
                                if("200".equals(response.body().getResult())){
                                    Toast.makeText(CompelePerInfoActivity.this,"提交成功", Toast.LENGTH_SHORT).show();
                                    SharedDaoHleper.putNewUserids(compeledUserids);
                                    finish();
                                }else{
                                    Toast.makeText(CompelePerInfoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(CompelePerInfoActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<LocationEntity> call, Throwable t) {
                            Toast.makeText(CompelePerInfoActivity.this,"网络开小差了，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            Toast.makeText(CompelePerInfoActivity.this,"url encode 失败，请联系客服提交", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates one layout holding two PickerViews and hides or fills the second one according to
     * type. data2 is read only in TWO_PICK mode, which is why ONE_PICK callers pass null.
     */
    private void showInnerDialog(int type, List<String> data, HashMap<String, List<String>> data2, final IChooseString chooseString) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_two_pickview, null, false);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView conferm = view.findViewById(R.id.conferm);
        final PickerView pickerView = view.findViewById(R.id.pick1);
        final PickerView pickerViewTwo = view.findViewById(R.id.pick2);
        switch (type) {
            case ONE_PICK:
                pickerViewTwo.setVisibility(View.GONE);
                pickerView.setData(data);
                break;
            case TWO_PICK:
                pickerViewTwo.setVisibility(View.VISIBLE);
                pickerView.setData(data);
                // The city column starts with the cities of whatever province the first column
                // reports now, and the listener below swaps it when the province changes. For
                // example, landing on a province mapped to [A, B] makes column two offer A and B.
                pickerViewTwo.setData(data2.get(pickerView.getChooseStr()) );
                pickerView.setOnSelectListener(new PickerView.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        pickerViewTwo.setData(data2.get(text));
                    }
                });
                break;
        }



        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog_bottom_full);//定义Dialog样式

        builder.setCancelable(true);

        builder.setView(view);//把View设置到Dialog中

        final AlertDialog alertDialog = builder.create();

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置背景为透明

        alertDialog.getWindow().setGravity(Gravity.BOTTOM);//设置显示在最底部

        alertDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);//设置动画

        alertDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();

            }
        });

        conferm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case ONE_PICK:
                        chooseString.theChoose(pickerView.getChooseStr());
                        break;
                    case TWO_PICK:
                        // Confirm is ignored and the dialog stays open while the city column shows
                        // a value outside the chosen province's list. Only a matching pair updates
                        // provinceStr and cityStr.
                        if (!data2.get(pickerView.getChooseStr()).contains(pickerViewTwo.getChooseStr())) {
                            return;
                        }
                        provinceStr = pickerView.getChooseStr();
                        cityStr = pickerViewTwo.getChooseStr();
                        // The label gets "province city" with one space, the same format
                        // getLocation writes.
                        chooseString.theChoose(provinceStr + " " + cityStr);
                        break;
                }
                // Reached in both modes after a valid pick; the TWO_PICK early return above skips
                // it.
                alertDialog.cancel();
            }
        });

    }

    /**
     * Callback through which each picker dialog hands its confirmed text back to the row that
     * opened it.
     */
    private interface IChooseString {
        void theChoose(String choosestr);
    }

    /**
     * 加载城市json
     */
    private Pair<List<String>, HashMap<String, List<String>>> loadCityFromAssets() {
        // Builds the province list in file order and a map from each province to its cities. Each
        // entry's "city" value is read as text like ["A","B"]. Quotes are stripped to give [A,B],
        // the brackets are cut to give A,B, and splitting on commas gives [A, B]. A JSON error
        // stops the loop, so whatever entries were read so far are returned.
        List<String> province = new ArrayList<>();
        HashMap<String, List<String>> map = new HashMap<>();
        String cityData = CommonUtils.getJson("city.json", this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(cityData);
            JSONArray jsonArray = jsonObject.getJSONArray("array");
            for (int i = 0; i < jsonArray.length(); i++) {
                province.add(jsonArray.getJSONObject(i).getString("province"));
                String cityMapStr = jsonArray.getJSONObject(i).getString("city");
                cityMapStr = cityMapStr.replaceAll("\"", "");
                cityMapStr = cityMapStr.substring(1, cityMapStr.length() - 1);
                List<String> city = new ArrayList<>(Arrays.asList(cityMapStr.split(",")));
                map.put(jsonArray.getJSONObject(i).getString("province"), city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Pair<>(province, map);
    }
}
