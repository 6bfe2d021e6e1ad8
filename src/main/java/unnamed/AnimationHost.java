package unnamed;

import android.animation.Animator;

/**
 * Tracks the animator that is running now, if any.
 */
public class AnimationHost {
    public Animator currentAnimator;
}
