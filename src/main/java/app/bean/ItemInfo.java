/*
 * Plain holder of one key, value and integer type triple.
 */
package app.bean;

public class ItemInfo {
    public String key;
    public String value;
    public int type;

}
