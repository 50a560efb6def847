/*
 * Password-entry popup for the lock feature. The constructor inflates the layout, looks up the
 * input and button, then wires the button. A tap passes the typed text to the Callback as it is,
 * with no trimming or length check, so an empty field arrives as an empty string.
 */
package com.garderel.jplistensimple.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garderel.jplistensimple.R;

import razerdp.basepopup.BasePopupWindow;

public class LockPwdPopup extends BasePopupWindow {

    private EditText lp_et_pwd;

    private TextView lp_tv_verification;

    private Callback callback;

    public interface Callback {

        void verification(String password);
    }

    public LockPwdPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_lock_pwd));
        initView();
        initOperation();
    }

    private void initView() {
        lp_et_pwd = (EditText) findViewById(R.id.lp_et_pwd);
        lp_tv_verification = (TextView) findViewById(R.id.lp_tv_verification);
    }

    /**
     * This handler has no null check on callback, so setCallback must be called before the user
     * can tap the verify button.
     */
    private void initOperation() {
        lp_tv_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.verification(lp_et_pwd.getText().toString());
            }
        });
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
