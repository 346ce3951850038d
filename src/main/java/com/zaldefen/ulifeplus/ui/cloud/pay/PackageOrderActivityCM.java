/*
 * Subclass of PackageOrderActivity that adds no members and changes no behavior.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

public class PackageOrderActivityCM extends PackageOrderActivity {
}
