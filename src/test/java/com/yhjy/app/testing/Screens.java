package com.yhjy.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Looper, view and screenshot helpers for the app's Robolectric runs. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (background threads run in real time) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition, long timeoutMs) {
        // A slow or busy machine gets at least 30 s: the wait only lasts that long when something is wrong.
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 30000);
        while (true) {
            // Runs the main-looper tasks due so far before each check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (java.util.ConcurrentModificationException e) {
                // The stand-in's data changed under a check that reads it: check again.
            }
            // The check comes before the deadline test, so a condition that holds at the last
            // moment still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            sleep(25);
        }
    }

    /** Lets pending network answers arrive and be handled for a while. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Unlike advance, this waits in real time and leaves the looper clock alone, so delayed
        // tasks do not run early.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
    }

    /** Moves the main looper's clock on (countdowns, delays). */
    public static void advance(long ms) {
        // Runs every task due within ms of looper time at once, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The dialogs now showing, oldest first. */
    public static List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shadow's list can hold dialogs closed since, so only those still showing are
            // kept.
            if (d.isShowing()) shown.add(d);
        }
        return shown;
    }

    /** The visible texts (and hints of empty fields) under a view, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view is skipped along with its whole subtree.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty EditText gives its hint instead. Blank texts are left out and the rest are
            // trimmed.
            if ((t == null || t.length() == 0) && v instanceof EditText) t = ((EditText) v).getHint();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The view with this id name in the newest dialog that has it, else in the activity; null if none. */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<Dialog> shown = dialogs();
        // Newest dialog first: it is on top, and an older dialog or the activity may hold the same
        // id.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).findViewById(id);
            if (v != null) return v;
        }
        return activity.findViewById(id);
    }

    /** The first shown TextView under root whose text is exactly this one; null if none. */
    public static TextView withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text under root as a user would: the nearest clickable view holding it. */
    public static void tap(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no shown text \"" + text + "\"");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // v is now the nearest clickable ancestor, or the topmost view when none is clickable.
        v.performClick();
    }

    /** The texts of the latest toast (the app's toasts carry their own view), or null when none was shown. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast without its own view carries plain text.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> out = new ArrayList<>();
        collectAll(toast.getView(), out);
        return String.join(" ", out);
    }

    private static void collectAll(View v, List<String> out) {
        // Unlike collect, this takes every text, shown or not and empty too, since a toast's view
        // need not be attached.
        if (v instanceof TextView && ((TextView) v).getText() != null) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Writes target/screens/NAME.png (the activity with its dialogs on top) and prints its texts. */
    public static void shot(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero size, which is what a view not yet
        // laid out reports.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<String> texts = new ArrayList<>(texts(root));
        for (Dialog d : dialogs()) {
            Window window = d.getWindow();
            if (window == null) continue;
            View dv = window.getDecorView();
            // Dims everything drawn so far before each dialog is drawn over it.
            canvas.drawColor(0x66000000);
            int save = canvas.save();
            // 0x70 masks the vertical gravity and 0x50 is bottom, so a bottom dialog sits on the
            // lower edge and any other is centred. Example: h 1440 and a dialog 400 high gives a
            // top of 1040 at the bottom, or 520 centred.
            int gravity = window.getAttributes().gravity & 0x70;
            float top = gravity == 0x50 ? h - dv.getHeight() : (h - dv.getHeight()) / 2f;
            // A dialog taller than the screen starts at the top edge, never above it.
            canvas.translate((w - dv.getWidth()) / 2f, Math.max(0, top));
            dv.draw(canvas);
            canvas.restoreToCount(save);
            texts.add("[dialog] " + String.join(" | ", texts(dv)));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String t : texts) System.out.println("   " + t.replace('\n', ' '));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set, and the calling loop carries on polling.
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the activity the app asked for last (its intent as the caller built it), as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchNext(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is taken from the queue even when it is the wrong one.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, was " + next);
        }
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle(300);
        return activity;
    }
}
