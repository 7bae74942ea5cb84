/*
 * Base for view-binding fragments built on the MvpFragment presenter lifecycle. Dagger injects the
 * composite disposable, the analytics listener and the logout use case in onAttach, onCreateView
 * returns the binding's root, and subscriptions added to disposables are cleared in onDestroy.
 * logout runs the logout use case and, whether it fails or completes, restarts the app's launch
 * activity in a new, cleared task.
 */
package injection

import app.analytics.EventListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import auth.LogoutUseCase
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.launcher.AppIconManager

abstract class BaseFragment : MvpFragment() {
    /**
     * Subclasses must have the binding ready by the time onCreateView runs, because its root
     * becomes the fragment's view.
     */
    abstract val binding: androidx.viewbinding.ViewBinding
    @Inject lateinit var disposables: io.reactivex.disposables.CompositeDisposable
    @Inject lateinit var eventLogger: EventListener

    @Inject lateinit var logoutUseCase: LogoutUseCase

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes the lateinit fields available to any lifecycle
        // code that follows.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the current subscriptions, including a logout still in flight, and keeps
        // the container usable.
        disposables.clear()
    }

    fun logout() {
        logoutUseCase.execute(LogoutUseCase.Params()).subscribeBy(
                // on error
                {
                    val intent = AppIconManager(requireContext()).createLaunchIntent()
                    // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the
                    // launch activity starts alone.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                },
                // on complete
                {
                    val intent = AppIconManager(requireContext()).createLaunchIntent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
        ).addTo(disposables)
    }
}
