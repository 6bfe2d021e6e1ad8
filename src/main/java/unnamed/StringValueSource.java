/*
 * Supplies a string fixed at construction; get simply returns getValue, so every call yields the
 * same value.
 */
package unnamed;

public final class StringValueSource implements ContextSource<String> {
    public final String value;

    public StringValueSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String get() {
        return getValue();
    }
}
