/*
 * Holds one day as a text value together with its day-of-week number, and offers a builder that
 * fills the same fields through the setters.
 */
package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

public class CalendarDTO implements Serializable {

    public String day;
    public Integer  dayOfWeek;

    public String getDay() {
        return day;
    }

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public static Builder newBuilder(){
        return new Builder();
    }

    public static class Builder{

        /**
         * The builder writes straight into this one instance and build returns it without copying,
         * so calls made after build still change the returned object, and repeated build calls
         * return that same object.
         */
        public final CalendarDTO instance;

        private Builder(){
            instance = new CalendarDTO();
        }

        public Builder withDay(String day){
            instance.setDay(day);
            return this;
        }

        public Builder withDayOfWeek(Integer dayOfWeek){
            instance.setDayOfWeek(dayOfWeek);
            return this;
        }

        public CalendarDTO build() {
            return this.instance;
        }

    }
}
