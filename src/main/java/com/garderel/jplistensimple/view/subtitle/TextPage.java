/*
 * A read-only text view that turns a press held longer than 200 ms into a text selection, then
 * offers the selection through a small popup. ACTION_DOWN records the anchor offset `off` and the
 * start time. ACTION_MOVE and ACTION_UP read the current offset into `curOff`, and setSelection
 * highlights the range between the two. On release the selection is stored in `selectString`, the
 * popup is shown and the text is copied to the clipboard. Tapping the popup passes `selectString`
 * to the registered callback, and dismissing the popup clears both the highlight and
 * `selectString`.
 */
package com.garderel.jplistensimple.view.subtitle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import com.garderel.jplistensimple.R;

public class TextPage extends AppCompatEditText {


    private long initTime;
    private long endTime;
    private int off;
    private int curOff;
    private Layout layout;
    /**
     * Hold threshold in milliseconds, checked on both MOVE and UP.
     */
    private static final int timeVal = 200;
    public PopupWindow popupWindow;
    private Context mContext;
    private String selectString = "";
    private int line;
    private TextPageSelectTextCallBack tpstc;
    private boolean isCanSelect = false;


    public TextPage(Context context) {
        super(context);
        initialize(context);
    }

    public TextPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TextPage(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        this.setGravity(Gravity.TOP);
        this.mContext = context;
        iniPopupWindow();
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    @Override
    public boolean getDefaultEditable() {
        return false;
    }


    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestFocus();

        int who = event.getAction();
        // The layout is read again on every event because getoff uses it.
        layout = this.getLayout();
        line = 0;
        switch (who) {
            case MotionEvent.ACTION_DOWN:
                off = getoff(event.getX(), event.getY());
                initTime = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // A release 150 ms after the down event fails this check, so the touch is consumed
                // with no selection and no popup.
                if (endTime - initTime > timeVal) {

                    curOff = getoff(event.getX(), event.getY());
                    // Dismiss first so the popup moves to the new touch point instead of staying
                    // at the old one, and so its dismiss listener clears only the old selection.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    selectString = setSelection();

                    // showAsDropDown offsets from the view's bottom edge, so this moves the popup
                    // up towards the touch. For example, a layout height of 800, a touch y of 300
                    // and a scroll of 0 give -500, which is 500 px above the bottom.
                    int y = (int) (event.getY() - layout.getHeight() - this.getScrollY());

                    // An empty string means the range was rejected, so no popup is shown and
                    // nothing is copied.
                    if (!selectString.equals("")) {

                        popupWindow.showAsDropDown(this, (int) event.getX(), y);

                        // The plain-text clip is labelled "translate". A failure from the
                        // clipboard service still leaves the popup showing.
                        try {
                            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("translate", selectString));
                        } catch (Exception e) {
                        }


                    }

                }
                break;
            case MotionEvent.ACTION_MOVE:

                endTime = System.currentTimeMillis();
                if (endTime - initTime > timeVal) {
                    curOff = getoff(event.getX(), event.getY());

                    // While dragging, the highlight follows the finger, but the return value is
                    // dropped, so `selectString` is updated only on release.
                    setSelection();

                }


                break;


            default:
                break;
        }
        // Every action is consumed and super is never called, so the default EditText cursor and
        // selection handling never runs.
        return true;
    }


    /**
     * A null callback is allowed; the popup click then only clears the selection.
     */
    public void setTextpageSelectTextCallBack(TextPageSelectTextCallBack tpstc) {
        this.tpstc = tpstc;
    }


    /**
     * Collapses the highlight to offset 0 without touching `selectString` or the popup.
     */
    public void clearSelect() {
        Selection.setSelection(this.getEditableText(), 0, 0);
    }

    // Text offset under the touch point; 0 when the touch lies right of the line's text.
    public int getoff(float x, float y) {


        // Adding the scroll converts a view coordinate into a layout coordinate.
        line = layout.getLineForVertical((int) y + this.getScrollY());
        if (x > layout.getLineRight(line))
            return 0;
        return layout.getOffsetForHorizontal(line, (int) x);
    }

    /**
     * The range is ordered whichever way the finger moved. For example, off=5 and curOff=2 select
     * 2..5. The lower offset must be above 0, so a range starting at 0, including getoff's
     * right-of-text result, returns "" and leaves the previous highlight.
     */
    public String setSelection() {
        String string = "";

        if (curOff > off) {

            if (curOff <= this.getEditableText().toString().length() && off > 0) {

                string = this.getEditableText().toString().substring(off, curOff);

                Selection.setSelection(this.getEditableText(), off, curOff);

            } else {
                string = "";
            }

        } else if (curOff < off) {

            if (off <= this.getEditableText().toString().length() && curOff > 0) {

                string = this.getEditableText().toString().substring(curOff, off);

                Selection.setSelection(this.getEditableText(), curOff, off);
            } else {
                string = "";
            }


        } else {
            if (off > 0 && off <= this.getEditableText().toString().length()) {

                // When the offsets are equal, the single character ending at `off` is selected;
                // off=4 selects the character from 3 to 4.
                string = this.getEditableText().toString().substring(off - 1, off);

                Selection.setSelection(this.getEditableText(), off - 1, off);

            } else {
                string = "";
            }

        }
        return string;
    }

    private void iniPopupWindow() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.menu, null);
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // The callback gets the text only when it is non-empty; the clear and dismiss
                // below run either way.
                if (!selectString.equals("") && tpstc != null) {
                    tpstc.selectTextEvent(selectString);
                }

                Selection.setSelection(getEditableText(), 0, 0);


                // Dismissing triggers the dismiss listener, which also empties `selectString`.
                popupWindow.dismiss();
            }
        });


        // The popup is not focusable, so the text view keeps input focus while it shows.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Emptying `selectString` here means a popup that was dismissed by an outside
                // touch cannot deliver stale text.
                Selection.setSelection(TextPage.this.getEditableText(), 0, 0);
                selectString = "";
            }
        });

        // On older platform versions a PopupWindow without a background does not close on outside
        // touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


}
