/*
 * Converts position values to and from JSON, chosen by the string in their "type" field. Each of
 * four known types goes to a matching parser taken from the injected component. Any other type is
 * looked up as a registered template, which must be a PositionTemplate, and the template parser
 * then expands it. Serializing picks the parser by the value's subtype, so a value read through a
 * template is written back as its concrete variant.
 */
package app.prinotor

import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.internal.parser.JsonPropertyParser
import org.json.JSONObject

class PositionSerializer(
    private val component: PositionComponent
) : Serializer<PositionValue>,
    Deserializer<PositionValue> {
    /**
     * For example, {"type":"index", ...} wraps indexParser's result in PositionValue.Index, while
     * a name such as "custom" matches no branch and falls to the template lookup.
     */
    fun parseValue(
        context: ParsingContext,
        data: JSONObject
    ): PositionValue {
        val type = JsonPropertyParser.readString(context, data, "type")
        when (type) {
            "offset" -> return PositionValue.Offset(
                component.offsetParser.value.deserialize(
                        context, data
                    )
            )
            "end" -> return PositionValue.End(
                component.endParser.value.deserialize(
                        context, data
                    )
            )
            "index" -> return PositionValue.Index(
                component.indexParser.value.deserialize(
                        context, data
                    )
            )
            "start" -> return PositionValue.Start(
                component.startParser.value.deserialize(
                        context, data
                    )
            )
        }

        // Unknown type: fall back to a registered template with that id
        val template = context.templates.getOrThrow(
            type, data
        ) as? PositionTemplate

        // A template found under that id but of another kind ends here as a type mismatch on the
        // "type" field.
        if (template == null) {
            throw typeMismatch(
                data,
                "type",
                type
            )
        }

        return component.templateParser.value.deserialize(
            context, template, data
        )
    }

    /**
     * The when has no else branch, so each PositionValue subtype must have a branch here.
     */
    fun serializeValue(
        context: ParsingContext,
        value: PositionValue
    ): JSONObject = when (value) {
        is PositionValue.Offset -> component.offsetParser.value.serialize(
            context,
            value.value
        )
        is PositionValue.Index -> component.indexParser.value.serialize(
            context,
            value.value
        )
        is PositionValue.Start -> component.startParser.value.serialize(
            context,
            value.value
        )
        is PositionValue.End -> component.endParser.value.serialize(
            context,
            value.value
        )
    }

    /**
     * Forwards to parseValue so that callers of the Deserializer interface get the same type
     * dispatch.
     */
    override fun deserialize(
        context: ParsingContext,
        data: JSONObject
    ): PositionValue {
        return parseValue(
            context,
            data
        )
    }

    override fun serialize(context: ParsingContext, value: PositionValue): JSONObject {
        return serializeValue(
            context,
            value
        )
    }
}
