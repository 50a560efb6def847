package com.example.oralshow.entity;

/** Reply of credits/updateScore.jsp; result "200" means the credits were taken. */
public class UpdateScoreEntity {
    private String result;

    public String getResult() { return result; }
}
