/*
 * Runs a holder's request runner with the stored session, clock, logger, storage and a
 * codec-backed listener, then sets the stored request and response params on the holder.
 */
package unnamed;

public final class TaskDispatcher {
    public final SessionInfo sessionInfo;
    public final Codec codec;
    public final Clock clock;
    public final Logger logger;
    public final Storage storage;
    public final RequestParams requestParams;
    public final ResponseParams responseParams;

    public TaskDispatcher(SessionInfo sessionInfo, Codec codec, Clock clock, Logger logger, Storage storage, RequestParams requestParams, ResponseParams responseParams) {
        this.sessionInfo = sessionInfo;
        this.codec = codec;
        this.clock = clock;
        this.logger = logger;
        this.storage = storage;
        this.requestParams = requestParams;
        this.responseParams = responseParams;
    }

    public final void dispatch(RequestHolder holder) {
        RequestRunner runner = RequestHolder.getRunner(holder);
        // A new ListenerAdapter wraps the codec on each dispatch call.
        RequestRunner.run(runner, sessionInfo, clock, logger, storage, new ListenerAdapter(codec));
        // Reached only after run returns normally; if run throws, setParams is skipped.
        holder.setParams(requestParams, responseParams);
    }
}
