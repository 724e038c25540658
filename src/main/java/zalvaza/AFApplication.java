package zalvaza;

import android.app.Application;
import android.util.Log;

/**
 * The app's Application. No analytics service is linked, so an ad event is reported as one log
 * line.
 */
public class AFApplication extends Application {

    public static void TrackEvent(String eventName, String value) {
        Log.d("zalvaza_app_print", "TrackEvent:" + eventName + " value:" + value);
    }
}
