package com.jalredex.yunmi.net;

public class AppUrl {

    public static final String ARTICLE_LIST_GET = "article/list";

    // The system property yunmi.host, by default this machine.
    public static String getHOST() {
        return System.getProperty("yunmi.host", "http://localhost:8080/");
    }
}
