/*
 * Stand-in for the bigkoo Android-PickerView library (com.bigkoo.pickerview), which is not
 * served here. Written from the app's callers: ButtonPickerView subclasses it and uses the
 * protected fields context and contentContainer, findViewById, show, dismiss and setCancelable.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 底部弹出的选择器：一个半透明遮罩铺满 Activity 的内容区，底部是放选择器内容的 contentContainer。
 */
public class BasePickerView {

    protected Context context;
    /** 选择器内容的父布局，子类把自己的视图加到这里 */
    protected ViewGroup contentContainer;

    private final FrameLayout rootView;
    private ViewGroup decorView;
    private boolean cancelable;

    public BasePickerView(Context context) {
        this.context = context;

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        // 点击遮罩：可取消时关闭，并且不让点击落到下面的界面上
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(container, params);
        contentContainer = container;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * 点击遮罩时是否关闭
     */
    public void setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Adds the overlay at once, without the slide-in animation the library plays on its content.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = getDecorView();
        if (parent != null) {
            parent.addView(rootView);
        }
    }

    /**
     * Removes the overlay at once; the library first plays a slide-out animation and removes the
     * view only when it ends.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * Activity 的内容区（android.R.id.content），第一次显示时查找
     */
    private ViewGroup getDecorView() {
        if (decorView == null) {
            Context c = context;
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                decorView = (ViewGroup) ((Activity) c).getWindow().getDecorView()
                        .findViewById(android.R.id.content);
            }
        }
        return decorView;
    }
}
