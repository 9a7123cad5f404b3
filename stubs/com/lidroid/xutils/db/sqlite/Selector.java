// Stand-in for xUtils 2 Selector: the entity class and one "column op ?" condition of a DbUtils query.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    public final Class<?> entityType;
    public String where;
    public String[] args = {};

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /** As in xUtils, a null value with "=" matches NULL ("IS NULL"). */
    public Selector where(String column, String op, Object value) {
        if (value == null) {
            where = column + ("=".equals(op) ? " IS" : " " + op) + " NULL";
        } else {
            where = column + " " + op + " ?";
            args = new String[]{String.valueOf(value)};
        }
        return this;
    }
}
