// Stand-in for the pull-to-refresh library: pulls at the child's ends call onRefresh() or a().
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public enum Type { FOLLOW }

    public enum Give { BOTH }

    public interface OnFreshListener {
        void onRefresh();

        void a();
    }

    private final int touchSlop;
    private View header;
    private View footer;
    private OnFreshListener listener;
    private float downY;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This stub ignores the type; in SpringView it sets how the header and footer move with the
     * pull.
     */
    public void setType(Type type) {
    }

    /**
     * This stub ignores the give and always allows pulls at both ends; in SpringView it sets which
     * ends can be pulled.
     */
    public void setGive(Give give) {
    }

    public void setHeader(View header) {
        this.header = addHidden(header, Gravity.TOP);
    }

    public void setFooter(View footer) {
        this.footer = addHidden(footer, Gravity.BOTTOM);
    }

    private View addHidden(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void t() {
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(dy) > touchSlop && !getChildAt(0).canScrollVertically(dy > 0 ? -1 : 1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > 2 * touchSlop) {
            (dy > 0 ? header : footer).setVisibility(VISIBLE);
            if (dy > 0) {
                listener.onRefresh();
            } else {
                listener.a();
            }
        }
        return true;
    }
}
