// Stand-in for android.goscam.weights.CustomPopWindow (popup helper of the goscam SDK, not served by
// Maven Central): a PopupWindow around a content view, built with PopupWindowBuilder; its size is the
// content's measured size.
package android.goscam.weights;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final PopupWindow popupWindow;
    private final int height;

    private CustomPopWindow(PopupWindowBuilder builder) {
        View content = builder.view;
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        height = content.getMeasuredHeight();
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(builder.touchable);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // a background lets a touch outside dismiss it
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /** Measured height of the content, px. */
    public int getHeight() {
        return height;
    }

    public static class PopupWindowBuilder {
        private View view;
        private boolean touchable = true;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
