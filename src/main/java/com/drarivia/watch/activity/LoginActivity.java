/*
 * Handles sign-in. The user types an account, which must be an email address, and a password; both
 * are checked locally and sent as a session carrying the password's MD5 hex digest. The result
 * arrives in onEvent as a LoginUserGson event through EventBus. onEvent then either shows an error
 * or saves the user's profile, starts push endpoints and opens the main screen. Accounts from
 * logins with "remember" checked are kept in the "Tracker_login_history" preferences, keyed by
 * account with the password as value, and the two static helpers read them back.
 */
package com.drarivia.watch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.global.InitialWatcher;
import com.drarivia.watch.transport.MPushService;
import com.drarivia.watch.util.EmailValidator;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.drarivia.watch.view.WaitDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.zenbeza.account.controller.AccountCache;
import com.zenbeza.business.http.pojo.LoginUserGson;
import com.zenbeza.business.http.session.TrackerLoginSession;
import com.zenbeza.network.strategy.http.SessionSender;
import com.zenbeza.tracer.Tracer;
import com.zenbeza.util.CommonUtil;
import com.zenbeza.util.Md5Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 手表登录界面
 * 
 *
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	AutoCompleteTextView accountInput;
	EditText passwordInput;
	CheckBox rememberCheckBox;
	private TextView forgetPwdLink;
	private Button registerButton, loginButton;
	private TitleBarRelativeLayout titleBar;
	private Handler handler;
	/**
	 * Filled when the login button is pressed; onEvent saves them only if both are non-null.
	 */
	private String account = null, password = null;
	private WaitDialog loadingDialog;
	private Context context;
	public AsyncHttpClient httpClient;

	// 取出以 prefix 开头的已保存账号
	static List<String> findHistoryAccounts(LoginActivity activity, String prefix) {
		Map<String, ?> all = activity.getSharedPreferences("Tracker_login_history", 0).getAll();
		List<String> list = new ArrayList<>();
		if (all != null && !all.isEmpty()) {
			for (String key : all.keySet()) {
				if (key.startsWith(prefix)) {
					list.add(key);
				}
			}
		}
		return list;
	}

	// 取出已保存账号对应的密码，没有则返回空串
	static String getSavedPassword(LoginActivity activity, String account) {
		Map<String, ?> all = activity.getSharedPreferences("Tracker_login_history", 0).getAll();
		if (all != null) {
			// onEvent stores these values as strings, so the cast holds for the entries it wrote.
			String savedPassword = (String) all.get(account);
			if (savedPassword != null) {
				return savedPassword;
			}
		}
		// An unknown account yields "", never null.
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context = this;
		handler = new Handler();
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.login_title_bar);
		accountInput = (AutoCompleteTextView) findViewById(R.id.accout_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		rememberCheckBox = (CheckBox) findViewById(R.id.remember);
		forgetPwdLink = (TextView) findViewById(R.id.forget_password);
		registerButton = (Button) findViewById(R.id.register_button);
		loginButton = (Button) findViewById(R.id.login_button);

		// Suggestions appear after one typed character.
		accountInput.setThreshold(1);

		rememberCheckBox.setOnClickListener(this);
		forgetPwdLink.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		accountInput.addTextChangedListener(new LoginTextWatcher(this));
		// 初始化titleBar
		titleBar.setTitle(getString(R.string.draw_login));
		titleBar.hideLeftButton();
	}

	private void dismissLoadingDialog() {
		// If the dialog exists but is not showing, it is neither dismissed nor set to null.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private void showMessage(String s) {
		// Posting through the Handler created in onCreate runs the toast on the main thread.
		handler.post(new ToastRunnable(this, s));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remember:

			break;
		case R.id.forget_password:
			Intent fIntent = new Intent();
			fIntent.setClass(LoginActivity.this, ForgetPwdActivity.class);
			startActivity(fIntent);
			break;
		case R.id.register_button:
			Intent rIntent = new Intent();
			rIntent.setClass(LoginActivity.this, RegisterActivity.class);
			startActivity(rIntent);
			break;
		case R.id.login_button:
			// Six to sixteen ASCII letters or digits: "abc12" fails and "abc123" passes.
			String regex = "^[0-9a-zA-Z]{6,16}";
			account = accountInput.getText().toString();
			password = passwordInput.getText().toString();
			// Checks run in this order and only the first failure is shown: empty account, empty
			// password, account not a valid email, then password format.
			if (account.equals("")) {
				showMessage(getString(R.string.input_account_hint));
			} else if (password.equals("")) {
				showMessage(getString(R.string.input_password_hint));
			} else if (!EmailValidator.isValid(account)) {
				showMessage(getString(R.string.error_account_format));
			} else if (!Pattern.compile(regex).matcher(password).matches()) {
				showMessage(getString(R.string.error_password_format));
			} else {
				// Unregistering first keeps a second click from registering this activity twice
				// for LoginUserGson.
				EventBus.getDefault().unregister(this, LoginUserGson.class);
				EventBus.getDefault().register(this, LoginUserGson.class);
				TrackerLoginSession session = new TrackerLoginSession(account, Md5Util.md5Hex(password));
				// Disabled while a request is in flight; a null client means nothing was sent, so
				// the button is enabled again at once.
				loginButton.setEnabled(false);
				httpClient = SessionSender.send(this, session);
				if (null == httpClient) {
					loginButton.setEnabled(true);
				} else {
					// Any earlier dialog is closed before a new one is shown.
					dismissLoadingDialog();
					loadingDialog = new WaitDialog(context);
					loadingDialog.show();
				}
			}
			break;
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != httpClient) {
			// Cancels this context's pending requests and allows a running one to be interrupted.
			httpClient.cancelRequests(this, true);
		}
		EventBus.getDefault().unregister(this, LoginUserGson.class);
	}


	public void onEvent(LoginUserGson user) {
		// Unregisters first, so each click has only one response handled.
		EventBus.getDefault().unregister(this, LoginUserGson.class);
		this.httpClient = null;
		this.loginButton.setEnabled(true);
		dismissLoadingDialog();
		Log.d("lzf", "user="+user.getError());
		// A blank user id means failure: error code "-1000" shows the connection error, and any
		// other error shows the first sub-error message.
		if(CommonUtil.isBlank(user.getUserId())){
			if(user.getError().equals("-1000"))
			ToastUtil.show(this.context,	getString(R.string.error_connect));
			else
				ToastUtil.show(this.context,	user.getSubErrors().get(0).getMessage());
		}else{
            //保存用户信息
            AccountCache.saveLoginAccount(this, user);
			// Measures how long initialForOwner takes, for the debug trace below.
			final long time = System.currentTimeMillis();
			InitialWatcher.initialForOwner(getApplicationContext(), user.getUserId());
			Tracer.debug("cyTest", ">>>>> 消耗的时间 = " + (System.currentTimeMillis() - time));
			//启动推送服务
			MPushService.startAllEndPoint(LoginActivity.this);

			if(this.account !=null && this.password!=null){
				//当用户输入的账户名不为空时，才被存储起来
				String account = this.account;
				String password = this.password;

				// Stores the typed password under the account key; findHistoryAccounts and
				// getSavedPassword read these entries back.
				if (rememberCheckBox.isChecked()) {
					// remember pwd
					SharedPreferences sp = this.getSharedPreferences("Tracker_login_history", MODE_PRIVATE);
					SharedPreferences.Editor e = sp.edit();
					e.putString(account, password);
					e.commit();
				}

				Context context = this.context;

				SharedPreferences.Editor editor =context.getSharedPreferences("track_helper_file", 0).edit();

				editor.putString("userId", user.getUserId()); //用户id
				editor.putString("userName", user.getUser_name()); //用户帐号
				editor.putString("mobile", user.getMobile());//用户手机
				editor.putString("email", user.getEmail());//用户邮箱
				// Falls back to the default_watch string when the nickname is null or empty.
				if(user.getNickName()!=null && user.getNickName().length()>0)
					editor.putString("nickName", user.getNickName());//用户昵称
				else
					editor.putString("nickName", context.getResources().getString(R.string.default_watch));
				editor.putString("sex", user.getSex());
				editor.putString("avatar", user.getAvatar());
				editor.putString("cityId", user.getCityId());
				editor.putString("provId", user.getProvId());
				editor.putString("userFlag", user.getUserFlag());
				editor.putString("signature", user.getSignature());//用户签名
				editor.putString("regType", user.getRegType());//注册方式
				editor.putString("crtTime", user.getCrtTime());//用户创建时间
				editor.putString("chgTime", user.getChgTime());//更改时间
				editor.putString("sessionId", user.getSessionId());
				// 5.提交事务
				editor.apply();
				Intent intent = new Intent();
				// If MainWatchActivity is already in the task, the activities above it are
				// cleared.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// 6.设置跳转的界面
				intent.setClass(LoginActivity.this, MainWatchActivity.class);
				startActivity(intent);
				finish();
			}
			
			SharedPreferences isLoginSp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
			// Written on every successful response, even when account or password is null.
			isLoginSp.edit().putBoolean("isLogin", true).commit(); // 登陆成功  put isLogin true
		 
		}
		// Logs the error field on both success and failure.
		Tracer.warn("LoginActivity", user.getError());

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击空白时隐藏键盘
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(accountInput.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
		// Hides the keyboard for both fields, since either may have focus; returning false leaves
		// the touch unconsumed.
		return false;
	}
}
