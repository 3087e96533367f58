package com.fendalor.testahel.child;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.fendalor.testahel.child.server.ApiStandInServer;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mindorks.nybus.NYBus;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Plays the host's part under Robolectric for the start example and the tests: the API stand-in on this
 * machine, the launcher activity from the manifest, and every activity the app starts after it.
 */
public class AppHost {

    public final ApiStandInServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    /** Every screen opened so far, in order. */
    public final List<Class<?>> opened = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    public AppHost() {
        FirebaseDatabase.reset();
        FirebaseAuth.reset();
        FirebaseMessaging.reset();
        FirebaseRemoteConfig.reset();
        NYBus.reset();
        server = ApiStandInServer.start();
        System.setProperty("testahel.api.url", server.baseUrl());
        // Every phone has an ANDROID_ID, which the app's device uuid is made of.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5c1d0e7a9b3f2468");
        // The first-run tutorial counts as seen, as on any start after the first; -DfirstRun=true plays the first.
        SharedPrefHelper.setSharedPersistBoolean(app, SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, !Boolean.getBoolean("firstRun"));
    }

    /** Starts the launcher activity that the manifest names, as a tap on the app's icon does. */
    public AppHost launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        open(main);
        return this;
    }

    /**
     * Builds the activity an intent names and makes it the current screen. As Android does, the screen below is
     * stopped, or closed when the intent clears the task.
     */
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            opened.add(type);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> screen : screens) {
                    screen.pause().stop().destroy();
                }
                screens.clear();
            } else if (!screens.isEmpty()) {
                screens.get(screens.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            current = screen.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the screens that finished; the one below comes back, with the result it asked for. */
    private void returnFromFinished() {
        while (!screens.isEmpty() && screens.get(screens.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> done = screens.remove(screens.size() - 1);
            done.pause().stop().destroy();
            if (!screens.isEmpty()) {
                ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
                try {
                    shadowOf(below.get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                } catch (NullPointerException notForResult) {
                    // Robolectric finds no request: the screen was not opened for a result
                }
                below.restart().resume();
                current = below.get();
            }
        }
    }

    /** Turns the device: the current screen is destroyed and built again from its saved state. */
    public AppHost rotate() {
        ActivityController<? extends Activity> screen = screens.get(screens.size() - 1);
        screen.recreate();
        current = screen.get();
        return run(300);
    }

    /** Lets the app run for about that long: the main looper, its timers, and the activities it starts. */
    public AppHost run(long millis) {
        waitFor(() -> false, millis);
        return this;
    }

    /** Runs the app until the condition holds; false when it still doesn't after the time given. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStarted();
            returnFromFinished();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Signs in as the seed child would have on an earlier start: the stored flag, id and a valid token. */
    public AppHost signedIn() {
        SharedPrefHelper.setSharedBoolean(app, SharedPrefHelper.IS_SIGNED_IN_KEY, true);
        SharedPrefHelper.setSharedString(app, SharedPrefHelper.ID_KEY, server.childId());
        SharedPrefHelper.setSharedString(app, SharedPrefHelper.PARENT_UID, server.parentUid());
        SharedPrefHelper.setSharedString(app, SharedPrefHelper.TOKEN_KEY, server.issueToken());
        return this;
    }

    /**
     * Taps the button that starts zxing's scanner and plays the camera's part: the scanner screen is not
     * opened; the screen that asked gets zxing's result ("SCAN_RESULT") back. Returns the scanner's intent.
     */
    public Intent scan(String button, String contents) {
        Activity asking = current;
        tap(button);
        Intent scanner = shadowOf(app).getNextStartedActivity();
        shadowOf(asking).receiveResult(shadowOf(asking).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        return scanner;
    }

    /** Waits until the current screen is an activity of that class. */
    public boolean waitForScreen(Class<? extends Activity> type, long millis) {
        return waitFor(() -> type.isInstance(current), millis);
    }

    private void followStarted() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            }
        }
    }

    /** The view with that id name that a user sees on the shown dialogs or the current screen, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            View found = find(root, view -> view.getId() == id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** The fragment of that class on the current screen, pager pages and nested fragments included, or null. */
    public <T> T fragment(Class<T> type) {
        return current instanceof androidx.fragment.app.FragmentActivity
                ? fragment(((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager(), type) : null;
    }

    private <T> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : fragment(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types text into the field with that id name, as a user would. */
    public AppHost type(String idName, String text) {
        EditText field = view(idName);
        field.requestFocus();
        field.setText(text);
        return this;
    }

    /** Taps the view with that id name, or else the shown view whose text is that text. */
    public AppHost tap(String idOrText) {
        View target = view(idOrText);
        if (target == null) {
            // Of the texts that read so, the finger goes to one on a control, as a tab's, before a title's.
            target = withText(idOrText, true);
        }
        if (target == null) {
            target = withText(idOrText, false);
        }
        if (target == null) {
            throw new AssertionError("nothing to tap: " + idOrText + "\n" + screenText());
        }
        target = touched(target);
        if (!target.isClickable() && target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
            return this;
        }
        target.performClick();
        return this;
    }

    /** The view whose text is that text that a user sees on the shown dialogs or the current screen, or null. */
    public View withText(String text) {
        return withText(text, false);
    }

    private View withText(String text, boolean onControl) {
        for (View root : roots()) {
            View found = find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText())
                    && (!onControl || touched(view).isClickable() || touched(view).getParent() instanceof AdapterView));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What a finger on that view touches: the nearest clickable view around it, or the list row it is on. */
    private static View touched(View view) {
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view under that one that matches and that a user sees: shown, with a visible rectangle. */
    private View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view) && inSight(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the view has a visible rectangle on the screen. One above or below it is first swiped into sight, as a
     * user scrolls a list or a page; one beside the screen, as on a pager's other pages, stays out of sight.
     */
    private boolean inSight(View view) {
        if (view.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (at[0] >= view.getRootView().getWidth() || at[0] + view.getWidth() <= 0) {
            return false;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view.getGlobalVisibleRect(new Rect());
    }

    /** The shown dialogs, latest first, then the current screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog shown again (as one built anew after a turn) is listed once.
            if (dialog.isShowing() && dialog.getWindow() != null && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        if (current != null && current.getWindow() != null) {
            roots.add(current.getWindow().getDecorView());
        }
        // Each laid out as the next frame draws it, so a view just shown or hidden is where a user sees it.
        for (View root : roots) {
            if (root.isLayoutRequested()) {
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            }
        }
        return roots;
    }

    /** The texts a user sees: the shown dialogs first, then the screen, and the latest toast. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            collect(root, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private void collect(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(text.getText()).append('\n');
            } else if (view instanceof EditText && text.getHint() != null) {
                out.append('[').append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public void stop() {
        server.stop();
    }
}
