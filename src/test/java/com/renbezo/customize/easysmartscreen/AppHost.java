package com.renbezo.customize.easysmartscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Android's part of running the app under Robolectric, and nothing more: it binds paho's
 * MqttService where the client asks for it, starts the activities the app starts (Robolectric only
 * records the intents) and keeps their back stack (pause, stop, resume, finish, results), and runs
 * the main looper with the clock in step with real time, so that the app's delays and the answers
 * of the servers arrive. Android's permission dialog is the user's to answer (answerPermissions). For the start command (AppRun) and the tests that run the app's screens,
 * it also reads what a user sees (the top activity, its dialogs and popups, their texts), taps,
 * holds, types, slides and scrolls as a user would, and draws the screen into a picture. Intents
 * into another app's package go to that app's stand-in when one is added (addApp).
 */
public class AppHost {

    private static final long TICK_MS = 20;

    private final Application app;
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private final Map<String, Consumer<Intent>> otherApps = new HashMap<>();
    private Entry outsideCaller;
    private Intent outsideRequest;
    private ShadowActivity.PermissionsRequest answered;
    private Intent permissionIntent;
    private final WindowSurfaces surfaces = new WindowSurfaces();

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    public AppHost(Application app) {
        this.app = app;
        PhoneCamera.install();
    }

    /**
     * The host's part for paho's MqttService: create and start it, and hand its binder to whoever
     * binds it (Robolectric binds only services registered this way).
     */
    public void bindMqttService() {
        Intent intent = new Intent(app, MqttService.class);
        MqttService service = Robolectric.buildService(MqttService.class, intent).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(intent));
    }

    /**
     * The launcher activity of the manifest (MAIN / LAUNCHER), as the home screen finds it.
     */
    public Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ActivityInfo info = found.get(0).activityInfo;
        return intent.setComponent(new ComponentName(info.packageName, info.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Another app on the phone (a stand-in), which gets the intents the app starts into its package.
     */
    public void addApp(String packageName, Consumer<Intent> receiver) {
        otherApps.put(packageName, receiver);
    }

    public Activity launch(Intent intent) {
        start(intent, -1);
        return topActivity();
    }

    public Activity topActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /**
     * Intents the app started that no activity of the app answers (the system browser, a share
     * sheet), as text.
     */
    public List<String> outsideIntents() {
        return outside;
    }

    /**
     * The intent the app last started for a result outside the app (a system picker) while the
     * activity that asked still waits for it; else null.
     */
    public Intent outsideRequest() {
        return outsideCaller != null && stack.contains(outsideCaller) ? outsideRequest : null;
    }

    /**
     * The outside activity's result, delivered to the activity that asked, as from Android.
     */
    public void answerOutside(int resultCode, Intent data) {
        Entry caller = outsideCaller;
        outsideCaller = null;
        shadowOf(caller.activity()).receiveResult(outsideRequest, resultCode, data);
    }

    /**
     * Runs the app for the given time: the main looper in steps of TICK_MS, the activity starts and
     * finishes in between.
     */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            tick();
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs the app until the condition holds; false when it did not within the time.
     */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            tick();
        }
        return true;
    }

    private void tick() {
        ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(TICK_MS));
        handleStarts();
        handleFinishes();
        surfaces.update(windows());
        PhoneCamera.deliverFrame();
        try {
            Thread.sleep(TICK_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handleStarts() {
        Activity top = topActivity();
        if (top == null) {
            return;
        }
        ShadowActivity shadow = shadowOf(top);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        // The same starts are also kept in a second list; empty it.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // nothing
        }
        for (ShadowActivity.IntentForResult item : started) {
            // The permission dialog is answered through answerPermissions.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(item.intent.getAction())) {
                permissionIntent = item.intent;
            } else {
                start(item.intent, item.requestCode);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> cls = resolve(intent);
        if (cls == null) {
            String target = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            if (otherApps.containsKey(target)) {
                otherApps.get(target).accept(intent);
            } else {
                outside.add(intent.toString());
                if (requestCode >= 0 && !stack.isEmpty()) {
                    outsideCaller = stack.get(stack.size() - 1);
                    outsideRequest = intent;
                }
            }
            return;
        }
        Entry caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
            }
            caller = null;
        } else if (caller != null) {
            caller.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        if (caller != null) {
            caller.controller.stop();
        }
        stack.add(new Entry(controller, requestCode >= 0 ? caller : null, intent, requestCode));
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!app.getPackageName().equals(component.getPackageName())) {
            return null;
        }
        try {
            // An activity-alias starts its target activity.
            ActivityInfo info = app.getPackageManager().getActivityInfo(component, 0);
            return (Class<? extends Activity>) Class.forName(info.targetActivity != null ? info.targetActivity : component.getClassName());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void handleFinishes() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            destroy(entry);
            if (entry.caller != null && stack.contains(entry.caller)) {
                ShadowActivity finished = shadowOf(entry.activity());
                shadowOf(entry.caller.activity()).receiveResult(entry.intent, finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
        }
    }

    private void destroy(Entry entry) {
        Activity activity = entry.activity();
        try {
            if (!activity.isDestroyed()) {
                entry.controller.pause().stop().destroy();
            }
        } catch (RuntimeException e) {
            // An activity that already left a state (pause of a stopped one) is simply destroyed.
            if (!activity.isDestroyed()) {
                entry.controller.destroy();
            }
        }
    }

    // ---- the permission dialog ----

    /**
     * The permissions the top activity asks for and the user has not answered yet (Android's
     * permission dialog), or null.
     */
    public String[] askedPermissions() {
        Activity top = topActivity();
        if (top == null) {
            return null;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        return request == null || request == answered ? null : request.requestedPermissions;
    }

    /**
     * The user's answer to the permission dialog: allow grants every permission asked, deny none;
     * the activity then gets its result as from Android.
     */
    public boolean answerPermissions(boolean allow) {
        handleStarts();
        Activity top = topActivity();
        ShadowActivity.PermissionsRequest request = top == null ? null : shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        // The dialog's result comes back as Android returns it, which also ends the activity's pending request.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(top).receiveResult(permissionIntent, Activity.RESULT_OK, data);
        return true;
    }

    // ---- what the user sees ----

    /**
     * The top activity's window and the windows shown over it (its dialogs, which carry its window
     * token), bottom to top.
     */
    public List<View> windows() {
        List<View> result = new ArrayList<>();
        Activity top = topActivity();
        if (top == null) {
            return result;
        }
        View decor = top.getWindow().getDecorView();
        result.add(decor);
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        Object token = top.getWindow().getAttributes().token;
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // A popup (menu, popup window) carries the window token of the window it hangs on.
            boolean over = params.get(i).token == token;
            for (View window : result) {
                over |= params.get(i).token == window.getWindowToken();
            }
            if (view != decor && token != null && over && view.getVisibility() == View.VISIBLE && view.getWidth() > 0) {
                result.add(view);
            }
        }
        return result;
    }

    /**
     * The fragments the top activity shows (not dialogs), by class name.
     */
    public List<String> fragments() {
        List<String> names = new ArrayList<>();
        Activity top = topActivity();
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (!(fragment instanceof DialogFragment) && fragment.isVisible()) {
                    names.add(fragment.getClass().getSimpleName());
                }
            }
        }
        return names;
    }

    /**
     * The dialog fragments showing in the top activity (and in its fragments).
     */
    public List<String> dialogs() {
        List<String> names = new ArrayList<>();
        Activity top = topActivity();
        if (top instanceof FragmentActivity) {
            collectDialogs(((FragmentActivity) top).getSupportFragmentManager(), names);
        }
        return names;
    }

    private void collectDialogs(FragmentManager manager, List<String> names) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                names.add(fragment.getClass().getSimpleName());
            }
            if (fragment.isAdded()) {
                collectDialogs(fragment.getChildFragmentManager(), names);
            }
        }
    }

    /**
     * The texts on screen, window by window, top-down and left to right as laid out: a text field
     * shows its text, or its hint in brackets.
     */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collectTexts(window, texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.toString().trim().length() > 0) {
                // A password field shows dots, as on the phone.
                boolean password = textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                texts.add(password ? text.toString().replaceAll(".", "\u2022") : text.toString().trim());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps what shows this text, or the view "@id/name", in the topmost window that has it; false
     * when nothing on screen matches.
     */
    public boolean tap(String target) {
        View view = find(target);
        if (view == null) {
            return tapLink(target);
        }
        View clickable = view;
        while (clickable != null && !clickable.isClickable()) {
            ViewParent parent = clickable.getParent();
            // A row of a list: the list's item click (a group of an ExpandableListView opens or closes).
            if (parent instanceof AdapterView && !(parent instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(clickable);
                if (clickable.isEnabled()) {
                    list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                }
                return true;
            }
            clickable = parent instanceof View ? (View) parent : null;
        }
        View tapped = clickable != null ? clickable : view;
        // A disabled view takes the tap and does nothing.
        if (tapped.isEnabled() && view.isEnabled()) {
            tapped.performClick();
        }
        return true;
    }

    /**
     * Taps a link (ClickableSpan) inside a text whose linked part reads the target.
     */
    private boolean tapLink(String target) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> texts = new ArrayList<>();
            collect(windows.get(i), v -> v instanceof TextView && ((TextView) v).getText() instanceof Spanned, texts);
            for (View view : texts) {
                Spanned text = (Spanned) ((TextView) view).getText();
                for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    if (target.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim())) {
                        span.onClick(view);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A long press on the target (or the first ancestor that takes one).
     */
    public boolean hold(String target) {
        View view = find(target);
        while (view != null && !view.isLongClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null && view.isEnabled()) {
            view.performLongClick();
        }
        return view != null;
    }

    /**
     * The user drags the SeekBar's thumb to the fraction (0..1) of its track: touch down on the
     * thumb, move, lift.
     */
    public boolean slide(String target, float fraction) {
        View view = find(target);
        if (!(view instanceof SeekBar)) {
            return false;
        }
        SeekBar bar = (SeekBar) view;
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float from = bar.getPaddingLeft() + track * (bar.getProgress() - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
        float to = bar.getPaddingLeft() + track * fraction;
        float y = bar.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 5; step++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, from + (to - from) * step / 5, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, to, y, 0));
        return true;
    }

    /**
     * Scrolls the list (a ListView, GridView or RecyclerView) to show the item at the position.
     */
    public boolean scroll(String target, int position) {
        View view = find(target);
        if (view instanceof AbsListView) {
            ((AbsListView) view).setSelection(position);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(position);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Closes the app as the user does (every activity finishes; the app's data stays) and opens it
     * again from the launcher.
     */
    public void relaunch() {
        while (!stack.isEmpty()) {
            destroy(stack.remove(stack.size() - 1));
        }
        launch(launcherIntent());
    }

    /**
     * Types the text into the field "@id/name" (or the field showing that hint).
     */
    public boolean type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            return false;
        }
        if (view.isEnabled()) {
            view.requestFocus();
            ((EditText) view).setText(text);
        }
        return true;
    }

    /**
     * The back key, to the topmost window.
     */
    public void back() {
        List<View> windows = windows();
        if (windows.size() > 1) {
            View top = windows.get(windows.size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (topActivity() != null) {
            topActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            topActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * The view showing this text (a text field also by its hint), or "@id/name"; "TARGET#N" is the
     * N-th match, counted from the topmost window down and top-down within a window.
     */
    private View find(String target) {
        int nth = 1;
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(target);
        if (numbered.matches()) {
            target = numbered.group(1);
            nth = Integer.parseInt(numbered.group(2));
        }
        String text = target;
        int id = 0;
        if (target.startsWith("@id/")) {
            id = app.getResources().getIdentifier(target.substring(4), "id", app.getPackageName());
            if (id == 0) {
                return null;
            }
        }
        int wanted = id;
        List<View> windows = windows();
        List<View> found = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), view -> wanted != 0 ? view.getId() == wanted : view instanceof TextView
                    && (text.equals(String.valueOf(((TextView) view).getText()).trim())
                    || (view instanceof EditText && ((TextView) view).getHint() != null
                    && text.equals(((TextView) view).getHint().toString()))), found);
        }
        return found.size() >= nth ? found.get(nth - 1) : null;
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), match, found);
            }
        }
    }

    /**
     * Draws the screen as the windows stack up (dialogs over a dimmed activity) into a PNG; needs
     * Robolectric's native graphics (@GraphicsMode(NATIVE)), else the picture stays empty.
     */
    public void screenshot(File file) throws IOException {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = 1; i < windows.size(); i++) {
            View window = windows.get(i);
            int index = views.indexOf(window);
            WindowManager.LayoutParams lp = index >= 0 ? params.get(index) : null;
            if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int x = (base.getWidth() - window.getWidth()) / 2;
            int y = (base.getHeight() - window.getHeight()) / 2;
            if (lp != null && (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                y = base.getHeight() - window.getHeight() - lp.y;
            } else if (lp != null && lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                // A popup sits where it was placed, by its anchor.
                x = lp.x;
                y = lp.y;
            }
            canvas.save();
            canvas.translate(x, y);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
