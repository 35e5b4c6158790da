// Stand-in for LiteOrm's AssignType (com.litesuits.orm): the database numbers the key, or the object carries it.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
