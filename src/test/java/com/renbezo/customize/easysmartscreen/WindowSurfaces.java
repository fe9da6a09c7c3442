package com.renbezo.customize.easysmartscreen;

import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Android's window part for SurfaceViews, which Robolectric's SurfaceView lacks: a SurfaceView's
 * surface exists while the view is shown in the top activity's windows. When it comes, the holder's
 * callbacks hear surfaceCreated and surfaceChanged (the holder's format, the view's size); when the
 * view is hidden, gone or its activity no longer on top, surfaceDestroyed.
 */
public class WindowSurfaces {

    private final Set<SurfaceView> live = new HashSet<>();

    public void update(List<View> windows) {
        Set<SurfaceView> shown = new HashSet<>();
        for (View window : windows) {
            collect(window, shown);
        }
        for (SurfaceView view : new ArrayList<>(live)) {
            if (!shown.contains(view)) {
                live.remove(view);
                for (SurfaceHolder.Callback callback : callbacks(view)) {
                    callback.surfaceDestroyed(view.getHolder());
                }
            }
        }
        for (SurfaceView view : shown) {
            if (live.add(view)) {
                SurfaceHolder holder = view.getHolder();
                for (SurfaceHolder.Callback callback : callbacks(view)) {
                    callback.surfaceCreated(holder);
                }
                for (SurfaceHolder.Callback callback : callbacks(view)) {
                    callback.surfaceChanged(holder, shadowOf(view).getFakeSurfaceHolder().getRequestedFormat(), view.getWidth(), view.getHeight());
                }
            }
        }
    }

    private static List<SurfaceHolder.Callback> callbacks(SurfaceView view) {
        return new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks());
    }

    private static void collect(View view, Set<SurfaceView> shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof SurfaceView && view.getWidth() > 0 && view.getHeight() > 0) {
            shown.add((SurfaceView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), shown);
            }
        }
    }
}
