// Stand-in for the listener types of the florent37 ViewAnimator library (AnimationListener.Stop and
// AnimationListener.Update), which is not served here. A working replacement, not the library.
package unnamed;

import android.view.View;

/**
 * Listener types of {@link ViewAnimator}.
 */
public class AnimationHelper {

    /** Called once when all animations of a {@link ViewAnimator} have ended. */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }

    /** Receives each animated value, once per animated view. */
    public interface AnimationUpdateListener {
        void onAnimationUpdate(View view, float value);
    }
}
