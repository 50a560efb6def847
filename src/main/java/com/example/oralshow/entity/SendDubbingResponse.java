package com.example.oralshow.entity;

/** Reply of the dubbing publish request; message "OK" means published. */
public class SendDubbingResponse {
    public String message;
    public Integer shuoshuoId;
    public String filePath;
}
