// Stand-in for the neisha range calendar (com.neisha.library): entity.DayTimeEntity, one day (month 1-12).
package com.neisha.library.entity;

public class DayTimeEntity {

    private final int year;
    private final int month;
    private final int day;

    public DayTimeEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
