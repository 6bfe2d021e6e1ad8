/*
 * Base for parcelable types whose describeContents always reports zero, with no subclass able to
 * override it.
 */
package unnamed;

public abstract class AbstractParcelable implements ParcelableObject {
    @Override
    public final int describeContents() {
        return 0;
    }
}
