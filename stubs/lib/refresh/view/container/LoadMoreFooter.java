// Stand-in for the pull-to-refresh library: the plain view shown while loading more.
package lib.refresh.view.container;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class LoadMoreFooter extends TextView {

    public LoadMoreFooter(Context context) {
        super(context);
        setText("加载中…");
        setBackgroundColor(Color.rgb(255, 243, 224));
    }
}
