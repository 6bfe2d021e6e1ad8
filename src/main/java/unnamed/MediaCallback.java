package unnamed;

/**
 * Implementers must supply all five methods, since none has a default.
 */
public interface MediaCallback {
    void onData(ByteReader data);
    
    void onEvent(OutputSink sink, TrackIdSource ids);
    
    void onPosition(long p0, int p1);
    
    void onStart();
    
    void onStop();
}
