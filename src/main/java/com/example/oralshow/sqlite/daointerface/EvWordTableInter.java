package com.example.oralshow.sqlite.daointerface;

import com.example.oralshow.entity.SendEvaluateResponse;

import java.util.List;

/** Per-word evaluation results of one sentence (voaId, user, paraId). */
public interface EvWordTableInter {
    void setEvWord(String voaId, String uId, String paraId, SendEvaluateResponse.WordsBean word);

    List<SendEvaluateResponse.WordsBean> getEvWord(String voaId, String uId, String paraId);
}
