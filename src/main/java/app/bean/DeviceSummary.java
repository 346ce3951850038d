/*
 * Plain holder pairing a count with a text label.
 */
package app.bean;

public class DeviceSummary {
    public int count;
    public String label;
}
