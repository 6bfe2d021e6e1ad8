package unnamed;

/**
 * Mutable pair of strings, options and target, both null until assigned.
 */
public final class AttachmentConfig {
    public String options;
    public String target;
}
