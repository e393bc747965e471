package com.chaudharycoaching;

/**
 * The website addresses that Constant copies when it is first initialised.
 */
public class EndPoint {
    /**
     * Keep the slash after the host: tests replace everything up to it with the local portal's
     * address.
     */
    public static String WebsiteUrl = "https://exam-portal.example/";
    public static String WebsiteLink = "exam-portal.example";
    public static String facebook = "https://www.facebook.com/";
    public static String facebook1 = "fb://page/";
}
