package com.garderel.jplistensimple.view.dialog;

import android.content.Context;

/**
 * 学习记录接口
 */
public interface IStudyReportDialog {
    /**
     * 初始化
     */
   IStudyReportDialog init(Context context);

    /**
     * 准备
     */
   IStudyReportDialog prepare();

    /**
     * 显示
     */
   IStudyReportDialog show();
}
