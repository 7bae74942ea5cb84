package com.tornetra.data.util;

import de.h_2;
import de.i_2;
import de.j_2;
import de.k_2;
import de.n_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jg.o_2;

import jsonutil.JsonExtensions;

import marks.MarksNwModel;
import marks.StudentsMarksNwModel;

/**
 * Builds the result from the "students" object, one deserialized entry per object-valued key.
 */
public final class MarksDeserializer implements j_2<MarksNwModel> {
    @Override
    public MarksNwModel a(
            k_2 json,
            Type typeOfT,
            i_2 context
    ) {
        // Without a context nested entries cannot be deserialized, so an empty result is returned.
        if (context == null) return new MarksNwModel(o_2.d());

        final List<StudentsMarksNwModel> results = new ArrayList<>();

        // An h_2 payload is answered with an empty result before b() is called on it.
        if(json instanceof h_2) return new MarksNwModel(o_2.d());

        n_2 j = (json == null) ? null : json.b();
        if(j == null) return new MarksNwModel(o_2.d());


        // Every value of the "students" object is deserialized as one student's entry
        n_2 students = JsonExtensions.optJsonObject(j, "students");
        if (students != null) {
            Iterable<String > studentsKeys = students.q();

            ArrayList<n_2> objStudents = new ArrayList<>();
            for(final String key : studentsKeys) {
                final n_2 student = JsonExtensions.optJsonObject(students, key);
                // Non-object values are skipped.
                if (student == null) continue;

                objStudents.add(student);
            }

            // Keys are discarded; only the entry objects reach the result, in iteration order.
            for(final n_2 obj : objStudents) {
                StudentsMarksNwModel tt = context.a(
                        obj,
                        StudentsMarksNwModel.class
                );
                results.add(tt);
            }
        }


        return new MarksNwModel(results);
    }
}
