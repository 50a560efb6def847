package com.example.oralshow.entity;

/** Reply of getVoapdfFile_new.jsp: whether the PDF exists and its path under APPS_URL/iyuba. */
public class PDFResponce {
    private boolean exists;
    private String path;

    public boolean isExists() { return exists; }
    public String getPath() { return path; }
}
