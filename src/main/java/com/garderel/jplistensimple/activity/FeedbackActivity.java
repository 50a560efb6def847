/*
 * Collects feedback text and a contact entry, refuses empty text, and posts both with the user id
 * to the feedback address through the shared Retrofit service. The submit button stays disabled
 * while a request is out and is enabled again on any reply or failure. Only a JSON reply whose
 * "result" is "901" counts as success and closes the screen; any other reply shows its message.
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.databinding.FeedbackBinding;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends the user's feedback text and contact (e-mail or QQ) to the feedback service. */
public class FeedbackActivity extends BaseActivity {
    private FeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        // The binding is built from the inflated backlayout view because
        // BaseActivity.setContentView may wrap the layout in a new root with the title bar that
        // mTitle and setBackListener use.
        binding = FeedbackBinding.bind(findViewById(R.id.backlayout));
        mTitle.setText("意见反馈");
        setBackListener();
        binding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = binding.editTextInfo.getText().toString().trim();
        String contact = binding.editTextContact.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        AccountManager am = AccountManager.newInstance();
        // Guests are sent with user id "0".
        String uid = am.isLogin() ? String.valueOf(am.getUserId()) : "0";
        // Disabling the button stops a second tap from sending the same feedback again before the
        // reply comes back.
        binding.submit.setEnabled(false);
        HttpRetrofitManager.getInstance().getRetrofitService()
                .submitFeedback(Constant.feedBackUrl, uid, content, contact, "xbiaori", "android")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        binding.submit.setEnabled(true);
                        try {
                            // A null body, as on an error status, throws here and falls to the
                            // generic failure toast, as does a body that is not JSON.
                            JSONObject json = new JSONObject(response.body().string());
                            if ("901".equals(json.optString("result"))) {
                                toast("提交成功，感谢您的反馈");
                                finish();
                            } else {
                                // Falls back to a generic failure text when the reply has no
                                // "message".
                                toast(json.optString("message", "提交失败"));
                            }
                        } catch (Exception e) {
                            toast("提交失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        binding.submit.setEnabled(true);
                        toast(getString(R.string.check_network));
                    }
                });
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
