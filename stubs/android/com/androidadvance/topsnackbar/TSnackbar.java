// Stand-in for TSnackbar (com.androidadvance.topsnackbar), a small replacement written for this
// app because the library is not served by any package registry reachable here. It keeps only
// what app/snackbar/SnackbarHelper.kt uses and draws the bar from plain Android views.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/** A message bar laid at the top of the content FrameLayout of the given view's window. */
public final class TSnackbar {

    /** Stays until dismiss() is called. */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final long SHORT_MS = 1500L;
    private static final long LONG_MS = 2750L;

    /** The bar on screen now; a new bar replaces it. Touched on the main thread only. */
    private static TSnackbar current;

    private final ViewGroup parent;
    private final LinearLayout barView;
    private final TextView textView;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = this::dismiss;
    private int actionTextColor = Color.WHITE;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        float density = parent.getResources().getDisplayMetrics().density;

        textView = new TextView(parent.getContext());
        textView.setId(com.tornetra.client.R.id.snackbar_text);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setMaxLines(3);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        barView = new LinearLayout(parent.getContext());
        barView.setOrientation(LinearLayout.HORIZONTAL);
        barView.setGravity(Gravity.CENTER_VERTICAL);
        int h = (int) (16 * density), v = (int) (14 * density);
        barView.setPadding(h, v, h, v);
        barView.setBackgroundColor(0xFF323232);
        barView.setElevation(6 * density);
        barView.setClickable(true);
        barView.addView(textView, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // FrameLayout params from the start: callers read and change them before show().
        barView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Builds a bar for the window holding {@code view}; duration is a LENGTH_* value or milliseconds. */
    @NonNull
    public static TSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    /** The window's content FrameLayout above (or at) view, else the top-most FrameLayout seen. */
    private static ViewGroup findParent(View view) {
        FrameLayout fallback = null;
        View v = view;
        while (v != null) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) return (FrameLayout) v;
                fallback = (FrameLayout) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No FrameLayout found above the given view");
        }
        return fallback;
    }

    /** The bar's root view; its text view has id R.id.snackbar_text. */
    @NonNull
    public View getView() {
        return barView;
    }

    /** Puts the drawable left of the text, sized to sizeDp on each side. */
    @NonNull
    public TSnackbar setIconLeft(@DrawableRes int drawableRes, float sizeDp) {
        Drawable d = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (d != null) {
            int px = (int) (sizeDp * textView.getResources().getDisplayMetrics().density + 0.5f);
            d = d.mutate();
            d.setBounds(0, 0, px, px);
        }
        textView.setCompoundDrawables(d, null, null, null);
        return this;
    }

    /** Gap in pixels between the icon and the text. */
    @NonNull
    public TSnackbar setIconPadding(int padding) {
        textView.setCompoundDrawablePadding(padding);
        return this;
    }

    /** Kept for an action button; this stand-in draws none, so the colour is only stored. */
    @NonNull
    public TSnackbar setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    /** Adds the bar to the top of the window and hides it after the duration. */
    public void show() {
        if (barView.getParent() != null) return;
        if (current != null && current != this) current.dismiss();
        current = this;
        parent.addView(barView);
        barView.setAlpha(0f);
        barView.animate().alpha(1f).setDuration(150L).start();
        long ms = duration == LENGTH_SHORT ? SHORT_MS
                : duration == LENGTH_LONG ? LONG_MS
                : duration;
        if (duration != LENGTH_INDEFINITE && ms > 0) {
            handler.postDelayed(hideRunnable, ms);
        }
    }

    /** Removes the bar at once; safe to call more than once. */
    public void dismiss() {
        handler.removeCallbacks(hideRunnable);
        barView.animate().cancel();
        ViewParent p = barView.getParent();
        if (p instanceof ViewGroup) ((ViewGroup) p).removeView(barView);
        if (current == this) current = null;
    }
}
