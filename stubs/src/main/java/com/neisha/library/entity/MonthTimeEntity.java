// Stand-in for the neisha range calendar (com.neisha.library): entity.MonthTimeEntity, the month shown
// (month 1-12); toString is the month header text.
package com.neisha.library.entity;

public class MonthTimeEntity {

    private final int year;
    private final int month;

    public MonthTimeEntity(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public String toString() {
        return year + "年" + month + "月";
    }
}
