/*
 * Subclass of the AndroidX DialogFragment that adds no members of its own.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public class DialogFragmentBase extends DialogFragment {
}
