/*
 * Holds typed references to the views of the fragment_diary layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and hands them all to the
 * constructor, and getRoot then returns the top LinearLayout. The first child that cannot be found
 * stops binding with a NullPointerException naming that id, so a binding object exists only when
 * every field refers to a real view. Instances hold no state beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsibleCalendar;

/**
 * Every field is final and set once by the constructor; the class itself never reads or changes
 * the views.
 */
public final class DiaryBinding implements ViewBinding {
    /**
     * The inflated root: the same object bind received, cast to LinearLayout, and the value
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View baseSelectorBackground;

    @NonNull
    public final AppCompatButton baseSelectorLeft;

    @NonNull
    public final AppCompatButton baseSelectorRight;

    @NonNull
    public final CollapsibleCalendar collapsibleToolbar;

    @NonNull
    public final ConstraintLayout collapsibleToolbarContainer;

    @NonNull
    public final RecyclerView diaryRecycler;

    @NonNull
    public final ConstraintLayout diaryRoot;

    @NonNull
    public final MotionLayout diaryTypeSelector;

    @NonNull
    public final FrameLayout diaryTypeSelectorContainer;

    @NonNull
    public final AppCompatImageView legendButton;

    @NonNull
    public final ViewPager2 pagerJournal;

    @NonNull
    public final ImageView scrollToCurrentEndButton;

    @NonNull
    public final ImageView scrollToCurrentStartButton;

    @NonNull
    public final AppCompatImageView toggleCalendarButton;

    public DiaryBinding(@NonNull LinearLayout rootView, @NonNull View baseSelectorBackground,
            @NonNull AppCompatButton baseSelectorLeft, @NonNull AppCompatButton baseSelectorRight,
            @NonNull CollapsibleCalendar collapsibleToolbar,
            @NonNull ConstraintLayout collapsibleToolbarContainer,
            @NonNull RecyclerView diaryRecycler, @NonNull ConstraintLayout diaryRoot,
            @NonNull MotionLayout diaryTypeSelector,
            @NonNull FrameLayout diaryTypeSelectorContainer,
            @NonNull AppCompatImageView legendButton, @NonNull ViewPager2 pagerJournal,
            @NonNull ImageView scrollToCurrentEndButton,
            @NonNull ImageView scrollToCurrentStartButton,
            @NonNull AppCompatImageView toggleCalendarButton) {
        this.rootLayout = rootView;
        this.baseSelectorBackground = baseSelectorBackground;
        this.baseSelectorLeft = baseSelectorLeft;
        this.baseSelectorRight = baseSelectorRight;
        this.collapsibleToolbar = collapsibleToolbar;
        this.collapsibleToolbarContainer = collapsibleToolbarContainer;
        this.diaryRecycler = diaryRecycler;
        this.diaryRoot = diaryRoot;
        this.diaryTypeSelector = diaryTypeSelector;
        this.diaryTypeSelectorContainer = diaryTypeSelectorContainer;
        this.legendButton = legendButton;
        this.pagerJournal = pagerJournal;
        this.scrollToCurrentEndButton = scrollToCurrentEndButton;
        this.scrollToCurrentStartButton = scrollToCurrentStartButton;
        this.toggleCalendarButton = toggleCalendarButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DiaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. When parent is given it still supplies the
        // LayoutParams, and the actual addView happens below only when asked. With attachToParent
        // true and parent null, the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_diary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id in id before searching, so breaking out of this labeled block
        // leaves id holding exactly the id that was missing. For example, if diaryRecycler is
        // absent, the first five lookups succeed, id is R.id.diaryRecycler at the break, and the
        // message names that resource.
        missingId: {
            id = R.id.baseSelectorBackground;
            View baseSelectorBackground = ViewBindings.findChildViewById(rootView, id);
            if (baseSelectorBackground == null) {
                break missingId;
            }

            id = R.id.baseSelectorLeft;
            AppCompatButton baseSelectorLeft = ViewBindings.findChildViewById(rootView, id);
            if (baseSelectorLeft == null) {
                break missingId;
            }

            id = R.id.baseSelectorRight;
            AppCompatButton baseSelectorRight = ViewBindings.findChildViewById(rootView, id);
            if (baseSelectorRight == null) {
                break missingId;
            }

            id = R.id.collapsibleToolbar;
            CollapsibleCalendar collapsibleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleToolbar == null) {
                break missingId;
            }

            id = R.id.collapsibleToolbarContainer;
            ConstraintLayout collapsibleToolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleToolbarContainer == null) {
                break missingId;
            }

            id = R.id.diaryRecycler;
            RecyclerView diaryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (diaryRecycler == null) {
                break missingId;
            }

            id = R.id.diaryRoot;
            ConstraintLayout diaryRoot = ViewBindings.findChildViewById(rootView, id);
            if (diaryRoot == null) {
                break missingId;
            }

            id = R.id.diaryTypeSelector;
            MotionLayout diaryTypeSelector = ViewBindings.findChildViewById(rootView, id);
            if (diaryTypeSelector == null) {
                break missingId;
            }

            id = R.id.diaryTypeSelectorContainer;
            FrameLayout diaryTypeSelectorContainer = ViewBindings.findChildViewById(rootView, id);
            if (diaryTypeSelectorContainer == null) {
                break missingId;
            }

            id = R.id.legendButton;
            AppCompatImageView legendButton = ViewBindings.findChildViewById(rootView, id);
            if (legendButton == null) {
                break missingId;
            }

            id = R.id.pagerJournal;
            ViewPager2 pagerJournal = ViewBindings.findChildViewById(rootView, id);
            if (pagerJournal == null) {
                break missingId;
            }

            id = R.id.scrollToCurrentEndButton;
            ImageView scrollToCurrentEndButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollToCurrentEndButton == null) {
                break missingId;
            }

            id = R.id.scrollToCurrentStartButton;
            ImageView scrollToCurrentStartButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollToCurrentStartButton == null) {
                break missingId;
            }

            id = R.id.toggleCalendarButton;
            AppCompatImageView toggleCalendarButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleCalendarButton == null) {
                break missingId;
            }

            // Reached only when all fourteen child lookups returned views; the root itself must be
            // a LinearLayout or this cast throws ClassCastException.
            return new DiaryBinding((LinearLayout) rootView, baseSelectorBackground, baseSelectorLeft,
                    baseSelectorRight, collapsibleToolbar, collapsibleToolbarContainer, diaryRecycler,
                    diaryRoot, diaryTypeSelector, diaryTypeSelectorContainer, legendButton,
                    pagerJournal, scrollToCurrentEndButton, scrollToCurrentStartButton,
                    toggleCalendarButton);
        }
        // Turns the numeric id left by the failed lookup into its full resource name, so the
        // exception text identifies the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
