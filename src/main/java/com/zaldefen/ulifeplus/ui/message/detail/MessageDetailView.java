/*
 * View contract for the detail screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

interface MessageDetailView
{
}
