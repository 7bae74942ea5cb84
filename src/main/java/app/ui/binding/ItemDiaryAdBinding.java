/*
 * Gives typed access to the item_diary_ad layout: a banner ad view, a gray view, and the
 * LinearLayout root, which is also exposed as container. bind looks for the banner, casts the root
 * to LinearLayout, then looks for the gray view, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ItemDiaryAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerAdView bannerAd;

    /**
     * Holds the same object as rootView; bind assigns the cast root to both fields.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Typed as plain View, so bind accepts any view type under this id.
     */
    @NonNull
    public final View viewGray;

    /**
     * Only stores the references; bind is the path that confirms they exist.
     */
    public ItemDiaryAdBinding(@NonNull LinearLayout rootView, @NonNull BannerAdView bannerAd,
                              @NonNull LinearLayout container, @NonNull View viewGray) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.container = container;
        this.viewGray = viewGray;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiaryAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiaryAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The root is not attached while inflating; a given parent only supplies layout params,
        // and attaching happens below if asked for.
        View root = inflater.inflate(R.layout.item_diary_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiaryAdBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.bannerAd;
            BannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            // The cast comes after the banner lookup, so a root that is not a LinearLayout and
            // lacks the banner is reported as a missing id, not as a ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            // If bannerAd is found but viewGray is not, the block breaks out here with id set to
            // R.id.viewGray.
            id = R.id.viewGray;
            View viewGray = ViewBindings.findChildViewById(rootView, id);
            if (viewGray == null) {
                break missingId;
            }

            return new ItemDiaryAdBinding((LinearLayout) rootView, bannerAd, container, viewGray);
        }
        // getResourceName gives the failing id's readable name for the message; the views found
        // earlier are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
