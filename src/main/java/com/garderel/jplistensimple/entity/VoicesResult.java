/*
 * Result envelope with public fields: count, message, result text and a ShareInfoRecord list.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

public class VoicesResult {
    public int count;//缺省值	0,总记录数
    public String message;//提示信息
    //返回的json数组
    public List<ShareInfoRecord> record;
    public String result;
}
