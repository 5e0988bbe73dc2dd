package com.mobvista.msdk;

/**
 * Stand-in for the Mobvista SDK's option flags (the SDK is not served by the registry). The
 * stand-in SDK reads neither.
 */
public class MobVistaConstans {
    public static boolean INIT_UA_IN = true;
    public static boolean NATIVE_SHOW_LOADINGPAGER = false;
}
