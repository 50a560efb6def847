package com.example.oralshow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of textExamApi.jsp: the sentences of one lesson. */
public class VoaTextResponse {
    @SerializedName("voatext")
    public List<VoaText> voaTexts;
}
