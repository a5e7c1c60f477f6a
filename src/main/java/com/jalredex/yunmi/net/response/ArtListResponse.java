/*
 * Reply to a list request; in the tests, ret_code "1" with an empty artlist shows listDesc, while
 * ret_code "0" toasts ret_msg and leaves the list empty.
 */
package com.jalredex.yunmi.net.response;

import com.jalredex.yunmi.model.ArticleModel;

import java.util.List;

public class ArtListResponse {

    private String ret_code;
    private String ret_msg;
    private String listDesc;
    private List<ArticleModel> artlist;

    public String getRet_code() {
        return ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public String getListDesc() {
        return listDesc;
    }

    public List<ArticleModel> getArtlist() {
        return artlist;
    }
}
