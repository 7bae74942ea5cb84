/*
 * Builds a MarksNwModel from the values of a JSON object's "students" map, turning each value into
 * a StudentsMarksNwModel through the Gson context. A missing context, an array payload or a null
 * payload gives an empty result, and an absent "students" object gives an empty list.
 */
package com.tornetra.data.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import jsonutil.JsonExtensions;

import com.tornetra.data.model.marks.MarksNwModel;
import com.tornetra.data.model.marks.StudentsMarksNwModel;

public final class MarksDeserializer implements JsonDeserializer<MarksNwModel> {
    @Override
    public MarksNwModel deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) {
        // No context means no way to build the per-student models, so the result is empty.
        if (context == null) return new MarksNwModel(CollectionsKt.emptyList());

        final List<StudentsMarksNwModel> results = new ArrayList<>();

        // A JsonArray payload is answered with an empty result before getAsJsonObject() is called on it.
        if(json instanceof JsonArray) return new MarksNwModel(CollectionsKt.emptyList());

        // Arrays are already handled above; other elements reach getAsJsonObject here.
        JsonObject j = (json == null) ? null : json.getAsJsonObject();
        if(j == null) return new MarksNwModel(CollectionsKt.emptyList());


        // Every value of the "students" object is deserialized as one student's entry
        JsonObject students = JsonExtensions.optJsonObject(j, "students");
        if (students != null) {
            Iterable<String > studentsKeys = students.keySet();

            // Student objects are gathered first and converted in a second pass; the map keys are
            // not kept in the output.
            ArrayList<JsonObject> objStudents = new ArrayList<>();
            for(final String key : studentsKeys) {
                final JsonObject student = JsonExtensions.optJsonObject(students, key);
                // Values that optJsonObject returns as null are skipped, so three keys with one
                // such value give two entries.
                if (student == null) continue;

                objStudents.add(student);
            }

            for(final JsonObject obj : objStudents) {
                // The context applies any adapter registered for StudentsMarksNwModel, and each
                // value it returns is added unchanged.
                StudentsMarksNwModel tt = context.deserialize(
                        obj,
                        StudentsMarksNwModel.class
                );
                results.add(tt);
            }
        }


        // The list size equals the number of student values that optJsonObject returned as
        // objects.
        return new MarksNwModel(results);
    }
}
