// Stand-in for eu.davidea:flexible-adapter-ui's SmoothScrollLinearLayoutManager (that artifact is not served).
package eu.davidea.flexibleadapter.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager; the smooth-scrolling extras of the library are not used by the app.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
