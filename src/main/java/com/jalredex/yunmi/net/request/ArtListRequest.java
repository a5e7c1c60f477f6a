/*
 * Asks for one page of the article list; the first shared page is sent as
 * {"pageNo":1,"sceneType":"share"}.
 */
package com.jalredex.yunmi.net.request;

public class ArtListRequest {

    private int pageNo;
    private String sceneType;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }
}
