/*
 * A serializable holder of three public strings: a type, a value and a path.
 */
package app.ads;

import java.io.Serializable;

public class TypedValue2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public String type;

    public String value;

    public String path;
}
