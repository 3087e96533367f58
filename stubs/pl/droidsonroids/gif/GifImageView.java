/* Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): the real one decodes through a native library that cannot load on the JVM. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView for GIFs; a GIF shows as a still image here.
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
