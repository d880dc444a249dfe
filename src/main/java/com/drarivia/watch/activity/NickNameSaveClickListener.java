/*
 * Saves a nickname of one to eight characters; any other length shows the input-rule toast.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.R;
import com.zenbeza.util.CommonUtil;

final class NickNameSaveClickListener implements View.OnClickListener {

	final SettingsModifyNickNameActivity activity;

	NickNameSaveClickListener(SettingsModifyNickNameActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		String nickName = activity.nickNameEdit.getText().toString();
		// Length counts the chars of the untrimmed text, so "  " passes as 2 while a
		// nine-character name fails.
		if(nickName.length()>8 || nickName.length() == 0){
			activity.toast=CommonUtil.showToast(activity, activity.toast, activity.getString(R.string.str_nick_input_rule));;	
		}else{
			// loginUser takes the new name before the save call, so it holds that name whatever
			// saveNickName then does.
			activity.loginUser.setNickName(nickName);
			activity.saveNickName();
		}
		
	}

}
