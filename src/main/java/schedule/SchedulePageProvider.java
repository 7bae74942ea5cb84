/*
 * Supplies a ScheduleAdapter by passing the SchedulePageFragment from its provider to
 * SchedulePageFactory.create, and rejects a null result.
 */
package schedule;

import app.schedule.model.ScheduleAdapter;
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulePageProvider implements Factory<ScheduleAdapter> {
    public final SchedulePageFactory factory;
    public final Provider<SchedulePageFragment> fragmentProvider;

    public SchedulePageProvider(SchedulePageFactory factory, Provider<SchedulePageFragment> fragmentProvider) {
        this.factory = factory;
        this.fragmentProvider = fragmentProvider;
    }

    public static SchedulePageProvider create(SchedulePageFactory factory,
            Provider<SchedulePageFragment> fragment) {
        return new SchedulePageProvider(factory, fragment);
    }

    @Override
    public ScheduleAdapter get() {
        // checkNotNullFromProvides throws a NullPointerException when the factory returns null, so
        // a missing adapter fails here rather than later in the code that receives it.
        return Preconditions.checkNotNullFromProvides(
                factory.create(fragmentProvider.get()));
    }

    /**
     * Same delegation and null check as get(), but the factory and fragment are passed in directly
     * instead of coming from stored providers.
     */
    public static ScheduleAdapter createPresenter(SchedulePageFactory instance, SchedulePageFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.create(fragment));
    }
}
