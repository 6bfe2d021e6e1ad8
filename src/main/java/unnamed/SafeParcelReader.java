/*
 * Decodes fields that each start with an int header: the low 16 bits give the field id, and the
 * high 16 bits give the size, or 0xFFFF when the size follows as a separate int. A read goes as
 * follows: validateObjectHeader gives the end, then for each field readHeader and a typed reader
 * or skipUnknownField, and finally ensureAtEnd with that end.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the layout SafeParcelWriter writes. Each read leaves the parcel at the end of its field.
 */
public final class SafeParcelReader {
    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        // Captured after readSize, so start plus size lands on the end of the object body whether
        // the size was inline or in its own int.
        int start = parcel.dataPosition();
        if (getFieldId(header) != 0x4F45) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        return start + size;
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            // Example: header 0x00080005 yields inline size 8 for field 5; a header whose high
            // half is 0xFFFF makes the next int the size instead.
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumping to start + size, not to where readString stopped, leaves the parcel at the
        // field's declared end.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
