/*
 * Email registration form. It checks the agreement box, non-empty fields, the email format and the
 * password format, then sends an ActivateByEmailSession and waits for an ActivateEmailGson event
 * on EventBus. The register button stays disabled while a request is pending. It is enabled again
 * by onEvent, or at once when sending returns no HTTP client. On success the activity opens
 * RegisterSuccessActivity with the new user id and closes itself.
 */
package com.drarivia.watch.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivia.watch.R;
import com.drarivia.watch.util.EmailValidator;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.zenbeza.business.http.pojo.ActivateEmailGson;
import com.zenbeza.business.http.session.ActivateByEmailSession;
import com.zenbeza.network.strategy.http.BaseSession;
import com.zenbeza.network.strategy.http.SessionSender;
import com.zenbeza.util.Md5Util;

import de.greenrobot.event.EventBus;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 注册
 * 
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

	private TitleBarRelativeLayout titleBar;

	private CheckBox agreeCheckBox;
	private EditText emailEdit;
	private EditText passwordEdit;
	
	private TextView agreementText;
	private RelativeLayout registerButton;
	
	private Toast toast;

	/**
	 * Created with this activity, but nothing shown in this class sends messages to it.
	 */
	private Handler handler = new RegisterHandler(this);

	String email;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regisiter);

		titleBar = (TitleBarRelativeLayout)findViewById(R.id.titlebar);
		agreeCheckBox = (CheckBox)findViewById(R.id.agree_checkbox);
		emailEdit = (EditText)findViewById(R.id.email_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		agreementText = (TextView)findViewById(R.id.text_agreement);
		registerButton = (RelativeLayout)findViewById(R.id.layout_register);

		registerButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		
		titleBar.setTitle(getString(R.string.register_button));
		titleBar.setRightVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_register:
			
			if (agreeCheckBox.isChecked()) {
				
				email = emailEdit.getText().toString();
				password = passwordEdit.getText().toString();

				if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
					// An empty email is reported first and the method returns; a missing password
					// is reported only when an email is present.
					if (TextUtils.isEmpty(email)) {
						toast = com.zenbeza.util.CommonUtil.showToast(this,
								toast, getString(R.string.input_email));
						return;
					}
					if (TextUtils.isEmpty(password)) {
						toast = com.zenbeza.util.CommonUtil.showToast(this,
								toast, getString(R.string.input_password));
					}
				} else {
					boolean emailLegal = EmailValidator.isValid(email);
					if (emailLegal) {
						// 6 to 16 letters or digits
						boolean passwordLegal = Pattern.compile("^[0-9a-zA-Z]{6,16}").matcher(password).matches();
						if (passwordLegal) {
							// Unregistering first keeps exactly one subscription when the button
							// is tapped again before a reply arrives.
							EventBus.getDefault().unregister(this,
									ActivateEmailGson.class);
							EventBus.getDefault().register(this,
									ActivateEmailGson.class);

							// Only the MD5 hex digest of the password is sent, together with the
							// default locale string.
							ActivateByEmailSession activateByEmailSession = new ActivateByEmailSession(
									email,
									Md5Util.md5Hex(password),
									Locale.getDefault().toString());
							AsyncHttpClient httpClient = SessionSender.send(this,
									activateByEmailSession);
							registerButton.setEnabled(false);
							// No client means the request was not sent, so the button is enabled
							// again for a retry.
							if (httpClient == null) {
								registerButton.setEnabled(true);
							}

						} else {
							toast = com.zenbeza.util.CommonUtil.showToast(
									this, toast,
									getString(R.string.password_format_error));
						}
					} else {
						toast = com.zenbeza.util.CommonUtil.showToast(this,
								toast, getString(R.string.email_format_error));
					}
				}
			} else {

				toast = com.zenbeza.util.CommonUtil.showToast(this, toast,
						getString(R.string.agree_user_agreement_text));
			}
			
			break;
		case R.id.text_agreement:
			Intent it = new Intent();
			it.setClass(this, UserAgreementActivity.class);
			startActivity(it);
			break;
		}
	}

	public void onEvent(ActivateEmailGson obj) {
		// Re-enables the button and drops the subscription before branching, so every reply ends
		// the pending state.
		registerButton.setEnabled(true);
		EventBus.getDefault().unregister(this, ActivateEmailGson.class);
		if (obj.getError().equals("0")) {
			Intent it = new Intent(this, RegisterSuccessActivity.class);
			it.putExtra("userid", obj.getUserId());
			startActivity(it);
			finish();
		} else if (obj.getError().equals(BaseSession.NWT_ERROR)) {
			toast = com.zenbeza.util.CommonUtil.showToast(this, toast, getString(R.string.error_connect));
		} else {
			toast = com.zenbeza.util.CommonUtil.showToast(this, toast,
					obj.getSubErrors().get(0).getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the subscription so no reply reaches the activity after it is destroyed.
		EventBus.getDefault().unregister(this, ActivateEmailGson.class);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Hides the soft keyboard for any touch that no child view consumed, and returns false so
		// the event is not treated as handled.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
		return false;
	}

}
