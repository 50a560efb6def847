/*
 * Builds the settings screen: an auto-play switch stored in the "SETTING" preferences, links to
 * feedback, rating, app lock, personal data pages and a customer phone dialog, plus a
 * server-address refresh. The refresh runs through MePresenter: a click asks for the domain pair,
 * and the presenter calls domainComplete with the result. If the pair differs from the current
 * one, domainComplete writes it into shared static fields of several modules, saves it to the
 * "SERVER_ADDRESS" preferences and restarts the app from IniActivity on a cleared task. Loading
 * callbacks do nothing; messages go to toast.
 */
package com.garderel.jplistensimple.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.network.UrlConstant;
import com.iyuba.headlinelibrary.IHeadline;
import com.iyuba.module.commonvar.CommonVars;
import com.iyuba.module.privacy.IPrivacy;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.FeedbackActivity;
import com.garderel.jplistensimple.activity.IniActivity;
import com.garderel.jplistensimple.activity.LockActivity;
import com.garderel.jplistensimple.activity.MyWebActivity;
import com.garderel.jplistensimple.activity.SendBookActivity;
import com.garderel.jplistensimple.activity.me.CollectedPersonalActivity;
import com.garderel.jplistensimple.databinding.FragmentSettingBinding;
import com.garderel.jplistensimple.mvp.model.bean.DomainBean;
import com.garderel.jplistensimple.mvp.presenter.MePresenter;
import com.garderel.jplistensimple.mvp.view.MeContract;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CommonUtils;

public class SettingFragment extends Fragment implements MeContract.MeView {

    /**
     * Created and attached in onViewCreated; it calls back into domainComplete and toast through
     * the MeView interface.
     */
    private MePresenter mePresenter;

    private SharedPreferences settingPreferences;

    private FragmentSettingBinding binding;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before initOperation, because the host-row listener calls it;
        // settingPreferences is assigned after initOperation, which is fine as the listeners read
        // it only when clicked.
        mePresenter = new MePresenter();
        mePresenter.attchView(this);
        initOperation();

        settingPreferences = MyApplication.getInstance().getSharedPreferences("SETTING", Activity.MODE_PRIVATE);
        // 查询状态
        boolean isAutoPlay = settingPreferences.getBoolean("sentence_auto_play", true);
        if (isAutoPlay) {
            binding.settingTvAutoPlay.setText("开");
        } else {
            binding.settingTvAutoPlay.setText("关");
        }

    }


    /**
     * 拨打电话
     */
    private void messageMe() {
        // ACTION_DIAL only opens the dialer with the number filled in and lets the user place the
        // call, so no call permission is needed here.
        AlertDialog.Builder bulider = new AlertDialog.Builder(requireActivity());
        bulider.setTitle("拨打电话");
        bulider.setMessage("确定要拨打客服电话:4000000000吗？");
        bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
            }
        });
        bulider.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        bulider.create().show();
    }

    /**
     * 各种操作
     */
    private void initOperation() {

        // The prompt text is chosen from the current value, e.g. true gives "是否关闭自动播放?", and
        // confirming flips the stored boolean and the label together.
        binding.settingLlAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isAutoPlay = settingPreferences.getBoolean("sentence_auto_play", true);
                String message = isAutoPlay ? "是否关闭自动播放?" : "是否开启自动播放?";
                new AlertDialog.Builder(requireActivity())
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 开与关
                                if (settingPreferences.getBoolean("sentence_auto_play", true)) {
                                    settingPreferences.edit().putBoolean("sentence_auto_play", false).apply();
                                    binding.settingTvAutoPlay.setText("关");
                                } else {
                                    settingPreferences.edit().putBoolean("sentence_auto_play", true).apply();
                                    binding.settingTvAutoPlay.setText("开");
                                }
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
        });

        // Back finishes the host activity rather than popping this fragment.
        binding.toolbar.toolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        binding.toolbar.toolbarIvTitle.setText("设置");
        binding.rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), FeedbackActivity.class));
            }
        });
        binding.rlJudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), SendBookActivity.class);
                startActivity(intent);
            }
        });
        //拨打客服电话
        binding.rlMessageMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageMe();
            }

        });
        binding.meLlHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current short and long domain to the presenter; domainComplete
                // compares the reply against these same CommonConstant fields.
                mePresenter.getDomain(Integer.parseInt("274"), CommonConstant.DOMAIN, CommonConstant.DOMAINLONG);
            }
        });
        //applock
        binding.meLlLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LockActivity.class));
            }
        });
        binding.meRlYsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), CollectedPersonalActivity.class);
                startActivity(intent);
            }
        });
        //个人信息清单
        binding.meRlPlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app name string is appended as the apptype query value so the server returns
                // the list for this app; it is not URL-encoded.
                String url = "http://ai.company.example/api/personalInfoList.jsp?apptype=" + getString(R.string.my_app_name);
                MyWebActivity.startActivity(requireActivity(), url, "个人信息清单");
            }
        });
        //第三方信息清单
        binding.meRlThridList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://ai.company.example/api/thirdSDKInfosharing.jsp?apptype=" + getString(R.string.my_app_name);
                MyWebActivity.startActivity(requireActivity(), url, "第三方信息共享清单");
            }
        });

    }

    @Override
    public void domainComplete(DomainBean result) {
        // Expects a result with non-null short1; when both values match the current ones nothing
        // changes and only a success toast is shown.
        if (result.getShort1().equals(CommonConstant.DOMAIN) && result.getShort2().equals(CommonConstant.DOMAINLONG)) {
            toast("更新成功");
            return;
        }
        // The CommonConstant fields are assigned before the update calls and before
        // NEW_DUBBING_PREFIX is read below, so everything that follows runs after the new domain
        // is set.
        CommonConstant.DOMAIN = result.getShort1();
        CommonConstant.DOMAINLONG = result.getShort2();
        CommonConstant.updateAddress();
        Constant.updateAddress();
        UrlConstant.updateAddress();
        DataManager.updateManager();
        HttpRetrofitManager.updateManager();
        com.example.oralshow.network.retrofit.HttpRetrofitManager.updateAddress();
        // The shared module variables get the same pair so that library code reading CommonVars
        // sees the new server too.
        CommonVars.domain = result.getShort1();
        CommonVars.domainLong = result.getShort2();

        // Agreement and privacy URLs are rebuilt and handed to the privacy module so its pages
        // follow the new domain.
        String userAgreement = CommonUtils.getUserAgreementUrl(MyApplication.getInstance());
        String privacyPolicy = CommonUtils.getPrivacyPolicyUrl(MyApplication.getInstance());
        IPrivacy.setPrivacyUsageUrl(privacyPolicy, userAgreement);

        IHeadline.resetMseUrl();
        IHeadline.setExtraMseUrl(CommonConstant.NEW_DUBBING_PREFIX + "/jtest/");
        IHeadline.setExtraMergeAudioUrl(CommonConstant.NEW_DUBBING_PREFIX + "/jtest/merge/");

        // Persisted under "SERVER_ADDRESS" with keys ADDRESS and ADDRESS_LONG; apply writes in the
        // background and does not wait before the restart below.
        SharedPreferences setting = MyApplication.getInstance().getSharedPreferences("SERVER_ADDRESS", 0);
        SharedPreferences.Editor edit = setting.edit();
        //数据仓库
        edit.putString("ADDRESS", result.getShort1());
        edit.putString("ADDRESS_LONG", result.getShort2());
        edit.apply();
        Intent intent = new Intent(MyApplication.getInstance(), IniActivity.class);
        // 清空任务栈后重新启动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
        toast("更新成功，正在重启app");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void toast(String msg) {
        // Uses the application context so the toast still works if the fragment has been detached
        // by the restart.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
