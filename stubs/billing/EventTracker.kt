// Stand-in for the analytics service, which cannot be reached here: each event goes to the log.
package billing

import android.content.Context
import android.util.Log

object EventTracker {

    fun track(context: Context, event: String) {
        Log.i("EventTracker", "${context.packageName}: $event")
    }
}
