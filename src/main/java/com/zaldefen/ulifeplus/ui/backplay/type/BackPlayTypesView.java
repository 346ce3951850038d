/*
 * View contract for the photo/video screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

interface BackPlayTypesView {
    
}
