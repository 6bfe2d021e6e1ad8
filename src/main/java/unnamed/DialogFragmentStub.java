/*
 * Empty final subclass that adds nothing to DialogFragmentBase.
 */
package unnamed;

public final class DialogFragmentStub extends DialogFragmentBase {
}
