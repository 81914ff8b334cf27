// Stand-in for the AMap SDK (com.amap.api), which needs native code and AMap's servers:
// written from the app's callers, with only the members they use.
// Draws no map: a line of text with the route AMapNavi holds, and an exit button ("退出")
// that calls the listener's onNaviCancel(), like the real view's.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AMapNaviView extends FrameLayout {
    private final TextView guide;
    private AMapNaviViewListener listener;
    private AMapNavi navi;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        guide = new TextView(context);
        addView(guide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        Button exit = new Button(context);
        exit.setText("退出");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNaviCancel();
                }
            }
        });
        addView(exit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void onCreate(Bundle savedInstanceState) {
        navi = AMapNavi.getInstance(getContext());
        navi.attachView(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (navi != null) {
            navi.detachView(this);
            navi = null;
        }
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    void showGuide(String text) {
        guide.setText(text);
    }
}
