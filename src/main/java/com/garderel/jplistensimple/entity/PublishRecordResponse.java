/*
 * Holds the server's reply to publishing a recording: result code, added score, post id, message
 * and reward details, all as Strings.
 */
package com.garderel.jplistensimple.entity;

/**
 * 录音评测服务器返回
 */

public class PublishRecordResponse {
    /**
     * Fields are public and capitalized like the server keys. The getters and setters below touch
     * these same fields, so both access paths see one value.
     */
    public String ResultCode;
    public String AddScore;
    public String ShuoshuoId;
    public String Message;
    public String reward;
    public String rewardMessage;

    public String getResultCode() {
        return ResultCode;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment reaches the
     * field without this.
     */
    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getAddScore() {
        return AddScore;
    }

    public void setAddScore(String addScore) {
        AddScore = addScore;
    }

    public String getShuoshuoId() {
        return ShuoshuoId;
    }

    public void setShuoshuoId(String shuoshuoId) {
        ShuoshuoId = shuoshuoId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getRewardMessage() {
        return rewardMessage;
    }

    public void setRewardMessage(String rewardMessage) {
        this.rewardMessage = rewardMessage;
    }
}
