// Stand-in for eu.davidea:flexible-adapter-ui's AnimatorHelper (that artifact is not served).
package eu.davidea.flexibleadapter.helpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;

/**
 * Builds the item animators that a FlexibleAdapter item adds in scrollAnimators().
 */
public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    /**
     * Adds animators that scale the view from scaleFrom up to its full size.
     */
    public static void scaleAnimator(List<Animator> animators, View view, float scaleFrom) {
        animators.add(ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, 1f));
        animators.add(ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, 1f));
    }
}
