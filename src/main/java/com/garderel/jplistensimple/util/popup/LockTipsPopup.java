/*
 * Notice popup for the lock feature with two actions, one reported as jumpTeenagers and one as
 * known. The constructor inflates the layout, finds both text views and then attaches their click
 * handlers, in that order, since the handlers need the views. Each tap only forwards to the
 * registered Callback. Taps made before setCallback, or after it is set to null, are ignored.
 */
package com.garderel.jplistensimple.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garderel.jplistensimple.R;

import razerdp.basepopup.BasePopupWindow;

public class LockTipsPopup extends BasePopupWindow {

    private TextView lt_tv_teenagers;

    private TextView lt_tv_known;

    private Callback callback;

    public interface Callback {
        void jumpTeenagers();

        void known();
    }

    public LockTipsPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_lock_tips));
        initView();
        initOperation();
    }

    private void initView() {
        lt_tv_teenagers = (TextView) findViewById(R.id.lt_tv_teenagers);
        lt_tv_known = (TextView) findViewById(R.id.lt_tv_known);
    }

    /**
     * Both handlers read the callback field when tapped, not when attached, so a callback set
     * after construction still receives clicks.
     */
    private void initOperation() {
        lt_tv_known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.known();
                }
            }
        });
        lt_tv_teenagers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.jumpTeenagers();
                }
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
