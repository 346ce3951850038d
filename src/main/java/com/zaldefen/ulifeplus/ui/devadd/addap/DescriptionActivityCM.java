package com.zaldefen.ulifeplus.ui.devadd.addap;

/**
 * The access-point description screen the add-way screen opens; it adds nothing to DescriptionActivity.
 */
public class DescriptionActivityCM extends DescriptionActivity {
}
