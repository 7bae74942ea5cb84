package routing

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The schedulers work runs on: [io] for requests and storage, [main] for the views. */
open class SchedulersProvider {

    open fun io(): Scheduler = Schedulers.io()

    open fun main(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * These aliases call main() or io(), so overriding those two changes every scheduler this
     * class returns.
     */
    fun ui(): Scheduler = main()

    fun mainThread(): Scheduler = main()

    fun background(): Scheduler = io()

    fun subscribeScheduler(): Scheduler = io()

    fun observeScheduler(): Scheduler = main()
}
