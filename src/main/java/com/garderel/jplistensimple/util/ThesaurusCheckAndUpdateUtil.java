/*
 * Updates a list of word-bank ids one after another while a non-cancelable dialog shows the
 * current bank's name and progress. startUpdate resets the index and calls phaseCompleteOrEnd,
 * which starts a WordUpdateHttp check for the current id and hands it mHandler. Progress messages
 * (what 5) redraw the dialog, and a "next bank" message (what 4) or progress above 98 advances the
 * index and repeats the cycle. When the index passes the end of the list, the dialog is dismissed
 * and the callback's success runs. mNlevelIndex and mUpdateProgress are shared between the handler
 * and the dialog text, so the messages must arrive on the handler's thread.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garderel.jplistensimple.R;

import java.util.List;
import java.util.Map;

public class ThesaurusCheckAndUpdateUtil {

    private Map<Integer, String> mMap;//词库id对应的名称
    private Context mContext;//上下文
    private List<Integer> mList;//用户要更新的词库id

    private int mNlevelIndex = 0;//当前更新的词库下标
    private double mUpdateProgress = 0.0;
    private TheasurusCallBack mTheasurusCallBack;

    /**
     * Built without an explicit Looper, so it binds to the Looper of the thread that constructs
     * this object, and all index and progress updates run there.
     */
    private Handler mHandler =  new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 5:
                    //词库更新中
                    Bundle bundle = msg.getData();
                    // Math.round returns a whole number, so a reported 42.6 becomes 43.0 and is
                    // shown as "43.0%".
                    mUpdateProgress = Math.round(bundle.getDouble("progress"));
                    alertDialog.setView(initDialogView());
                    alertDialog.show();
                    // Reaching more than 98 counts as finished for the current bank, so the next
                    // id starts without waiting for a what 4 message.
                    if (mUpdateProgress > 98){
                        mNlevelIndex++;//词库进度加1
                        phaseCompleteOrEnd();
                    }
                    break;
                case 4:
                    //跳到下一个词库
                    mNlevelIndex++;//词库进度加1
                    phaseCompleteOrEnd();
                    break;
            }
            return true;
        }
    });
    private AlertDialog alertDialog;

    //开始更新词库
    public void startUpdate(){
        // With an empty list, nothing starts and success is never called.
        if (mList.size() <= 0)return;
        mNlevelIndex = 0;
        phaseCompleteOrEnd();
    }

    /*
    * 词库更新阶段完成/结束
    * */
    private void phaseCompleteOrEnd() {
        // The index doubles as the loop counter: each advance from the handler re-enters here
        // until it reaches the list size.
        if(mNlevelIndex < mList.size()){
            //开始更新词库
            alertDialog.setView(initDialogView());
            alertDialog.show();

            mUpdateProgress = 0.0;
            Message message = new Message();
            message.what = 5;
            Bundle bundle = new Bundle();
            bundle.putDouble("progress", mUpdateProgress);
            mHandler.sendMessage(message);

            // The HTTP helper reports back through mHandler, which drives the next step of the
            // sequence.
            WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler, mList.get(mNlevelIndex));
            wordUpdateHttp.checkWordUpdate();
        }else {

            //全部更新完后关闭弹窗
            if (alertDialog != null)alertDialog.dismiss();
            if (mTheasurusCallBack != null)mTheasurusCallBack.success();
        }
    }

    private View loadingDialogView;


    //加载中的view
    private View initDialogView(){
        // The layout is inflated only once and then reused, so repeated setView calls keep the
        // same view and only refresh its two texts.
        if (loadingDialogView == null){
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }
        TextView titleTv = loadingDialogView.findViewById(R.id.title);
        TextView mess = loadingDialogView.findViewById(R.id.message);
        // The title is looked up by the current id, so mMap should contain every id in the list.
        titleTv.setText(mMap.get(mList.get(mNlevelIndex)) + "词库正在更新");
        mess.setText("第一次加载较慢，请不要退出\n更新进度：" + mUpdateProgress + "%");
        return loadingDialogView;
    }

    public ThesaurusCheckAndUpdateUtil(Map<Integer, String> map, Context context, List<Integer> integerList) {
        mMap = map;
        mList = integerList;
        mContext = context;

        // Not cancelable, so the user can't dismiss the dialog while banks are updating.
        alertDialog = new AlertDialog
                .Builder(mContext)
                .setCancelable(false)
                .create();
        alertDialog.setView(initDialogView());
        alertDialog.show();

    }

    /**
     * Set before startUpdate so that completion can be reported.
     */
    public void setmTheasurusCallBack(TheasurusCallBack theasurusCallBack) {
        mTheasurusCallBack = theasurusCallBack;
    }

    /*
    * 词库全部更新完成的回调接口
    * */
    public interface TheasurusCallBack{
        void success();
    }
}
