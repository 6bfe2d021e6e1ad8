package unnamed;

/**
 * Message posted on the EventBus: type names what happened, data carries its payload.
 */
public class BusEvent {
    public String type;
    public Object data;

    public BusEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
