/*
 * Gson-mapped lesson sentence holding its text, translation, start and end timing and image data;
 * voaid has no annotation, so Gson fills it only from a key named exactly voaid.
 */
package com.garderel.jplistensimple.rank.bean;

import com.google.gson.annotations.SerializedName;

public class VoaDetail {

  @SerializedName("IdIndex")
  public String idindex = "";
  @SerializedName("ParaId")
  public String paraid = "";
  @SerializedName("Sentence")
  public String sentence = "";
  @SerializedName("Timing")
  public double startTime;
  @SerializedName("EndTiming")
  public double endTime;
  @SerializedName("ImgPath")
  public String imgpath = "";
  @SerializedName("sentence_cn")
  public String sentence_cn = "";
  @SerializedName("ImgWords")
  public String imgwords = "";

  public int voaid;

  /**
   * Splits on single spaces: "a b" counts 2, "a  b" with two spaces counts 3, and an empty
   * sentence counts 1.
   */
  public int getWordCount() {
    return sentence.split(" ").length;
  }
}
