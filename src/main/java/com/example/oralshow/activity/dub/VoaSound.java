/*
 * Plain data holder for one recorded clip and its scores; string fields start empty, never null.
 */
package com.example.oralshow.activity.dub;

public class VoaSound {
    public int voa_id;
    public int totalScore;
    public String wordScore = "";    //单词评分
	public String filepath = "";	//音频本地路径
	public String sound_url = ""; //音频服务器地址
	
	public String time = "";	//音频长度
	public int itemId;
}
