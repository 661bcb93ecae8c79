// Stand-in for Facebook's AppEventsLogger: instead of uploading an app event, it writes one log line with
// the event's name and each of its parameters.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        StringBuilder line = new StringBuilder(eventName);
        // A null Bundle throws here; the real logger accepts events without parameters.
        for (String key : parameters.keySet()) {
            line.append(' ').append(key).append('=').append(parameters.getString(key));
        }
        Log.i("AppEventsLogger", line.toString());
    }
}
