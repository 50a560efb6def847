/*
 * Runs the login screen: it reads the account name and password, checks them locally, then sends a
 * login request, and the reply either stores the account and closes the screen or shows an error
 * toast. Work triggered from the network callback reaches the UI through MyHandler message codes:
 * 0 shows the waiting dialog, 1 dismisses it, and 3 to 6 show toasts. Login starts only while the
 * agreement radio button is checked. Registration is gated by a stored preference, and permission
 * results are passed on to LoginActivityPermissionsDispatcher.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.OralApplication;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.login.RegisterActivityByPhone;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.GetLocation;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Web;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity{

	EditText editText_userId;
	EditText editText_userPwd;
	TextView tv_find_password;
	Button tv_login;
	TextView tv_regist;
	LinearLayout mLinearWrapperLayout;
	ImageView login_iv_look;
	/**
	 * Whether the password field currently shows plain text; the eye icon click flips it.
	 */
	private boolean isPswVis = false;
	private SharedPreferences sp;
	public Context mContext;
	private String userPwd;
	private String loginName;
	private boolean boolSecVerify;
	/**
	 * Lets the network callback post UI work by message code without touching views directly.
	 */
	private MyHandler myHandler;
	public CustomDialog waittingDialog;
	public String message;
	RadioButton login_rb_pri;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = getApplicationContext();
		// Created once here and then only shown or dismissed through handler codes 0 and 1.
		waittingDialog = WaittingDialog.showDialog(this);

		myHandler = new MyHandler(this);
		initView();
	}

	public void initView() {
		login_iv_look = (ImageView) findViewById(R.id.login_iv_look);
		editText_userId = (EditText) findViewById(R.id.editText_userId);
		editText_userPwd = (EditText) findViewById(R.id.editText_userPwd);
		tv_find_password = (TextView) findViewById(R.id.tv_find_password);
		tv_login = (Button) findViewById(R.id.tv_login);
		tv_regist = (TextView) findViewById(R.id.tv_regist);
		mLinearWrapperLayout = (LinearLayout) findViewById(R.id.linearWrapperLayout);
		editText_userPwd = (EditText) findViewById(R.id.editText_userPwd);
		login_iv_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A PasswordTransformationMethod masks the input and null shows it plainly; the
				// icon is swapped each time so it matches the new state.
				if(isPswVis) {
					editText_userPwd.setTransformationMethod(new PasswordTransformationMethod());
					isPswVis = false;
					login_iv_look.setImageResource(R.drawable.svg_icon_look);
				} else {
					editText_userPwd.setTransformationMethod(null);
					isPswVis = true;
					login_iv_look.setImageResource(R.drawable.svg_icon_unlook);
				}
			}
		});
		tv_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without the agreement checked, the keyboard is hidden from both fields first so
				// the centered toast is not covered.
				if(login_rb_pri.isChecked()){
					login();
				}else{
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editText_userPwd.getWindowToken(),0);
					imm.hideSoftInputFromWindow(editText_userId.getWindowToken(),0);
					Toast toast= Toast.makeText(MyApplication.getInstance(),"请勾选服务协议和隐私协议",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER,0,0);
					toast.show();
				}
			}
		});

		tv_regist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jumpRegist();
			}
		});
		setBackListener();
		mTitle.setText(R.string.login_title);
		// The link is built as an HTML anchor to the find-password page under
		// CommonConstant.M_URL; the LinkMovementMethod set next is what makes the anchor react to
		// taps.
		tv_find_password.setText(Html.fromHtml("<a href=\"" + CommonConstant.M_URL + "/m_login/inputPhonefp.jsp\">"
				+ getResources().getString(R.string.login_find_password) + "</a>"));
		tv_find_password.setMovementMethod(LinkMovementMethod.getInstance());
		login_rb_pri=findViewById(R.id.login_rb_pri);
		LinearLayout ll_pri=findViewById(R.id.login_ll_pri);
		// Tapping the whole row flips the radio button, so it behaves like a checkbox that can
		// also be unchecked.
		ll_pri.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(login_rb_pri.isChecked()){
					login_rb_pri.setChecked(false);
				}else {
					login_rb_pri.setChecked(true);
				}

			}
		});

		TextView mTV=findViewById(R.id.login_tv_pri);
		mTV.setMovementMethod(LinkMovementMethod.getInstance());
		mTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(login_rb_pri.isChecked()){
					login_rb_pri.setChecked(false);
				}else {
					login_rb_pri.setChecked(true);
				}
			}
		});

		// The span ranges come from indexOf on this exact string, so both phrases must stay in it
		// literally: "服务协议" covers indices 7 to 11 and "隐私政策" covers 12 to 16.
		String str="登录即代表同意服务协议和隐私政策";
		SpannableString span=new SpannableString(str);
		final String url_Agreement = CommonUtils.getUserAgreementUrl(LoginActivity.this);
		// Drawn in the primary colour and underlined so it reads as a link; a tap opens the
		// agreement URL in a web page.
		ClickableSpan span1=new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.colorPrimary));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				startActivity(Web.buildIntent(LoginActivity.this, url_Agreement, "用户协议"));
			}
		};

		final String url_PrivacyPolicy = CommonUtils.getPrivacyPolicyUrl(LoginActivity.this);
		ClickableSpan span2=new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.colorPrimary));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				startActivity(Web.buildIntent(LoginActivity.this, url_PrivacyPolicy, "隐私政策"));
			}
		};
		span.setSpan(span1,str.indexOf("服务协议"),str.indexOf("服务协议")+"服务协议".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		span.setSpan(span2,str.indexOf("隐私政策"),str.indexOf("隐私政策")+"隐私政策".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		mTV.setText(span);
	}

	/**
	 * Uses loginName and userPwd as set by verification(), so that call must come first. The
	 * signature is the MD5 of "11001", the raw name, the MD5 of the password and "iyubaV2", while
	 * the name parameter itself is URL-encoded.
	 */
	void login() {
		if (!verification()) {
			return;
		}
		myHandler.sendEmptyMessage(0);
		// Element 1 and then element 0 of the location array fill the last two request parameters,
		// in that order.
		String[] strings=GetLocation.getInstance(mContext).getLocation();
		try {
			HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL,
					"11001", URLEncoder.encode(loginName,"UTF-8"), MD5.getMD5ofStr(userPwd)
					, MD5.getMD5ofStr("11001"+loginName+ MD5.getMD5ofStr(userPwd)+"iyubaV2"),
					"json" ,"274",strings[1],strings[0])
					.enqueue(new Callback<LoginResponse>() {
				@Override
				public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
					// A reply with no body is handled like an unknown result: the dialog is
					// dismissed, then the generic error toast is shown.
					if (response.body() == null) {
						myHandler.sendEmptyMessage(1);
						myHandler.sendEmptyMessage(5);
						return;
					}
					// Result "101" means success: the reply is saved as text under "userInfoJson",
					// handed to AccountManager and the module user, and a LoginCompleteEvent is
					// posted.
					if ("101".equals(response.body().getResult())) {
						// 保存登陆账号
						SPUtil.Instance().putString("userInfoJson", response.body().toString());
						AccountManager.newInstance().setBean(response.body());
						AccountManager.newInstance().initModuleUser(response.body());
						EventBus.getDefault().post(new LoginCompleteEvent());
						int uid=response.body().getUid();
						String str= SharedDaoHleper.getPerSonalInfoUsers();
						if(str!=null){
							// Wrapping both sides in commas makes the match exact: with str
							// "12,345" and uid 34, ",12,345," does not contain ",34,", so the
							// personal-info screen opens with "12,345,34". NEW_TASK is set because
							// the start uses the application context.
							if (!(","+str+",").contains(","+uid+",")){
								//到个人信息界面
								Intent intent=new Intent(mContext, CompelePerInfoActivity.class);
								intent.putExtra("userids",str+","+uid);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(intent);
							}
						}
						OralApplication.setUserid(uid+"");
						LoginActivity.this.finish();
					} else if ("102".equals(response.body().getResult())) {
						myHandler.sendEmptyMessage(1);
						myHandler.sendEmptyMessage(3);
					} else if ("103".equals(response.body().getResult())) {
						myHandler.sendEmptyMessage(1);
						myHandler.sendEmptyMessage(4);
					} else {
						myHandler.sendEmptyMessage(1);
						myHandler.sendEmptyMessage(5);
					}
				}

				@Override
				public void onFailure(Call<LoginResponse> call, Throwable t) {
					// A transport failure shows its toast directly instead of going through a
					// handler code.
					myHandler.sendEmptyMessage(1);
					ToastUtil.showToast(mContext,"登陆失败，请检查网络");
				}
			});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The "LOCK" preferences are loaded once and cached in sp. A "STATE" value other than the
	 * default 2 blocks registration with a toast; otherwise the phone registration screen opens
	 * and this screen closes.
	 */
	void jumpRegist() {
		if (sp == null) {
			sp = getSharedPreferences("LOCK", Context.MODE_PRIVATE);
		}
		int state = sp.getInt("STATE", 2);
		if (state != 2) {
			Toast.makeText(getApplicationContext(), "此功能不对未成年人开放", Toast.LENGTH_SHORT).show();
			return;
		}
		startActivity(new Intent(LoginActivity.this, RegisterActivityByPhone.class));
		finish();
	}

	/**
	 * Copies both fields into loginName and userPwd for login() to use. The name is checked first,
	 * so an empty name is reported even if the password is also short; a password of 5 characters
	 * is rejected and one of 6 passes, with no upper limit.
	 */
	public boolean verification() {
		loginName = (editText_userId).getText().toString();
		userPwd = (editText_userPwd).getText().toString();

		if (loginName.equals("")) {
			ToastUtil.showToast(mContext, getResources().getString(R.string.login_username_popup));
			return false;
		}

		if (userPwd.length() < 6) {
			ToastUtil.showToast(mContext, getResources().getString(R.string.login_pwd_popup2));
			return false;
		}

		return true;
	}

	void getPermission(){

	}

	/**
	 * Called by the dispatcher when the location permission request is denied.
	 */
	void showDeniedForGps() {
		// 权限被拒绝
		Toast.makeText(this, getString(R.string.permission_deny), Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Routes the result so the dispatcher can match its own request code.
		LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

	}

	/**
	 * Static, and holding only a weak reference, so queued messages do not keep the activity
	 * strongly reachable.
	 */
	private  static class MyHandler extends Handler {
		
		private WeakReference<LoginActivity> mActivity;

		public MyHandler(LoginActivity activity) {
			mActivity = new WeakReference<LoginActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			LoginActivity theActivity = mActivity.get();
			// Each code maps to one action: 0 shows and 1 dismisses the dialog, while 3, 4, 5 and
			// 6 each show a different string resource.
			switch (msg.what) {
			case 0:
				theActivity.waittingDialog.show();
				break;
			case 1:
				theActivity.waittingDialog.dismiss();
				break;
			case 3:
				Toast.makeText(theActivity, theActivity.getResources().getString(R.string.login_pwd_popup4), Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(theActivity, theActivity.getResources().getString(R.string.login_pwd_popup5), Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(theActivity, theActivity.getResources().getString(R.string.login_pwd_popup3), Toast.LENGTH_SHORT).show();
				break;
			case 6:
				Toast.makeText(theActivity, theActivity.getResources().getString(R.string.login_failed2), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog so it is not left attached to the window of a destroyed activity.
		if(waittingDialog!=null){
			waittingDialog.dismiss();
		}
	}
}
