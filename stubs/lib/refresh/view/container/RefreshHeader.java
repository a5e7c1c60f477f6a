// Stand-in for the pull-to-refresh library: the plain view shown while refreshing.
package lib.refresh.view.container;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class RefreshHeader extends TextView {

    public RefreshHeader(Context context) {
        super(context);
        setText("刷新中…");
        setBackgroundColor(Color.rgb(227, 242, 253));
    }
}
