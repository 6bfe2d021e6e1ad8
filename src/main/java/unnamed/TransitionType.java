/*
 * Each theme carries a drawable for its tab icon and a fixed list of transitions. RANDOM_THEME has
 * eight, WIPE has four and the other four themes have one each, so a one-item theme repeats the
 * same transition for every photo pair.
 */
package unnamed;

import com.image.photoslideshow.photovideomaker.R;

import java.util.Arrays;
import java.util.List;

/**
 * The themes of the Transition tab: an icon and the transitions used in turn, one per photo pair.
 */
public enum TransitionType {
    /**
     * The order here is the order of use, so changing it changes which pair gets which transition.
     */
    RANDOM_THEME(R.drawable.transition_random, Constants.Transition.WIPE_LEFT, Constants.Transition.CIRCLE,
            Constants.Transition.BLINDS, Constants.Transition.WIPE_UP, Constants.Transition.BOX,
            Constants.Transition.DIAGONAL, Constants.Transition.WIPE_RIGHT, Constants.Transition.WIPE_DOWN),
    /**
     * The four wipe directions alternate left, down, right, up.
     */
    WIPE(R.drawable.transition_wipe, Constants.Transition.WIPE_LEFT, Constants.Transition.WIPE_DOWN,
            Constants.Transition.WIPE_RIGHT, Constants.Transition.WIPE_UP),
    CIRCLE(R.drawable.transition_circle, Constants.Transition.CIRCLE),
    BOX(R.drawable.transition_box, Constants.Transition.BOX),
    BLINDS(R.drawable.transition_blinds, Constants.Transition.BLINDS),
    DIAGONAL(R.drawable.transition_diagonal, Constants.Transition.DIAGONAL);

    public final int iconRes;
    public final List<Constants.Transition> transitions;

    TransitionType(int iconRes, Constants.Transition... transitions) {
        this.iconRes = iconRes;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove on
        // getTransitions() throws UnsupportedOperationException.
        this.transitions = Arrays.asList(transitions);
    }

    public int getIconRes() {
        return iconRes;
    }

    public List<Constants.Transition> getTransitions() {
        return transitions;
    }
}
