// Stand-in for the host app's article screen, which is not here: it starts an ACTION_VIEW intent
// that carries the article's ids as extras.
package lib.app.common.helper;

import android.app.Activity;
import android.content.Intent;

public class ArticleRouter {

    private static final ArticleRouter INSTANCE = new ArticleRouter();

    public static ArticleRouter getInstance() {
        return INSTANCE;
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
