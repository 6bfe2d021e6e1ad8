package unnamed;

public class ConnectionlessUnsupportedException extends ClientException {
    /**
     * The text is kept only here and is not passed to the ClientException constructor.
     */
    public final String message;
    
    // The argument is ignored; the message is always the same.
    public ConnectionlessUnsupportedException(String detail) {
        message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

    @Override
    public String getMessage() {
        return message;
    }
}
