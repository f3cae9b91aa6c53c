// Plain stand-in for App Inventor's channel to the blocks editor of its Companion, a program
// that this app lacks: an error sent there is only logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
