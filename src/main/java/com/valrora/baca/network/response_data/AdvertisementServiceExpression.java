/*
 * Gson fills each public field from the JSON key of the same name; keys missing from the answer
 * leave strings and lists null and Id zero.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

/**
 * One own ad. ShowUrls and ClickUrls are tracking urls, LandingUrl the page it opens.
 */
public class AdvertisementServiceExpression {
    public long Id;
    public String Name;
    public String Description;
    public String ImageUrl;
    public String CallText;
    public String LandingUrl;
    public List<String> ShowUrls;
    public List<String> ClickUrls;
    public String TrackingExtra;
}
