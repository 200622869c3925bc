// Stand-in for EasyFlipView (not served by any registry): holds a back (child 0) and front (child 1) view and swaps them on flip, without animation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    private boolean frontSide = true;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frontSide = true;
        showSides();
    }

    public void flipTheView() {
        frontSide = !frontSide;
        showSides();
    }

    public boolean isFrontSide() {
        return frontSide;
    }

    private void showSides() {
        View back = getChildAt(0);
        View front = getChildAt(1);
        if (back != null) {
            back.setVisibility(frontSide ? View.GONE : View.VISIBLE);
        }
        if (front != null) {
            front.setVisibility(frontSide ? View.VISIBLE : View.GONE);
        }
    }
}
