package com.lantetec.app.util;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateParser extends SimpleDateFormat {
    /**
     * The Z is quoted, so it is matched as literal text and the formatter's own time zone applies.
     */
    public static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String START_DATE_FORMAT = "MMM d 'at' HH:mm";
    public static final String DUE_DATE_FORMAT = "MMM d";

    public DateParser() {
        super(ISO_DATE_FORMAT);
    }

    public DateParser(String format) {
        super(format);
    }

    /**
     * SimpleDateFormat is not thread-safe, and the Converters' parsers are shared by the lists
     * parsed at the same time on OkHttp's threads, so parsing and formatting take turns.
     */
    @Override
    public synchronized Date parse(String text, ParsePosition pos) {
        return super.parse(text, pos);
    }

    @Override
    public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        return super.format(date, toAppendTo, pos);
    }

}
