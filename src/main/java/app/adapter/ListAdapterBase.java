package app.adapter;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * A delegation adapter over a list of {@code T}; subclasses register their delegates in
 * {@code delegatesManager} and decide themselves how changes are notified.
 */
public class ListAdapterBase<T> extends ListDelegationAdapter<List<T>> {

    /**
     * Stores the given list as the adapter's items without notifying any change; callers dispatch
     * their own diff or notify call afterwards.
     */
    public void replaceItems(@NonNull List<T> newItems) {
        // The list is kept by reference, not copied, so later changes to newItems change what the
        // adapter sees.
        this.items = newItems;
    }

    @Override
    public void setItems(@NonNull List<T> items) {
        super.setItems(items);
    }
}
