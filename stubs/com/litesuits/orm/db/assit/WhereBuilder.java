// Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm): a WHERE clause with "?" placeholders and its bound values.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    /** Appends a clause with "?" placeholders; the values are bound, never written into the SQL. */
    public WhereBuilder where(String clause, Object... whereArgs) {
        where.append(clause);
        if (whereArgs != null) {
            Collections.addAll(args, whereArgs);
        }
        return this;
    }

    WhereBuilder append(String sql, Object arg) {
        where.append(sql);
        args.add(arg);
        return this;
    }

    WhereBuilder append(String sql) {
        where.append(sql);
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The clause without the WHERE keyword; empty when none was given. */
    public String getWhere() {
        return where.toString();
    }

    public Object[] getWhereArgs() {
        return args.toArray();
    }
}
