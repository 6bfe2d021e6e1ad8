/*
 * Mutable request settings; each field holds Java's default until assigned.
 */
package unnamed;

public final class RequestParams {
    public AttachmentConfig attachmentConfig;
    public int[] sizeSpecs;
    public int layoutIndex;
    public boolean primaryFlag;
    public boolean secondaryFlag;
}
