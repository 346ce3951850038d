// Stand-in for android.goscam.R, the resource class of the camera-side helper library (the goscam SDK,
// not served by Maven Central). As in a merged library R, its ids are the app's own resource ids.
package android.goscam;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = com.projectnursery.smartcameraplus.R.string.app_name;

        private string() {
        }
    }
}
