// Stand-in for the list adapter library: a tap on a row, by its index in the data.
package lib.adapter.quick.base.core.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickListener {

    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
