// Stand-in for the host app's article screen: an ACTION_VIEW intent with the article's ids.
package lib.app.common.helper;

import android.app.Activity;
import android.content.Intent;

public class ArticleRouter {

    public static ArticleRouter getInstance() {
        return new ArticleRouter();
    }

    public void openArticle(Activity activity, String artId, String artTypeId, String artClassify,
                            String requestId, String ctxData) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .putExtra("artId", artId)
                .putExtra("artTypeId", artTypeId)
                .putExtra("artClassify", artClassify)
                .putExtra("requestId", requestId)
                .putExtra("ctxData", ctxData));
    }
}
