/*
 * Describes a query as one entity class plus at most one WhereBuilder. DbUtils reads both through
 * the getters to choose the table and the filter.
 */
package com.velravik.sdk.database.xutils.sqlite;

/**
 * A query on the table of one entity class, with an optional WHERE clause.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder whereBuilder;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /**
     * Replaces any earlier condition with a fresh builder, so where belongs first in a chain;
     * calling it a second time discards the first condition.
     */
    public Selector where(String column, String op, Object value) {
        whereBuilder = WhereBuilder.b(column, op, value);
        return this;
    }

    /**
     * When no condition exists yet, and and or start one instead of joining to it, so
     * from(T).and(a) equals from(T).where(a).
     */
    public Selector and(String column, String op, Object value) {
        if (whereBuilder == null) {
            return where(column, op, value);
        }
        whereBuilder.and(column, op, value);
        return this;
    }

    public Selector or(String column, String op, Object value) {
        if (whereBuilder == null) {
            return where(column, op, value);
        }
        whereBuilder.or(column, op, value);
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }
}
