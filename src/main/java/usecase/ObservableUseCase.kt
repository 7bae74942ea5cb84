package usecase

import io.reactivex.Observable

/** A use case that streams values: [execute] gives the stream [executeWith] builds. */
abstract class ObservableUseCase<P, T> {

    abstract fun executeWith(parameters: P): Observable<T>

    /**
     * Only calls executeWith, so each call asks it for the stream again.
     */
    fun execute(parameters: P): Observable<T> = executeWith(parameters)
}
