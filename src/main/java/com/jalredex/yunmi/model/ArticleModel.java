/*
 * Holds one article from the list response: string ids and text filled from the JSON keys of the
 * same names, plus a display flag that only the client sets.
 */
package com.jalredex.yunmi.model;

public class ArticleModel {

    private String artId;
    private String artTypeId;
    private String artClassify;
    private String requestId;
    private String ctxData;
    private String canClick;
    private String shareDate;
    private String title;
    /**
     * transient, so Gson neither reads nor writes it; it starts false, and only setShowShareDate
     * changes it.
     */
    private transient boolean showShareDate;

    public String getArtId() {
        return artId;
    }

    public String getArtTypeId() {
        return artTypeId;
    }

    public String getArtClassify() {
        return artClassify;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCtxData() {
        return ctxData;
    }

    public String getCanClick() {
        return canClick;
    }

    public String getShareDate() {
        return shareDate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowShareDate() {
        return showShareDate;
    }

    public void setShowShareDate(boolean showShareDate) {
        this.showShareDate = showShareDate;
    }
}
