// Stand-in for AndEngine (GLES1) Debug: writes to the Android log.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
    public static void d(final String pMessage) {
        Log.d("AndEngine", pMessage);
    }

    public static void e(final String pMessage, final Throwable pThrowable) {
        Log.e("AndEngine", pMessage, pThrowable);
    }
}
