/*
 * A mutable holder whose cursor stays null until something assigns it.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
    
    public CursorHolder() {
    }

    /**
     * The key argument is ignored.
     */
    public CursorHolder(CursorHolderKey key) {
        this();
    }
}
