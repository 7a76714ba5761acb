/*
 * Builds WHERE clause text together with a parallel list of string arguments, one for each ?
 * placeholder. DbUtils passes toSql and getArgs straight to SQLite's selection and selectionArgs.
 */
package com.velravik.sdk.database.xutils.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE clause of column comparisons joined by AND / OR; the values are kept as bound arguments.
 */
public class WhereBuilder {

    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String column, String op, Object value) {
        // The first term is appended with a null join, so no AND or OR precedes it.
        return new WhereBuilder().append(null, column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        return append("AND", column, op, value);
    }

    public WhereBuilder or(String column, String op, Object value) {
        return append("OR", column, op, value);
    }

    private WhereBuilder append(String join, String column, String op, Object value) {
        // A join word is written only after an existing term, so and or or on an empty builder
        // from b() starts the clause plainly.
        if (clause.length() > 0 && join != null) {
            clause.append(' ').append(join).append(' ');
        }
        // Column names are wrapped in double quotes as SQLite identifiers.
        clause.append('"').append(column).append('"');
        // A null value cannot be bound, so it becomes IS NULL for the operator = and IS NOT NULL
        // for any other operator, and no argument is added; for example ("a", "=", null) gives "a"
        // IS NULL.
        if (value == null) {
            clause.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            clause.append(' ').append(op).append(" ?");
            args.add(toArg(value));
        }
        return this;
    }

    /**
     * Booleans become 1 or 0, matching how DbUtils.put stores them; every other value goes through
     * String.valueOf, so 5L gives "5".
     */
    static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }

    /**
     * Counts bound arguments only, so terms with a null value are not included.
     */
    public int getWhereItemSize() {
        return args.size();
    }

    /**
     * The clause text with ? for each value; empty when nothing was added.
     */
    public String toSql() {
        return clause.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return toSql() + " " + args;
    }
}
