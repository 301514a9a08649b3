package com.zenmemex.chatroom.msg.share;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Display text of a message time: "HH:mm" today, "昨天" yesterday, "M月d日" this year, otherwise
 * "yyyy年M月d日". Unless abbreviated, days before today also get " HH:mm".
 */
public class TimeUtil {

    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        String time = new SimpleDateFormat("HH:mm").format(date);

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        if (milliseconds >= startOfToday) {
            return time;
        }

        String day;
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (milliseconds >= startOfToday - 24L * 60 * 60 * 1000) {
            day = "昨天";
        } else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("M月d日").format(date);
        } else {
            day = new SimpleDateFormat("yyyy年M月d日").format(date);
        }
        return abbreviate ? day : day + " " + time;
    }
}
