/*
 * Subclass of AlexaActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

public class AlexaActivityCM extends AlexaActivity {
}
