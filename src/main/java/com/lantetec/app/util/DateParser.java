package com.lantetec.app.util;

import java.text.SimpleDateFormat;

public class DateParser extends SimpleDateFormat {
    /**
     * The Z is quoted, so it is matched as literal text and the formatter's own time zone applies.
     * SimpleDateFormat instances are not thread-safe.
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

}
