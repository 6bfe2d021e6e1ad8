/*
 * Clears the host's currentAnimator when an animation ends, but only if it is still the one that
 * ended.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimationHost owner;

    public AnimatorEndListener(AnimationHost animationHost) {
        this.owner = animationHost;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This check keeps an older animator's end from clearing a newer one that replaced it.
        if (owner.currentAnimator == animator) {
            owner.currentAnimator = null;
        }
    }
}
