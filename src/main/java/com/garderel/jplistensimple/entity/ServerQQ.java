package com.garderel.jplistensimple.entity;

/**
 * One entry of getJpQQ.jsp: the QQ numbers of the editor, the technician and the manager.
 */
public class ServerQQ {
    private String editor;
    private String technician;
    private String manager;

    public String getEditor() {
        return editor;
    }

    public String getTechnician() {
        return technician;
    }

    public String getManager() {
        return manager;
    }
}
