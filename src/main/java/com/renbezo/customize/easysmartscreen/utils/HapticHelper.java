/*
 * Gives haptic feedback on taps. onActionDown hit-tests the decor view at the touch point and
 * climbs to the nearest clickable ancestor, and the caller keeps that view until onActionUp.
 * onActionUp vibrates only if the finger is released inside the view's visible on-screen area. The
 * down step uses event coordinates relative to the decor view, while the up step uses raw screen
 * coordinates.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.graphics.Rect;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 触感反馈辅助类
 * <p>
 * 使用方法：
 * 1. 在 MotionEvent.ACTION_DOWN 时调用 onActionDown，获取触摸位置对应的可点击控件
 * 2. 在 MotionEvent.ACTION_UP 时调用 onActionUp，如果手指仍在视图范围内，执行触感反馈
 */
public class HapticHelper {


    /**
     * 查找可点击的视图（自己或父视图）
     */
    public static View findClickableTarget(View view) {
        View current = view;
        while (current != null) {
            // A RecyclerView is skipped even if clickable, so the search continues to its parents;
            // the result is null when the parent chain leaves the view tree without a clickable
            // view.
            if (current.isClickable() && !(current instanceof RecyclerView)) {
                return current;
            }
            if (current.getParent() instanceof View) {
                current = (View) current.getParent();
            } else {
                break;
            }
        }
        return null;
    }

    /**
     * 检查点是否在 View 范围内
     */
    public static boolean isPointInView(View view, float rawX, float rawY) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Edge pixels count as inside; the result is also false when no part of the view is
        // visible.
        return rawX >= rect.left && rawX <= rect.right && rawY >= rect.top && rawY <= rect.bottom;
    }


    /**
     * 执行触感反馈
     */
    public static void performHaptic(View view) {
        // The result of performHapticFeedback, false when feedback was not performed, is ignored.
        view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
    }

    /**
     * 根据坐标查找对应视图
     */
    public static View findViewAtPosition(View root, int x, int y) {
        if (root == null) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            Rect rect = new Rect();
            int localX = x - root.getLeft() + root.getScrollX();
            int localY = y - root.getTop() + root.getScrollY();
            // Children are searched from last to first, so the one drawn on top wins. getHitRect
            // gives each child's bounds in its parent's coordinates, so x and y are translated into
            // this group's coordinates before they are compared and passed down.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getHitRect(rect);
                if (rect.contains(localX, localY)) {
                    View result = findViewAtPosition(child, localX, localY);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        Rect hitRect = new Rect();
        root.getHitRect(hitRect);
        // Reached when no child claimed the point; the root itself is returned if its own hit rect
        // contains the point.
        if (hitRect.contains(x, y)) {
            return root;
        }
        return null;
    }

    /**
     * ACTION_DOWN 时的统一处理
     *
     * @param decorView Activity 的 decorView
     * @param event     MotionEvent
     * @return 当前触摸的可点击视图
     */
    public static View onActionDown(View decorView, MotionEvent event) {
        // Coordinates are truncated to int; a null touchView makes findClickableTarget return null
        // as well.
        View touchView = findViewAtPosition(decorView, (int) event.getX(), (int) event.getY());
        return findClickableTarget(touchView);
    }

    /**
     * ACTION_UP 时的统一处理
     *
     * @param targetView 之前记录的目标视图
     * @param event      MotionEvent
     */
    public static void onActionUp(View targetView, MotionEvent event) {
        // A null target, from a down event that found nothing clickable, never triggers feedback.
        if (targetView != null && isPointInView(targetView, event.getRawX(), event.getRawY())) {
            performHaptic(targetView);
        }
    }
}
