/*
 * Shows one learning-statistics card whose content is picked by the "type" argument (listen,
 * speak, word, test, course or read) for the period passed as "date". onCreateView inflates the
 * layout once and fills its labels, zero placeholders and a random proverb. The first onResume
 * after the view exists calls getData, which sends a Retrofit request for the listen, word and
 * speak types. Each response stores its values as strings in the my* fields and posts messages to
 * mHandler: 1 shows the wait dialog, 2 dismisses it, and 0 runs setData, which formats those
 * fields into styled text. refreshData repeats the request when the caller picks a different
 * period.
 */
package com.garderel.jplistensimple.statistics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TongjiListenRes;
import com.garderel.jplistensimple.entity.Yanyu;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.statistics.bean.TongjiSpeakRes;
import com.garderel.jplistensimple.statistics.bean.TongjiWordRes;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsFragment extends Fragment {

    private static final String TAG = "StatisticsFragment";
    /**
     * Set from the arguments in onCreateView; every switch in this class branches on it, so it
     * must be set before initView, getData or setData run.
     */
    private String type;
    /**
     * Period code sent to the server as "type" for listen and speak; refreshData may replace it
     * after creation.
     */
    private String date;
    private Context mContext;

    /**
     * Used only to add today's date to the listen request signature, so the sign changes every
     * day.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Cached root view; keeping it lets onCreateView return the same inflated, already filled view
     * when the fragment's view is rebuilt.
     */
    private View view;
    TextView tv_left_1, tv_left_2, tv_middle_1, tv_middle_2, tv_right_1, tv_right_2;
    TextView tv_type, tv_bottom, txt_yanyu;
    ImageView iv_type,iv_middle;
    LinearLayout ll_middle;
    RoundTextView tv_detail;
    private boolean isViewCreate;//view是否创建
    private boolean isLoadData;//数据是否已开始加载

    /**
     * Factory that passes type and date through the arguments Bundle, which onCreateView reads
     * back under the same keys.
     */
    public static StatisticsFragment instance(String type, String date) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CustomDialog waitDialog;
    /**
     * Paging values for the listen request; they go into both the URL and the signed string, so
     * changing one without the other breaks the sign.
     */
    private String start = "0";
    private String total = "1";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready, which both lazyLoad and refreshData need before they request
        // data.
        isViewCreate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but lazyLoad lets only the first call after view creation start a
        // request.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreate && !isLoadData) {
            // Set before getData so that later resumes never repeat the request; only refreshData
            // requests again.
            isLoadData = true;
            getData();
        }
    }

    /**
     * These six arrays run in parallel with types: index i holds the labels, title and icon for
     * types[i], so a new type needs an entry at the same index in each.
     */
    private String[] strLefts = {"时长", "句数", "已背单词数", "已做习题数", "已做课程数", "阅读量"};
    private String[] strTypes = {"听力学习报告", "口语评测学习报告", "单词学习报告", "习题测试报告", "微课学习报告", "阅读学习报告"};
    private String[] strMiddles = {"排名", "平均分", "排名", "", "", "单词数"};
    private String[] strRights = {"单词数", "排名", "正确率", "正确率", "时长", "WPM"};
    private Integer[] intIcons = {R.drawable.ic_s_listen, R.drawable.ic_s_eval, R.drawable.ic_s_word, R.drawable.ic_s_test, R.drawable.ic_s_course, R.drawable.ic_s_read};
    private String[] types = {"listen", "speak", "word", "test", "course", "read"};

    private void initView(View view) {
        iv_type = view.findViewById(R.id.iv_type);
        tv_type = view.findViewById(R.id.tv_type);
        tv_left_1 = view.findViewById(R.id.tv_left_1);
        tv_left_2 = view.findViewById(R.id.tv_left_2);
        tv_middle_1 = view.findViewById(R.id.tv_middle_1);
        tv_middle_2 = view.findViewById(R.id.tv_middle_2);
        tv_right_1 = view.findViewById(R.id.tv_right_1);
        tv_right_2 = view.findViewById(R.id.tv_right_2);
        ll_middle = view.findViewById(R.id.ll_middle);
        iv_middle = view.findViewById(R.id.iv_middle);
        tv_detail = view.findViewById(R.id.tv_detail);
        tv_bottom = view.findViewById(R.id.tv_bottom);
        txt_yanyu = view.findViewById(R.id.txt_yanyu);
        // The detail button opens the list screen for the same type.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        if (view == null) {
            // Inflated with a null root, so the layout's root parameters are not applied against
            // the container.
            view = inflater.inflate(R.layout.fragment_statistics, null, false);
            initView(view);
            type = getArguments().getString("type");
            // A date already set by refreshData is kept, so rebuilding the view does not reset the
            // period to the original argument.
            if (TextUtils.isEmpty(date)) {
                date = getArguments().getString("date");
            }
            // The dialog must exist before any getData call, because mHandler shows and dismisses
            // it without a null check.
            waitDialog = WaittingDialog.showDialog(getActivity());
            initView();
        }
        return view;
    }

    private void initView() {
        // Finds the index of type in types and copies the matching entries into the header; if no
        // entry matches, the labels keep their layout text.
        for (int i = 0; i < types.length; i++) {
            if (type.equals(types[i])) {
                iv_type.setImageResource(intIcons[i]);
                tv_type.setText(strTypes[i]);
                tv_left_1.setText(strLefts[i]);
                tv_middle_1.setText(strMiddles[i]);
                tv_right_1.setText(strRights[i]);
                break;
            }
        }
        initDefaultData();
        // Loads the proverb list from the yanyu.json asset and shows one entry at random;
        // Random.nextInt throws if the list is empty.
        Type listType = new TypeToken<List<Yanyu>>() {
        }.getType();
        Gson gson = new Gson();
        List<Yanyu> yanyus = gson.fromJson(CommonUtils.getJson("yanyu.json", mContext), listType);
        int itemClickCount = yanyus.size();
        int itemIndex = new Random().nextInt(itemClickCount);
        txt_yanyu.setText(yanyus.get(itemIndex).getText());
    }

    void detail() {
        // Opens StatisticsListActivity for this type with the mode string "D".
        StatisticsListActivity.instance(mContext, type, "D");
    }

    /**
     * Shows zero values with units before the request returns; word and course show nothing here,
     * and test hides the middle column because it has no middle label.
     */
    private void initDefaultData() {
        switch (type) {
            case "listen": {
                tv_left_2.setText(getSSB("0 h", 1));
                tv_middle_2.setText(getSSB("0 名", 1));
                tv_right_2.setText(getSSB("0 个", 1));
                break;
            }
            case "speak": {
                tv_left_2.setText(getSSB("0 句", 1));
                tv_middle_2.setText(getSSB("0 分", 1));
                tv_right_2.setText(getSSB("0 名", 1));
                break;
            }
            case "course": {

                break;
            }
            case "read": {
                tv_left_2.setText(getSSB("0 篇", 1));
                tv_middle_2.setText(getSSB("0 个", 1));
                // Cut 4 leaves "/min" unstyled: "0 /min" has length 6, so only "0 " gets the large
                // style.
                tv_right_2.setText(getSSB("0 /min", 4));
                break;
            }
            case "word": {

                break;
            }
            case "test": {
                ll_middle.setVisibility(View.GONE);
                iv_middle.setVisibility(View.GONE);
                tv_left_2.setText(getSSB("0 个", 1));
                tv_right_2.setText(getSSB("0%", 0));
                break;
            }
            default:
                break;
        }
    }

    //myTotalTest，myTotalRight供setData使用
    String myTotalTest, myTotalRight;

    private void getData() {
        // The user id is turned into a string by concatenation, so it goes into the URLs and the
        // sign as decimal text.
        String uid = "" + AccountManager.newInstance().getUserId();
        switch (type) {
            case "listen": {
                // Each networked case sends 1 to show the wait dialog before it enqueues the call
                // and sends 2 from both callbacks so the dialog always closes.
                mHandler.sendEmptyMessage(1);
                // The sign is the MD5 of uid, period, start, total and today's yyyy-MM-dd.
                String realName = uid + date + start + total + SDF.format(new Date());
                String sign = MD5.getMD5ofStr(realName);
                String listenUrl = Constant.Tongji_Listen + "type=" + date + "&total=" + total + "&start=" + start + "&mode=listening&uid=" + uid + "&sign=" + sign;
                Log.d(TAG, "listen url: " + listenUrl);
                Call<TongjiListenRes> call = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiListen(listenUrl);
                call.enqueue(new Callback<TongjiListenRes>() {
                    @Override
                    public void onResponse(Call<TongjiListenRes> call, Response<TongjiListenRes> response) {
                        // Dismisses first, then fills the fields and sends 0 only for a successful
                        // HTTP response; a failed one leaves the placeholders.
                        mHandler.sendEmptyMessage(2);
                        if (response.isSuccessful()) {
                            // Stored in seconds; setData later picks seconds, minutes or hours.
                            myTotalTime = response.body().getTotalTime() + "";//秒数，setData中转换成分钟/小时
                            myTotalWord = response.body().getTotalWord() + "";
                            myRanking = response.body().getMyranking() + "";
                            mHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<TongjiListenRes> call, Throwable t) {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            }
            case "word": {
                mHandler.sendEmptyMessage(1);
                // The word request identifies the user by userId alone and adds no sign.
                String wordUrl = Constant.Tongji_Word + "chooseType=home&userId=" + uid + "&appId=274";
                Log.d(TAG, "word url: " + wordUrl);
                Call<TongjiWordRes> call = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiWord(wordUrl);
                call.enqueue(new Callback<TongjiWordRes>() {
                    @Override
                    public void onResponse(Call<TongjiWordRes> call, Response<TongjiWordRes> response) {
                        if (response.isSuccessful()) {
                            // A successful HTTP response is used only when its result field is
                            // "200"; otherwise just the dialog is closed.
                            if ("200".equals(response.body().getResult())) {
                                myWords = response.body().getTotal() + "";//单词数量
                                // The word card reuses myWpm for the rank number and myCnt for the
                                // precision string, which setData shows in the middle and right
                                // columns.
                                myWpm = response.body().getRankNum() + "";//排名
                                myCnt = response.body().getPrecision();//"准确率"
                                mHandler.sendEmptyMessage(0);
                            }
                        }
                        mHandler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onFailure(Call<TongjiWordRes> call, Throwable t) {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            }
            case "speak": {
                if ("biaori".equals("biaori")) {
                    int lessonId = SPUtil.Instance().loadInt1("1");
                    CommonUtils.getLessonSource(lessonId);
                }
                mHandler.sendEmptyMessage(1);
                // The speak request sends the period as "type" with the fixed newstype and
                // language values and adds no sign.
                StringBuilder speakUrl = new StringBuilder(Constant.Tongji_Speak);
                speakUrl.append("userId=")
                        .append(uid).append("&newstype=all")
                        .append("&language=").append("Japan")
                        .append("&type=").append(date);
                Log.d(TAG, "speak url: " + speakUrl);
                Call<TongjiSpeakRes> call = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiSpeak(speakUrl.toString());
                call.enqueue(new Callback<TongjiSpeakRes>() {
                    @Override
                    public void onResponse(Call<TongjiSpeakRes> call, Response<TongjiSpeakRes> response) {
                        mHandler.sendEmptyMessage(2);
                        if (response.isSuccessful()) {
                            // Sentence total, rank and average score fill the left, right and
                            // middle columns in setData.
                            myCount = response.body().getTotal();//总句子数
                            myRanking = response.body().getRankNum() + "";//总排名
                            myScores = response.body().getAvg() + "";//平均分
                            mHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<TongjiSpeakRes> call, Throwable t) {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            }
            case "test": {
                // No request is sent for test, so the dialog is shown and at once dismissed and
                // message 0 is never sent.
                mHandler.sendEmptyMessage(1);
                mHandler.sendEmptyMessage(2);
                break;
            }
            case "read": {
                break;
            }
            case "course": {
                break;
            }
            default:
                break;
        }
    }

    /**
     * Raw values from the last response, held as strings; setData appends units to them in place,
     * so each response must overwrite them before message 0.
     */
    private String myWords = "";
    private String myWpm = "";
    private String myCnt = "";
    private String myTotalTime = "";
    private String myTotalWord = "";
    private String myRanking = "";
    private String myScores = "";
    private String myCount = "";

    private void setData() {
        // Pattern "0.0" keeps one decimal place; DecimalFormat rounds half-even.
        DecimalFormat df = new DecimalFormat("0.0");
        switch (type) {
            case "listen": {
                // Seconds are shown by size: 45 gives "45 s", 750 gives 750 / 60 = 12.5 and "12.5
                // min", 7200 gives "2.0 h"; a value that is not an integer string makes parseInt
                // throw.
                int listenLenth = Integer.parseInt(myTotalTime);
                if (listenLenth < 60) {
                    myTotalTime += " s";
                    tv_left_2.setText(getSSB(myTotalTime, 1));
                } else if (listenLenth < 3600) {
                    myTotalTime = df.format(listenLenth / 60.0) + " min";
                    // Cut 3 keeps the value and the space styled and the "min" unit plain.
                    tv_left_2.setText(getSSB(myTotalTime, 3));
                } else {
                    myTotalTime = df.format(listenLenth / 3600.0) + " h";
                    tv_left_2.setText(getSSB(myTotalTime, 1));
                }
                myRanking = getRank(myRanking);
                tv_middle_2.setText(getSSB(myRanking, 1));
                // Large counts are shortened: 25000 becomes "2.5w 个".
                myTotalWord = getLargeNum(myTotalWord) + " 个";
                tv_right_2.setText(getSSB(myTotalWord, 1));
                break;
            }
            case "speak": {
                myCount += " 句";
                myRanking = getRank(myRanking);
                tv_left_2.setText(getSSB(myCount, 1));
                myScores += " 分";
                tv_middle_2.setText(getSSB(myScores, 1));
                tv_right_2.setText(getSSB(myRanking, 1));
                break;
            }
            case "course": {

                break;
            }
            case "read": {
                myCnt += " 篇";
                myWords = getLargeNum(myWords) + " 个";
                myWpm += " /min";
                tv_left_2.setText(getSSB(myCnt, 1));
                tv_middle_2.setText(getSSB(myWords, 1));
                tv_right_2.setText(getSSB(myWpm, 4));
                break;
            }
            case "word": {
                // The word card reuses myWords, myWpm and myCnt for total words, rank and
                // precision, matching the labels at index 2.
                myWords += " 个";
                tv_left_2.setText(getSSB(myWords, 1));
                myWpm += " 名";
                tv_middle_2.setText(getSSB(myWpm, 1));
                // Cut 0 styles the whole precision string, since it carries no separate unit here.
                tv_right_2.setText(getSSB(myCnt, 0));
                break;
            }
            case "test": {
                myTotalTest = getLargeNum(myTotalTest) + " 个";
                // Expects a fraction: 0.856 times 100 is 85.6, which the int cast truncates to
                // "85%".
                myTotalRight = (int) (Double.parseDouble(myTotalRight) * 100) + "%";
                tv_left_2.setText(getSSB(myTotalTest, 1));
                tv_right_2.setText(getSSB(myTotalRight, 0));
                break;
            }
            default:
                break;
        }
    }

    // 数值部分（去掉末尾cut个字符的单位）加粗、放大并着色
    private SpannableStringBuilder getSSB(String str, int cut) {
        // Spans chars 0 to length minus cut, so cut must equal the length of the trailing unit; "0
        // h" with cut 1 styles "0 ".
        int last = str.length() - cut;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // The ClickableSpan is used for its updateDrawState hook, which paints the number bold, in
        // colorPrimary, at 44 px and without underline; its onClick does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ds.setTextSize(44);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        ssb.setSpan(clickableSpan, 0, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Values above 9999 are divided by 10000 and marked "w" (12345 gives "1.2w"); smaller values
     * are returned as the original string, unchanged.
     */
    private String getLargeNum(String num) {
        double number = Double.parseDouble(num);
        if (number > 9999) {
            DecimalFormat df = new DecimalFormat("0.0");
            return df.format(number / 10000) + "w";
        }
        return num;
    }

    /**
     * Ranks above 9999 are replaced by "1W" (12345 gives "1W 名"); others keep their number, so 87
     * gives "87 名".
     */
    private String getRank(String rank) {
        int ranki = Integer.parseInt(rank);
        if (ranki > 9999) {
            rank = "1W";
        }
        return rank + " 名";
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * fragment; all view and dialog changes from the network callbacks go through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setData();
                    break;
                case 1:
                    // The isShowing checks make repeated 1 or 2 messages harmless.
                    if (!waitDialog.isShowing()) {
                        waitDialog.show();
                    }
                    break;
                case 2:
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ignored until the view is created and when the period is unchanged; otherwise the new period
     * is stored and fetched again, bypassing the isLoadData guard.
     */
    public void refreshData(String date) {
        if (isViewCreate) {
            if (!date.equals(this.date)) {
                this.date = date;
                getData();
            }
        }
    }
}
