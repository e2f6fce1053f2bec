/*
 * Prints debug messages only while enabled is set. With toConsole true they go through logToLogcat
 * to Log.d under tag; otherwise they go to System.out.println. tag is copied from
 * ShareConfig.appName when this class first loads, so a later change to appName does not reach it.
 */
package com.miridor.folkprescription.config;

import android.content.Context;
import android.util.Log;

public class DebugLog
{
    private static String tag = ShareConfig.appName;
    private static boolean enabled = true;
    private static boolean toConsole = false;


    /**
     * Prefixes the context's simple class name instead of tag, and follows the same enabled and
     * toConsole routing as log.
     */
    public static void logWithContext(Context context, String msg)
    {
        if (enabled) {
            if (toConsole)
            {
                logToLogcat(context.getClass().getSimpleName() + " & msg = " + msg);
            }
            else
            {
                System.out.println(context.getClass().getSimpleName() + " & msg = " + msg);
            }
        }
    }


    public static void log(String msg)
    {
        if (enabled) {
            if (toConsole)
            {
                logToLogcat(tag + "= " + msg);
            }
            else
            {
                System.out.println(tag + "= " + msg);
            }
        }
    }




    public static void logToLogcat(String msg)
    {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
