/*
 * Read-only record of one weekday's opening state: a closed flag plus opening and closing times,
 * each split into hour, minute and a preformatted hour string.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class WeekDayOpeningList {

 boolean closed;
 OpenNCloseTime closingTime;
 OpenNCloseTime openingTime;
 String weekDay;

 /**
  * A non-static inner class, so each time instance belongs to an enclosing WeekDayOpeningList.
  */
 public class OpenNCloseTime {
   String formattedHour;
   int hour;
   int minute;

   public String getFormattedHour() {
    return this.formattedHour;
   }

   public int getHour() {
    return this.hour;
   }

   public int getMinute() {
    return this.minute;
   }
 }

 public OpenNCloseTime getClosingTime() {
  return this.closingTime;
 }

 public OpenNCloseTime getOpeningTime() {
  return this.openingTime;
 }

 public String getWeekDay() {
  return this.weekDay;
 }

 public boolean isClosed() {
  return this.closed;
 }
}
