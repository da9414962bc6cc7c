// Stand-in for the base library's date formatting: both functions read a Unix time in milliseconds.
package com.and.yzy.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String timestampToStrTime(String milliseconds, String pattern) {
        return format(milliseconds, pattern);
    }

    public static String timesToStrTime(String milliseconds, String pattern) {
        return format(milliseconds, pattern);
    }

    private static String format(String milliseconds, String pattern) {
        if (milliseconds == null || milliseconds.trim().isEmpty()) {
            return "";
        }
        long time;
        try {
            time = Long.parseLong(milliseconds.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        String usedPattern = pattern == null || pattern.isEmpty() ? DEFAULT_PATTERN : pattern;
        return new SimpleDateFormat(usedPattern, Locale.getDefault()).format(new Date(time));
    }
}
