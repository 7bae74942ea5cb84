package app.datastore

import app.serialization.Source
import app.serialization.Transformer

/**
 * Источник данных, использующий для трансформации лямбда-функцию [produceNewData].
 */
class LambdaDataSource(
    private val produceNewData: (source: Source) -> Any?
) : Transformer {
    /**
     * Returns whatever the lambda produces for the source, null included, with no checks or
     * caching.
     */
    override suspend fun transform(source: Source): Any? = produceNewData(source)
}
