package com.example.oralshow.mvp.view;

public interface LessonPlayContract {

    interface LessonPlayView {
        void showLoading(String msg);

        void hideLoading();

        void toast(String msg);

        /** The collect of voaId changed; type is "insert" or "del", category the collect topic. */
        void updateCollect(String type, String voaId, String category);
    }
}
