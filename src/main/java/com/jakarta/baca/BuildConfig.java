package com.jakarta.baca;

/**
 * Build settings. API_BASE_URL is the news server's address; it points at this machine's loopback,
 * where stubs/news-server runs.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.jakarta.baca";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String API_BASE_URL = "http://127.0.0.1:8089/";
}
