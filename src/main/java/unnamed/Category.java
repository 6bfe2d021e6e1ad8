package unnamed;

import java.util.List;

/**
 * A sticker category: one folder assets/sticker/<name>/ with its icon file and its sticker paths
 * (relative to the assets root, filled on first use).
 */
public class Category {
    public String name;
    public String icon;
    public List<String> stickers;

    public Category(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStickers(List<String> stickers) {
        this.stickers = stickers;
    }
}
