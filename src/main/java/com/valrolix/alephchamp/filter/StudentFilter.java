/*
 * Guava predicate that keeps a Student whose class name contains a match for the regex compiled
 * once in the constructor.
 */
package com.valrolix.alephchamp.filter;

import com.valrolix.alephchamp.data.Student;
import com.google.common.base.Predicate;

import java.util.regex.Pattern;

public class StudentFilter implements Predicate<Student> {

    private final Pattern pattern;

    public StudentFilter(String query) {
        // An invalid query throws PatternSyntaxException here, when the filter is built, not in
        // apply.
        pattern = Pattern.compile(query);
    }

    @Override
    public boolean apply(Student input) {
        return pattern.matcher(input.getClassName()).find();
    }
}
