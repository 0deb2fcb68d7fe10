package com.valrolix.alephchamp.data;

import java.util.List;

/**
 * The errors marked in one reading session. Two sessions are equal when their dates are.
 */
public class Session {

    private int id;
    private String date;
    private List<Error> errors;

    public Session(int id, String date) {
        this.id = id;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Session && date != null && date.equals(((Session) obj).date);
    }

    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }
}
