/*
 * Values returned by NetworkUtil.getNetworkType; NONE also covers a network that is present but
 * not connected.
 */
package com.valrora.baca.util;

/**
 * The kind of the active network connection.
 */
public enum NetworkType {
    NONE,
    WIFI,
    MOBILE
}
