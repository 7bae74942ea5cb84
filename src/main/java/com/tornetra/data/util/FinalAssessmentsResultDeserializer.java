/*
 * Converts a JSON object's "students" map into a FinalAssessmentsResultNwModel for Gson, handing
 * each student value back to the deserialization context. A missing context, a non-object payload
 * or a missing "students" object all yield an empty list instead of an exception.
 */
package com.tornetra.data.util;

import com.tornetra.data.model.FinalAssessmentsResultNwModel;
import com.tornetra.data.model.StudentFinalGradesNwModel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import jsonutil.JsonExtensions;

public final class FinalAssessmentsResultDeserializer implements JsonDeserializer<FinalAssessmentsResultNwModel> {
    @Override
    public FinalAssessmentsResultNwModel deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context
    ) {
        // The student entries can only be built through the context, so without one the result is
        // empty.
        if (context == null) return new FinalAssessmentsResultNwModel(CollectionsKt.emptyList());

        final List<StudentFinalGradesNwModel> results = new ArrayList<>();
        // Null, arrays and primitives are all mapped to null here, which the next line turns into
        // an empty result.
        JsonObject j = (json == null || !json.isJsonObject()) ? null : json.getAsJsonObject();
        if (j == null) return new FinalAssessmentsResultNwModel(CollectionsKt.emptyList());


        // Every value of the "students" object is deserialized as one student's entry
        JsonObject students = JsonExtensions.optJsonObject(j, "students");
        if (students != null) {
            Iterable<String > studentsKeys = students.keySet();

            // Only the values are kept and the keys are dropped, so entries follow keySet
            // iteration order.
            final ArrayList<JsonObject> objStudents = new ArrayList<>();
            for(final String key : studentsKeys) {
                final JsonObject student = JsonExtensions.optJsonObject(students, key);
                // A key whose value optJsonObject cannot return as an object is skipped, so
                // {"a":{...},"b":5} gives one entry if "b" yields null.
                if (student == null) continue;

                objStudents.add(student);
            }

            for(final JsonObject obj : objStudents) {
                // Delegating lets whatever adapter is registered for StudentFinalGradesNwModel
                // build the entry; its return value is added as is.
                StudentFinalGradesNwModel tt = context.deserialize(
                        obj,
                        StudentFinalGradesNwModel.class
                );
                results.add(tt);
            }
        }


        // When "students" is absent, results is still empty here.
        return new FinalAssessmentsResultNwModel(results);
    }
}
