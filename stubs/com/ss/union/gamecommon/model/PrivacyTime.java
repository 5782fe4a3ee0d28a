// Stand-in for the publisher's game SDK (a sign-in service), which no registry serves.
package com.ss.union.gamecommon.model;

public class PrivacyTime {
    public final int year;
    public final int month;
    public final int day;

    public PrivacyTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
