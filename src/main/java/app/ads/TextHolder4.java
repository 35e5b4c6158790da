/*
 * Mutable holder for a single text value, read and written directly through its public field.
 */
package app.ads;

/**
 * 用于保存单个可变的文本。
 */
public class TextHolder4 {

    public String text;

}
