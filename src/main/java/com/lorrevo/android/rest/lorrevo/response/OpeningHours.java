/*
 * Holds a coded, named set of opening hours with per-weekday open or closed entries.
 */
package com.lorrevo.android.rest.lorrevo.response;

import java.util.ArrayList;

public class OpeningHours {
    String code;
    String name;
    ArrayList<WeekDayOpeningList> weekDayOpeningList;


    public class WeekDayOpeningList{
        String weekDay;
        boolean closed;
    }
}
