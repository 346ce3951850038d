/*
 * Subclass of PayActivity that adds no members and changes no behavior.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

public class PayActivityCM extends PayActivity {
}
