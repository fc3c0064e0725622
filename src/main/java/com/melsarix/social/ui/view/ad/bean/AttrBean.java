/*
 * Holds the display attributes of one ad entry as raw strings and turns the numeric ones into
 * numbers on demand. Each getter parses one string field and falls back to -1 when the text is
 * null or not a number, so callers must treat -1 as "absent". A stored value of "-1" therefore
 * cannot be told apart from a failed parse.
 */
package com.melsarix.social.ui.view.ad.bean;

import com.melsarix.social.bean.BaseBean;

public class AttrBean extends BaseBean {

    public String activity_id;
    public String begin_time;
    public String end_time;
    public String duration_time;
    public String download_url;
    public String action_url;
    public String show_times;
    public String btn_url;

    /**
     * Parses begin_time as a long, for example "1500" gives 1500 and "abc" or null gives -1 after
     * printing the stack trace.
     */
    public long getBeginTime() {
        long begin = -1;
        try {
            begin = Long.parseLong(begin_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return begin;
    }

    public long getEndTime() {
        long end = -1;
        try {
            end = Long.parseLong(end_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return end;
    }

    /**
     * Parses as int, so a value past the int range such as "3000000000" fails and returns -1.
     */
    public int getDurationTime() {
        int duration = -1;
        try {
            duration = Integer.parseInt(duration_time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return duration;
    }

    public int getShowTimes() {
        int show = -1;
        try {
            show = Integer.parseInt(show_times);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return show;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("activity_id=").append(activity_id).append(";");
        stringBuffer.append("begin_time=").append(begin_time).append(";");
        stringBuffer.append("end_time=").append(end_time).append(";");
        stringBuffer.append("duration_time=").append(duration_time).append(";");
        stringBuffer.append("download_url=").append(download_url).append(";");
        stringBuffer.append("action_url=").append(action_url).append(";");
        stringBuffer.append("show_times=").append(show_times).append(";");
        return super.toString();
    }
}
