/*
 * A contract with one accessor that returns a video as an untyped Object.
 */
package unnamed;

public interface SessionInfo {
    Object getVideo();
}
