package app.usecase

/** One action of the app's domain: [execute] runs [executeWith] with the given parameters. */
abstract class UseCase<P, R> {

    abstract fun executeWith(parameters: P): R

    /**
     * Callers use execute; subclasses put their work in executeWith.
     */
    fun execute(parameters: P): R = executeWith(parameters)
}
