/*
 * Caches serializers by class and then by the wrapped list of type arguments. On a miss, compute
 * runs and its outcome, success or thrown exception, is stored as a Result, so a failure is
 * returned again rather than retried.
 */
package serializers

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

class SerializerCache(private val compute: (KClass<*>, List<KType>) -> KSerializer<*>) : SerializerProvider {
    private val serializers = ConcurrentHashMap<Class<*>, SerializerMap>()

    override fun serializerFor(key: KClass<*>, types: List<KType>): Result<KSerializer<*>> {
        // Keyed by the Java class, so different KClass instances for the same class share one
        // entry.
        val map = serializers.getOrPut(key.java) { SerializerMap() }
        val wrappedTypes = types.map(::TypeWrapper)
        return map.serializers.getOrPut(wrappedTypes) { runCatching { compute(key, types) } }
    }
}
