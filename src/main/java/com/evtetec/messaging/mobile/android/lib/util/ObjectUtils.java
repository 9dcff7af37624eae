package com.evtetec.messaging.mobile.android.lib.util;

public class ObjectUtils{
    /**
     * Static helpers only; no instances.
     */
    private ObjectUtils(){}

    /**
     * Returns the object if non-null, or throws an exception with the specified message
     * @param obj object
     * @param message exception message
     * @throws NullPointerException throws exception if object is null
     */
    public static <T> T requireNonNull(T obj, String message){
        if (obj == null)
            throw new NullPointerException(message);
        else
            return obj;
    }

    public static <T> T requireNonNull(T obj){
        if (obj == null)
            throw new NullPointerException();
        else
            return obj;
    }

    /**
     * null equals only null; otherwise a's equals method decides.
     */
    public static boolean equals(Object a, Object b){
        if(a == null)
            return b == null;
        else
            return a.equals(b);
    }

    public static <T> T getValueOrDefault(T value, T defaultValue){
        // The default is returned only for null, and it may itself be null.
        if(value == null)
            return defaultValue;
        else
            return value;
    }
}
