/*
 * Lets a user request a password reset by email. A submit click checks that the email field is
 * non-empty and well formed, then posts the reset request with this activity as the listener. On
 * error "0" it returns to LoginActivity, clearing the screens above it, and shows a toast naming
 * the email. Otherwise it shows the first sub-error's message. Touches that no child view takes
 * hide the keyboard.
 */
package com.drarivia.watch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.drarivia.watch.R;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.SubErrors;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.UserInfoHttp;
import com.drarivia.watch.util.EmailValidator;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 * 忘记密码activity
 */
public class ForgetPwdActivity extends Activity implements View.OnClickListener,
		BaseHttpResponseListenerInterface {

	/** 标题栏 */
	private TitleBarRelativeLayout titleBar;
	/** 提交 */
	private RelativeLayout submitButton;
	/** 邮箱输入框 */
	private EditText emailInput;
	/**
	 * Set on each submit click and read again in the success toast; onResume resets it to null.
	 */
	private String email;
	private Context context;
	private UserInfoHttp userInfoHttp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		// The class extends plain Activity, so this field is the context that the toasts and the
		// request use.
		this.context = this;
		iniView();
		iniData();
	}

	/**
	 * initView获取控件并设置点击监听
	 */
	private void iniView() {
		this.titleBar = (TitleBarRelativeLayout) findViewById(R.id.forget_psw_title);
		this.submitButton = (RelativeLayout) findViewById(R.id.langr_submit);
		this.emailInput = (EditText) findViewById(R.id.forget_psw_email);
		submitButton.setOnClickListener(this);
	}

	/**
	 * initData初始化数据
	 */
	private void iniData() {
		this.titleBar.setTitle(getString(R.string.general_forget_password));
		this.titleBar.setRightVisibility(View.GONE);
		userInfoHttp = new UserInfoHttp();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.langr_submit:// 提交
			email = emailInput.getText().toString();
			if (email == null || "".equals(email)) {
				ToastUtil.show(context,
						getString(R.string.login_please_input_email));// 请输入邮箱
			} else {
				if (!EmailValidator.isValid(email)) {// 邮箱地址不正确
					ToastUtil.show(context,
							getString(R.string.login_email_address_not_correct));
				} else {// 验证通过
					userInfoHttp.httpPostResetPwdByEmail(context, this, email,
							CommonJson.class);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * 清空邮箱
		 */
		email = null;
	}

	@Override
	public void onSuccess(Object response) {
		if (response instanceof CommonJson) {
			CommonJson commonJson = (CommonJson) response;
			if (commonJson.getError().equals("0")) {
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is brought
				// forward and the screens above it are closed; finish() closes this screen either
				// way.
				Intent goLogin = new Intent();
				goLogin.setClass(this, LoginActivity.class);
				/** 清除登录页之上的Activity */
				goLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(goLogin);
				finish();
				ToastUtil.show(context,
						getString(R.string.login_forget_password_success,email));
			} else {
				// A reply other than "0" must carry at least one sub-error, since get(0) throws on
				// an empty list; only the first message is shown.
				SubErrors subError = commonJson.getSubErrors().get(0);
				ToastUtil.show(context, subError.getMessage());// 请求失败
			}
		}

	}

	@Override
	public void onFailure(Object error) {
		ToastUtil.show(
				context,
				getString(R.string.login_forget_password_failure));// 请求失败

	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager mInputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        mInputMethodManager.hideSoftInputFromWindow(this.emailInput.getWindowToken(), 0);
        // Returning false leaves the event unconsumed; the keyboard is hidden on every touch that
        // reaches the activity itself.
        return false;
    }
}
