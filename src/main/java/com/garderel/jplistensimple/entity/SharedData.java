/*
 * A plain mutable row holder with no logic: each field is read and written only through its own
 * getter and setter. The id is an int, so it is 0 until set, while the five text values stay null
 * until set.
 */
package com.garderel.jplistensimple.entity;

/**
 * One row of the app's key-value table (SharedDao): a record id and up to five text values.
 */
public class SharedData {
    private int id;
    private String data1;
    private String data2;
    private String data3;
    private String data4;
    private String data5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData5() {
        return data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }
}
