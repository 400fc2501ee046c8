/*
 * Holds a custom permission name as a string constant in a nested class.
 */
package com.cyvivex.myapplication;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.qp427.android.permission.JPUSH_MESSAGE";
    }
}
