/*
 * Parcelable subtype that adds no members of its own.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableObject extends Parcelable {
}
