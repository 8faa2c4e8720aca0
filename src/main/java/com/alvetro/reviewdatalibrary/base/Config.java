/*
 * Holds shared constants: a log tag, a working-directory path, a preferences name and a default
 * duration.
 */
package com.alvetro.reviewdatalibrary.base;

public class Config {
    public static final String LOGTAG = "library";

    public final static String workDir = "/.com.alvetro.reviewdatalibrary/";
    public static final String SHARED_PREFERENCE_NAME = "mylibrary";


    public static final int DEFAULT_DURATION_SECOND = 5;
    /**
     * Derived from the seconds value: 5 * 1000 = 5000 ms.
     */
    public static final long DEFAULT_DURATION_MILLI = DEFAULT_DURATION_SECOND * 1000;
}
