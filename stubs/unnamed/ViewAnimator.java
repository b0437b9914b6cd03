// Stand-in for the florent37 ViewAnimator library (com.github.florent37:viewanimator), which is not
// served here. A small working replacement over android.animation, not the library.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent builder: every animation added to it runs together over the same duration when
 * {@link #start()} is called.
 */
public class ViewAnimator {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    /** Android's default animator duration, kept when duration is not called. */
    private long duration = 300L;
    private AnimationHelper.AnimationEndListener endListener;

    private ViewAnimator(View[] views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    /**
     * Animates the alpha of every view through the given values.
     */
    public ViewAnimator values(float... alpha) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, alpha));
        }
        return this;
    }

    /**
     * Animates scaleX and scaleY of every view through the given values.
     */
    public ViewAnimator scale(float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, values));
            animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, values));
        }
        return this;
    }

    /**
     * Animates a value through the given values and hands each step to the listener, once per view.
     */
    public ViewAnimator onUpdate(final AnimationHelper.AnimationUpdateListener listener, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                for (View view : views) {
                    listener.onAnimationUpdate(view, value);
                }
            }
        });
        animators.add(animator);
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator onEnd(AnimationHelper.AnimationEndListener listener) {
        this.endListener = listener;
        return this;
    }

    /**
     * Plays all added animations together; the end listener runs when the last one ends.
     */
    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (endListener != null) {
            final AnimationHelper.AnimationEndListener listener = endListener;
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }
            });
        }
        set.start();
    }
}
