/*
 * An interface with no declared members, so implementing it adds nothing.
 */
package unnamed;

public interface MediaViewBinding {
}
