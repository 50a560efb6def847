/*
 * Plain value holder for a score update result, with credit change, credit total, days and money
 * all set by the constructor.
 */
package com.garderel.jplistensimple.rank.bean;

public class UpdateScoreInfo {

    public int creditChange;
    public int totalCredit;
    public int days;
    public int money;

    public UpdateScoreInfo(int creditChange, int totalCredit, int days, int money) {
        this.creditChange = creditChange;
        this.totalCredit = totalCredit;
        this.days = days;
        this.money = money;
    }

}
