/*
 * The static run helper only passes its five arguments, unchanged and in order, to the given
 * runner's execute.
 */
package unnamed;

public interface RequestRunner {
    void execute(SessionInfo sessionInfo, Clock clock, Logger logger, Storage storage, ListenerAdapter adapter);

    static void run(RequestRunner runner, SessionInfo sessionInfo, Clock clock, Logger logger, Storage storage,
                    ListenerAdapter adapter) {
        runner.execute(sessionInfo, clock, logger, storage, adapter);
    }
}
