package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a text sticker shows: the text, its colour, the number of lines it was typed on and the
 * font file name under assets/fonts. Travels to TextActivity as the extra "EDIT_TEXT".
 */
public class StickerText implements Parcelable {
    public String text;
    public int color;
    public int lineCount;
    public String fontName;

    public StickerText(String text, int color, int lineCount, String fontName) {
        this.text = text;
        this.color = color;
        this.lineCount = lineCount;
        this.fontName = fontName;
    }

    protected StickerText(Parcel in) {
        text = in.readString();
        color = in.readInt();
        lineCount = in.readInt();
        fontName = in.readString();
    }

    public static final Creator<StickerText> CREATOR = new Creator<StickerText>() {
        @Override
        public StickerText createFromParcel(Parcel in) {
            return new StickerText(in);
        }

        @Override
        public StickerText[] newArray(int size) {
            return new StickerText[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(color);
        dest.writeInt(lineCount);
        dest.writeString(fontName);
    }
}
