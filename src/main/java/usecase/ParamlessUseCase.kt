package usecase

/**
 * A use case whose parameters are only a marker or a key: [execute] runs [executeWith] with
 * them.
 */
abstract class ParamlessUseCase<P, R> {

    abstract fun executeWith(parameters: P): R

    /**
     * Only calls executeWith, so each call runs it again.
     */
    fun execute(parameters: P): R = executeWith(parameters)
}
