package unnamed;

/**
 * Payload of "EDIT PHOTO": the position of the edited photo and the path of its edited file.
 */
public class EditPhotoEvent {
    public int position;
    public String path;

    public EditPhotoEvent(int position, String path) {
        this.position = position;
        this.path = path;
    }
}
