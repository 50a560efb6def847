/*
 * Runs phone-number sign-up: a number is checked against the server, an SMS code is requested and
 * then verified through SMSSDK, and a verified number moves on to QuickRegistrationActivity. Taps
 * and SDK callbacks reach the UI through three Handlers: RegisterHandler shows or hides the shared
 * waiting dialog and toasts, the SMSSDK EventHandler forwards events to the main looper, and
 * handler_time drives a 60-second countdown on the code button. phoneString, codeString and
 * pwdString are shared fields that each step overwrites from the inputs before use. registPhone
 * builds a generated username, sends a signed registration request and stores the returned account
 * data.
 */
package com.garderel.jplistensimple.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity;
import com.garderel.jplistensimple.activity.CompelePerInfoActivity;
import com.garderel.jplistensimple.activity.RegistActivityByEmail;
import com.garderel.jplistensimple.entity.RegistBean;
import com.garderel.jplistensimple.entity.VertifyPhoneNumRes;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CheckUtils;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Web;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 注册（手机注册）
 */
public class RegisterActivityByPhone extends BaseActivity{
	/**
	 * Created in initHandler and must exist before SMSSDK.registerEventHandler in onCreate; the
	 * same instance is unregistered in onDestroy.
	 */
	private EventHandler eventHandler;
	/**
	 * Filled from the launching Intent, then overwritten from the phone input in getCode,
	 * isCheckedCode and vertifyCode.
	 */
	private String phoneString;
	/**
	 * Only set from the "password" Intent extra; registPhone reads it for the length check, the
	 * hash and local storage.
	 */
	private String pwdString;
	private String codeString;
	private CustomDialog waittingDialog;
	private Context mContext;
	/**
	 * Holds the activity through a WeakReference; message codes 0, 1, 2, 3 and 5 are decoded in
	 * its handleMessage.
	 */
	private RegisterHandler registerHandler;

	EditText registerPhoneNum; //手机号码输入框

	EditText securityCode; //验证码输入框

	Button getCodeButton; //获取验证码按钮

	RelativeLayout hsaIdView; //已有账号

	Button btn_next; 	//下一步按钮

	CheckBox cb_choice; 	//选择框

	LinearLayout protocolView; //隐私协议的父布局，用来接收触摸事件

	LinearLayout regist1_view; //手机验证码的父布局

	TextView tv_protocol; 	//用户协议

	TextView txtRegist; 	//使用邮箱注册

	TextView tv_privacy_policy; 	//隐私政策

	TextView tv_has_id;


	/**
	 * Created again on each successful code send; handler_time cancels it once the countdown
	 * reaches zero.
	 */
	private Timer timer; //计时
	private TimerTask timerTask; //计时任务


	/**
	 * Order matters: the dialog and RegisterHandler exist before any click can post to them, and
	 * initHandler runs before the event handler is registered with SMSSDK.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		mContext = getApplicationContext();
		registerHandler = new RegisterHandler(this);
		waittingDialog = WaittingDialog.showDialog(this);
		initView();
		initHandler();
		SMSSDK.registerEventHandler(eventHandler);
		checkIsSecRegist();
	}

	/**
	 * 读取传过来的注册手机号码和密码
	 */
	private void checkIsSecRegist() {
		// Extras that are absent leave phoneString and pwdString null.
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		phoneString = intent.getStringExtra("phoneString");
		pwdString = intent.getStringExtra("password");
	}

	//验证码验证的Handler
	public void initHandler() {
		// SMSSDK reports both "code sent" and "code verified" through this one callback, told
		// apart by the event argument.
		eventHandler = new EventHandler() {

			@Override
			public void afterEvent(int event, int result, Object data) {
				// Event, result and payload ride in arg1, arg2 and obj so the callback below can
				// rebuild them on the UI thread.
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				// A Handler on the main looper moves the toasts and view changes onto the UI
				// thread, whatever thread SMSSDK calls afterEvent from.
				new Handler(Looper.getMainLooper(), new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						int event = msg.arg1;
						int result = msg.arg2;
						Object data = msg.obj;
						if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) { // 获取验证码的验证结果
							if (result == SMSSDK.RESULT_COMPLETE) { // 验证码发送成功
								ToastUtil.showToast(mContext, getResources().getString(R.string.register_securitycode_1));
								timer = new Timer();
								timerTask = new TimerTask() {
									// Post-decrement sends 60, 59, …, 1 and then 0; handler_time
									// stops the timer when it gets 0.
									int i = 60;

									@Override
									public void run() {
										//每隔1s通知handler_time一次，倒计时60秒
										Message msg = new Message();
										msg.what = i--;
										handler_time.sendMessage(msg);
									}
								};
								// The first tick comes after one second, then one per second, so
								// the button reads 60s to 1s before it resets at about 61 seconds.
								timer.schedule(timerTask, 1000, 1000);
							} else { // 发送验证码失败
								ToastUtil.showToast(mContext, getResources().getString(R.string.register_securitycode_2));
								// getCode disabled the button before the request, so it must be
								// re-enabled here or the user cannot retry.
								getCodeButton.setEnabled(true);
								((Throwable) data).printStackTrace();
							}
						} else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) { // 注册验证码的结果
							// Closes the dialog that vertifyCode showed before submitting the
							// code.
							waittingDialog.dismiss();
							if (result == SMSSDK.RESULT_COMPLETE) { // 注册成功
								// Only the phone number is passed on; the code has already been
								// accepted by SMSSDK.
								QuickRegistrationActivity.startActivity(RegisterActivityByPhone.this,registerPhoneNum.getText().toString());
								finish();
							} else { // 注册失败
								ToastUtil.showToast(mContext, getResources().getString(R.string.register_code_false));
								((Throwable) data).printStackTrace();
							}
						}
						return false;
					}
				}).sendMessage(msg);
			}
		};
	}

	public void initView() {
		tv_has_id = (TextView) findViewById(R.id.tv_has_id);
		regist1_view = (LinearLayout) findViewById(R.id.regist1_view);
		protocolView = (LinearLayout) findViewById(R.id.ll_protocol);
		txtRegist = (TextView) findViewById(R.id.txt_regist);
		hsaIdView = (RelativeLayout) findViewById(R.id.has_id);
		registerPhoneNum = (EditText) findViewById(R.id.editText_userPhone);
		securityCode = (EditText) findViewById(R.id.editText_securityCode);
		tv_protocol = (TextView) findViewById(R.id.tv_protocol);
		tv_privacy_policy = (TextView) findViewById(R.id.tv_privacy_policy);
		getCodeButton = (Button) findViewById(R.id.get_code);
		cb_choice = (CheckBox) findViewById(R.id.cb_choice);
		btn_next = (Button) findViewById(R.id.btn_next);

		tv_has_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpLogin();
			}
		});

		txtRegist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				regist();
			}
		});

		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vertifyCode();
			}
		});

		getCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCode();
			}
		});

		// setBackListener and mTitle come from BaseActivity.
		setBackListener();
		mTitle.setText(getString(R.string.regist_title));

		setAgreementAndPrivacyPolicy();
	}

	//设置用户协议与隐私政策
	private void setAgreementAndPrivacyPolicy() {
		//设置用户协议
		String agreement=String.format(getResources().getString(R.string.regist_userAgreement),getString(R.string.my_app_name));
		String url_Agreement = CommonUtils.getUserAgreementUrl(mContext);
		ClickableSpan weblink=new ClickableSpan(){
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.colorPrimary));
				ds.setUnderlineText(true);
			}
			@Override
			public void onClick(View view) {
				startActivity(Web.buildIntent(mContext, url_Agreement, "用户协议"));
			}
		};

		SpannableString spannStr=new SpannableString(agreement);
		// The span covers the whole formatted string, so any tap on the text opens the agreement
		// page.
		spannStr.setSpan(weblink, 0, agreement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		tv_protocol.setText(spannStr);
		// Without LinkMovementMethod the TextView does not send clicks to the ClickableSpan.
		tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());

		//设置隐私政策
		String privacyPolicy=String.format(getResources().getString(R.string.regist_Privacy_Policy),getString(R.string.my_app_name));
		String url_PrivacyPolicy = CommonUtils.getPrivacyPolicyUrl(mContext);
		// Reusing the variable is fine: each anonymous span captures its own final URL local.
		weblink=new ClickableSpan(){
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.colorPrimary));
				ds.setUnderlineText(true);
			}
			@Override
			public void onClick(View view) {
				startActivity(Web.buildIntent(mContext, url_PrivacyPolicy, "隐私政策"));
			}
		};

		spannStr=new SpannableString(privacyPolicy);
		spannStr.setSpan(weblink, 0, privacyPolicy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


		tv_privacy_policy.setText(spannStr);
		tv_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/**
	 * 判断手机注册的手机号与验证码是否非空
	 *
	 * @return
	 */
	private boolean isCheckedCode() {
		// Reads the inputs into the shared fields; the phone is checked first, so an empty phone
		// hides an empty-code error.
		phoneString = registerPhoneNum.getText().toString();
		codeString = securityCode.getText().toString();
		if (phoneString.equals("")) {
			ToastUtil.showToast(mContext, "手机号不能为空");
			return false;
		} else if (codeString.equals(""))   {
			ToastUtil.showToast(mContext, "请填写验证码");
			return false;
		}else {
			return true;
		}
	}

	/**
	 * 判断密码长度是否合适
	 *
	 * @return
	 */
	private boolean isCheckedName() {
		// Accepts 6 to 16 characters after trimming: "abc12" (5) fails, a 16-character password
		// passes, 17 fails.
		if (pwdString.trim().length() < 6 || pwdString.trim().length() > 16) {
			return false;
		} else {
			return true;
		}
	}

	void jumpLogin() {
		// The LoginEventbus subscriber lives elsewhere; this activity only posts it and closes.
		EventBus.getDefault().post(new LoginEventbus());
		finish();
	}

	void regist() {
		startActivity(new Intent(this, RegistActivityByEmail.class));
		finish();
	}

	void vertifyCode() {
		// The agreement checkbox gates verification before any input is read.
		if (!cb_choice.isChecked()) {
			ToastUtil.showToast(mContext, "同意用户隐私协议才可以注册哦！");
			return;
		}

		if (isCheckedCode()) {
			waittingDialog.show();
			// The submit result returns through eventHandler's EVENT_SUBMIT_VERIFICATION_CODE
			// branch, which closes the dialog shown just above.
			phoneString = registerPhoneNum.getText().toString();
			codeString = securityCode.getText().toString();
			SMSSDK.submitVerificationCode("86", phoneString, codeString);
		}
	}

	void registPhone() {
		if (isCheckedName()) {

			StringBuilder usernameBld = new StringBuilder();
			Random random = new Random();
			// Four random decimal digits, each 0–9, so the middle part of the username is always
			// four characters.
			for (int i = 0; i < 4; i++) {
				usernameBld.append(random.nextInt(10));
			}
			String randomString = usernameBld.toString();
			// The username joins a fixed prefix, the random digits and the last four phone digits;
			// digits 0,7,3,9 with phone 13812345678 give prefix + "07395678". The phone must have
			// at least four characters or substring throws.
			final String username = "iyuba" + randomString + phoneString.substring(phoneString.length() - 4, phoneString.length());
			registerHandler.sendEmptyMessage(2);
			// The sign argument is the MD5 of the app id string, the username, the MD5 of the
			// password and a trailing constant string, in that order; the password itself is also
			// sent as its MD5.
			HttpRetrofitManager.getInstance().getRetrofitService().regist(Constant.REGIST_URL,"YOUR_APP_ID",username, MD5.getMD5ofStr(pwdString),
					MD5.getMD5ofStr("YOUR_APP_ID" + username + MD5.getMD5ofStr(pwdString) + "YOUR_SIGN_SALT"),"json","android","lovejp",phoneString).enqueue(new retrofit2.Callback<RegistBean>() {
				@Override
				public void onResponse(Call<RegistBean> call, Response<RegistBean> response) {
					registerHandler.sendEmptyMessage(3);
					if (response.body() == null) {
						ToastUtil.showToast(mContext, getResources().getString(R.string.register_failed));
						return;
					}
					// Result "111" is the only branch treated as success; "112" and "115" get
					// their own messages and anything else the generic failure toast.
					if (response.body().getResult().equals("111")) { // 注册成功
						ToastUtil.showToast(mContext, "注册成功");
						// Plain username and password are saved so AccountManager's login call on
						// the next line can proceed from them.
						SPUtil.Instance().putString("userInfoJson", response.body().toString());
						SPUtil.Instance().putString("username",username);
						SPUtil.Instance().putString("password",pwdString);
						//此处调用登录
						AccountManager.newInstance().login(false,null);
						CommonConst.IS_REGIST = true;
						String userid = response.body().getUid();
						String userids = SharedDaoHleper.getPerSonalInfoUsers();
						Intent intent = new Intent(RegisterActivityByPhone.this, CompelePerInfoActivity.class);
						// The new uid is appended to the stored comma-separated id list before it
						// is passed on.
						intent.putExtra("userids", userids + "," + userid);
						startActivity(intent);
						finish();
					} else if (response.body().getResult().equals("112")) {
						ToastUtil.showToast(mContext, getResources().getString(R.string.register_uid_exist));
					} else if (response.body().getResult().equals("115")) {
						ToastUtil.showToast(mContext, "手机号已注册，请使用手机号登录");
					} else {
						ToastUtil.showToast(mContext, getResources().getString(R.string.register_failed));
					}
				}

				@Override
				public void onFailure(Call<RegistBean> call, Throwable t) {
					registerHandler.sendEmptyMessage(3);
					ToastUtil.showToast(mContext, "注册失败，请检查网络");
				}
			});
		}
	}

	void getCode() {
		// The button is disabled first so repeated taps cannot start parallel checks; every
		// failure path below turns it back on.
		getCodeButton.setEnabled(false);
		phoneString = registerPhoneNum.getText().toString();
		if (CheckUtils.isPhoneNumber(phoneString)) {
			// 1. 先判断输入的手机号码格式
			registerHandler.sendEmptyMessage(2);
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// Toggling the soft input hides the keyboard that is open while the number is typed.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			// 2. 排除手机号码已经注册
			HttpRetrofitManager.getInstance().getRetrofitService().vertifyPhoneNum(Constant.Vertify_PHONENUM,phoneString).enqueue(new retrofit2.Callback<VertifyPhoneNumRes>() {
				@Override
				public void onResponse(Call<VertifyPhoneNumRes> call, Response<VertifyPhoneNumRes> response) {
					if(response.isSuccessful()){
						VertifyPhoneNumRes vertifyPhoneNumRes = response.body();
						if(vertifyPhoneNumRes!=null){
							// A result of "1" means the number is not registered yet, so only then
							// is an SMS code requested; the countdown starts later, in
							// eventHandler.
							if("1".equals(vertifyPhoneNumRes.getResult())) {//如果为手机号不存在
								registerHandler.sendEmptyMessage(3);
								SMSSDK.getVerificationCode("86", registerPhoneNum.getText().toString());
							} else {//如果为已经注册
								// Message 5 toasts, closes the dialog and re-enables the button in
								// one step.
								registerHandler.sendEmptyMessage(5);
							}
						}else {
							// A missing body is treated like an HTTP error: close the dialog and
							// restore the button label and state.
							registerHandler.sendEmptyMessage(3);
							getCodeButton.setText("获取验证码");
							getCodeButton.setEnabled(true);
						}
					}else {
						registerHandler.sendEmptyMessage(3);
						getCodeButton.setText("获取验证码");
						getCodeButton.setEnabled(true);
					}
				}

				@Override
				public void onFailure(Call<VertifyPhoneNumRes> call, Throwable t) {
					registerHandler.sendEmptyMessage(3);
					ToastUtil.showToast(mContext,"请检查网络！");
					// The label is not reset here, but the countdown has not started yet, so it
					// still shows its default text.
					getCodeButton.setEnabled(true);
				}
			});
		} else {
			// Message 1 toasts that the number is malformed; no dialog was shown, so none needs
			// closing.
			registerHandler.sendEmptyMessage(1);
			getCodeButton.setEnabled(true);
		}
	}

	/**
	 * The WeakReference lets a finished activity be collected, but handleMessage uses theActivity
	 * without a null check.
	 */
	private class RegisterHandler extends Handler {
		private WeakReference<RegisterActivityByPhone> mActivity;

		public RegisterHandler(RegisterActivityByPhone activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			RegisterActivityByPhone theActivity = mActivity.get();
			switch (msg.what) {
				case 2://显示dialog
					theActivity.waittingDialog.show();
					break;

				case 3://关闭dialog
					theActivity.waittingDialog.dismiss();
					break;

				case 0:
					ToastUtil.showToast(theActivity, theActivity.getResources().getString(R.string.register_num_null));
					break;

				case 1:
					ToastUtil.showToast(theActivity, theActivity.getResources().getString(R.string.register_num_illegal));
					break;
				case 5:
					ToastUtil.showToast(theActivity, theActivity.getResources().getString(R.string.registered_num));
					theActivity.waittingDialog.dismiss();
					// Uses the outer instance's button directly rather than going through
					// theActivity.
					getCodeButton.setEnabled(true);
					break;
			}
		}
	}

	/**
	 * Created in a field initializer, so it binds to the looper of the thread building the
	 * activity; TimerTask messages posted from the timer thread run there.
	 */
	Handler handler_time = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A positive value shows the seconds left and keeps the button locked; zero ends the
			// countdown.
			if (msg.what > 0) {
				getCodeButton.setText(msg.what + "s");
				getCodeButton.setEnabled(false);
			} else {
				// Cancelling stops further ticks, so zero is handled only once.
				timer.cancel();
				getCodeButton.setEnabled(true);
				getCodeButton.setText("获取验证码");
			}
			return false;
		}
	});

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering stops SMSSDK from calling the callbacks of a destroyed activity.
		SMSSDK.unregisterEventHandler(eventHandler);
	}


}
