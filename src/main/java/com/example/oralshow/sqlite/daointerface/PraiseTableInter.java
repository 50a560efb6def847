package com.example.oralshow.sqlite.daointerface;

/** Which ranking entries a user has given a thumb. */
public interface PraiseTableInter {
    void setAgree(String uId, String rank_id);

    boolean isAgree(String uId, String rank_id);
}
