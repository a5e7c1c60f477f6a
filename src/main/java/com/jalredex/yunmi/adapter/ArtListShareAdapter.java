/*
 * Fills one list row from an ArticleModel: the title always, and the share date only when the
 * model's showShareDate flag is set.
 */
package com.jalredex.yunmi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalredex.yunmi.R;
import com.jalredex.yunmi.model.ArticleModel;

import java.util.List;

public class ArtListShareAdapter extends BaseQuickAdapter<ArticleModel> {

    public ArtListShareAdapter(Context context, int layoutResId, List<ArticleModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(View view, ArticleModel item) {
        TextView shareDate = view.findViewById(R.id.txt_share_date);
        // GONE takes the date out of the layout, so the row is as tall as the title alone; the
        // text is still set, so it is already in place if the flag turns on.
        shareDate.setVisibility(item.isShowShareDate() ? View.VISIBLE : View.GONE);
        shareDate.setText(item.getShareDate());
        ((TextView) view.findViewById(R.id.txt_title)).setText(item.getTitle());
    }
}
