/*
 * Integer notification IDs; Android replaces a posted notification that shares an ID, so each
 * purpose gets its own value.
 */
package com.drarivia.watch.global;

public class GlobalDefine {

    public static final int NOTIFICATIONS_ID_BASE_PUSH = 1000;
    public static final int NOTIFICATIONS_ID_BASE_SIP = 1;
    public static final int NOTIFICATIONS_ID_SIP_DOWNLOAD = 2000;
    public static final int NOTIFICATIONS_ID_UPDATE_DOWNLOAD_TIP = 2001;
    public static final int NOTIFICATIONS_ID_UPDATE_DOWNLOAD_STATUS = 2002;
}
