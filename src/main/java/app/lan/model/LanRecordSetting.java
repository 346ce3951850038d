/*
 * Declares an empty LAN record model class with no fields or methods.
 */
package app.lan.model;

public class LanRecordSetting {

}
