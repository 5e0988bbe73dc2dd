/*
 * Lists the host names whose links count as the app's own content; callers read the shared array
 * directly.
 */
package com.valrora.baca;

/**
 * Hosts of the app's own content links, which CommonUtils.parseContentLink opens inside the app.
 */
public final class SupportedHosts {
    public static final String[] hosts = {"baca.co.id", "news.example", "newsportal.example"};

    private SupportedHosts() {
    }
}
