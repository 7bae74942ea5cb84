/*
 * Static helpers that each write one dependency straight into a field of a DiaryFragment, so
 * injection code can fill a fragment that already exists. Each method touches a different field
 * and keeps no state, so they can be called in any order. A field holds whatever was passed, null
 * included.
 */
package diary;

import c6.DiaryPagerAdapter;
import com.tornetra.client.feature.diary.presenter.DiaryPresenter;
import com.tornetra.client.feature.diary.view.DiaryFragment;
import dagger.android.DispatchingAndroidInjector;
import provider.PresenterProvider;
import app.snackbar.SnackbarHelper;

public abstract class DiaryFragmentMembersInjector {

    public static void injectAdapter(DiaryFragment instance, DiaryPagerAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(DiaryFragment instance, DiaryPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectProviderPresenter(DiaryFragment instance, PresenterProvider providerPresenter) {
        instance.providerPresenter = providerPresenter;
    }

    public static void injectSnackbarDelegate(DiaryFragment instance, SnackbarHelper snackbarDelegate) {
        instance.snackbarDelegate = snackbarDelegate;
    }

    public static void injectSupportFragmentInjector(DiaryFragment instance, DispatchingAndroidInjector supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
