/*
 * On each edit of the watched text, while the remember checkbox is ticked, it refreshes the
 * account input's suggestions with matching saved accounts. It also fills the password field with
 * the value saved for that text. When the checkbox is unticked, suggestions are removed.
 */
package com.drarivia.watch.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.drarivia.watch.R;

import java.util.List;

final class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.activity.rememberCheckBox.isChecked()) {
            String str=LoginActivity.getSavedPassword(this.activity, editable.toString());
            this.activity.passwordInput.setText(str);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.activity.rememberCheckBox.isChecked()) {
            // The whole adapter is replaced on every keystroke with one built from the current
            // matches.
            List<String> adapterList=LoginActivity.findHistoryAccounts(this.activity, s.toString());
            this.activity.accountInput.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_account, adapterList));
        } else {
            // A null adapter turns suggestions off.
            this.activity.accountInput.setAdapter(null);
        }
    }
}
