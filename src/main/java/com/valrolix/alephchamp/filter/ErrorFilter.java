/*
 * Guava predicate that keeps an Error when the regex given at construction matches anywhere in the
 * string form of its incidences value.
 */
package com.valrolix.alephchamp.filter;

import com.valrolix.alephchamp.data.Error;
import com.google.common.base.Predicate;

import java.util.regex.Pattern;

public class ErrorFilter implements Predicate<Error> {

    private final Pattern pattern;

    public ErrorFilter(String query) {
        pattern = Pattern.compile(query);
    }

    @Override
    public boolean apply(Error input) {
        // find() searches for a substring match, so query "3" accepts incidences of 3, 13 or 30.
        return pattern.matcher(String.valueOf(input.getIncidences())).find();
    }
}
