/*
 * Binds the fragment_diary_page layout: a swipe-refresh list, an empty-state text, and an error
 * block with a refresh button and error text. inflate creates the tree, and bind collects the six
 * children by id in order, failing with a NullPointerException that names the first id it cannot
 * find. Several fields are named differently from their ids, so a missing-view message shows the
 * layout id, not the field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class DiaryPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Filled from R.id.buttonRefresh. Likewise, errorLayout comes from layoutError, refreshLayout
     * from layoutRefresh and diaryRecycler from recyclerDiary.
     */
    @NonNull
    public final Button refreshButton;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView diaryRecycler;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final TextView textError;

    public DiaryPageBinding(@NonNull FrameLayout rootView, @NonNull Button refreshButton,
            @NonNull LinearLayout errorLayout, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView diaryRecycler, @NonNull TextView textEmpty,
            @NonNull TextView textError) {
        this.rootLayout = rootView;
        this.refreshButton = refreshButton;
        this.errorLayout = errorLayout;
        this.refreshLayout = refreshLayout;
        this.diaryRecycler = diaryRecycler;
        this.textEmpty = textEmpty;
        this.textError = textError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DiaryPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately lets the parent shape the LayoutParams
        // even when the root is not attached; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_diary_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryPageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed check jump to the shared error path below. Since id
        // is set right before each search, it then holds the id that came back null, for example
        // R.id.layoutRefresh if only that view is absent.
        missingId: {
            id = R.id.buttonRefresh;
            Button refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.layoutError;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.layoutRefresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerDiary;
            RecyclerView diaryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (diaryRecycler == null) {
                break missingId;
            }

            id = R.id.textEmpty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.textError;
            TextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a FrameLayout or the
            // cast throws ClassCastException.
            return new DiaryPageBinding((FrameLayout) rootView, refreshButton, errorLayout,
                    refreshLayout, diaryRecycler, textEmpty, textError);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
