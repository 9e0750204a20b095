/*
 * Shared values held as public mutable statics: the log-tag prefix other classes prepend to their
 * names, two log banner strings and two ad integers.
 */
package com.dalrorex.core.api.def;

public class GlobalDefine {
    public static String TAG_FRONT = "[DALROREX]::";
    public static String TAG_IMPORTANT_START = "start log\n**********************************************************************logstart\n";
    public static String TAG_IMPORTANT_END = " \n**********************************************************************logend\n";


    public static int AD_LOADTM = 30000;
    public static int AD_LOADCNT = 3;
}
