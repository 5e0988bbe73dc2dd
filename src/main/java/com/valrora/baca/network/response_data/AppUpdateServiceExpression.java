/*
 * Gson target of the app/update answer, filled by JSON key name; absent numbers stay 0.
 */
package com.valrora.baca.network.response_data;

/**
 * The latest release of the app.
 */
public class AppUpdateServiceExpression {
    public int Code;
    public int VersionCode;
    public String VersionName;
    public String Description;
    public String Url;
}
