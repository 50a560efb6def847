package com.garderel.jplistensimple.mvp.model.bean;

/**
 * Reply of getJpWordToPDF.jsp: where the generated word-list PDF lies.
 */
public class WordPdfBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
