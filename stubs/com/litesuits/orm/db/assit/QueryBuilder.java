// Stand-in for LiteOrm's QueryBuilder (com.litesuits.orm): a SELECT on one entity's table: where, order and limit.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final WhereBuilder whereBuilder;
    private String orderBy;
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        whereBuilder.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.append(column + "=?", value);
        return this;
    }

    public QueryBuilder<T> whereNoEquals(String column, Object value) {
        whereBuilder.append(column + "!=?", value);
        return this;
    }

    public QueryBuilder<T> whereGreaterThan(String column, Object value) {
        whereBuilder.append(column + ">?", value);
        return this;
    }

    public QueryBuilder<T> whereLessThan(String column, Object value) {
        whereBuilder.append(column + "<?", value);
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        whereBuilder.append(" AND ");
        return this;
    }

    public QueryBuilder<T> whereAppendOr() {
        whereBuilder.append(" OR ");
        return this;
    }

    /** Sets the whole ORDER BY clause (without the keywords). */
    public QueryBuilder<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String term) {
        orderBy = orderBy == null || orderBy.isEmpty() ? term : orderBy + ", " + term;
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    /** ORDER BY terms, or null. */
    public String getOrderBy() {
        return orderBy;
    }

    /** "start,length", or null. */
    public String getLimit() {
        return limit;
    }
}
