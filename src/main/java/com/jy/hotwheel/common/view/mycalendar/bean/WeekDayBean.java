/*
 * Holds one calendar cell's values: year, month and day as ints, plus week, key and price as
 * strings. The constructor sets all of them together, and each can then be read or replaced on its
 * own through plain getters and setters. No value is checked or derived, so ranges and formats are
 * whatever the caller passes in.
 */
package com.jy.hotwheel.common.view.mycalendar.bean;

import com.jy.hotwheel.base.bean.HWBaseNormalData;

public class WeekDayBean extends HWBaseNormalData {

    private int year;
    private int month;
    private int day;
    private String week;
    private String key;
    private String price;

    /**
     * Stores all six arguments exactly as given; null strings are kept as null.
     */
    public WeekDayBean(int year, int month, int day, String week, String key, String price) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.key = key;
        this.price = price;
    }

    public int getDay() {
        return day;
    }

    public String getKey() {
        return key;
    }

    public int getMonth() {
        return month;
    }

    public String getPrice() {
        return price;
    }

    public String getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
