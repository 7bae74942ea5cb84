package com.tornetra.data.util;

import assessments.FinalAssessmentsResultNwModel;
import assessments.StudentFinalGradesNwModel;

import de.i_2;
import de.j_2;
import de.k_2;
import de.n_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jg.o_2;

import jsonutil.JsonExtensions;

/**
 * Builds the result from the "students" object of the payload, one deserialized entry per value
 * that is itself a JSON object.
 */
public final class FinalAssessmentsResultDeserializer implements j_2<FinalAssessmentsResultNwModel> {
    @Override
    public FinalAssessmentsResultNwModel a(
            k_2 json,
            Type typeOfT,
            i_2 context
    ) {
        // Without a context the nested entries cannot be deserialized, so an empty result is
        // returned instead of null.
        if (context == null) return new FinalAssessmentsResultNwModel(o_2.d());

        final List<StudentFinalGradesNwModel> results = new ArrayList<>();
        n_2 j = (json == null) ? null : json.b();
        // A missing or non-object payload also yields an empty result rather than null.
        if (j == null) return new FinalAssessmentsResultNwModel(o_2.d());


        // Every value of the "students" object is deserialized as one student's entry
        n_2 students = JsonExtensions.optJsonObject(j, "students");
        if (students != null) {
            Iterable<String > studentsKeys = students.q();

            final ArrayList<n_2> objStudents = new ArrayList<>();
            for(final String key : studentsKeys) {
                final n_2 student = JsonExtensions.optJsonObject(students, key);
                // Values that are not objects are skipped, so keys without a usable entry add
                // nothing.
                if (student == null) continue;

                objStudents.add(student);
            }

            // Entries are added in the order the keys were iterated; the keys themselves are
            // dropped.
            for(final n_2 obj : objStudents) {
                StudentFinalGradesNwModel tt = context.a(
                        obj,
                        StudentFinalGradesNwModel.class
                );
                results.add(tt);
            }
        }


        return new FinalAssessmentsResultNwModel(results);
    }
}
