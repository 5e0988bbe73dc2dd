/*
 * Lists the kinds of feed entries, each pairing a typeId, which NewsItem reads from the service
 * and writes to the database, with a dense index running from 0 to count() - 1.
 */
package com.valrora.baca.item;

public enum ItemType {
    Article(0, 0),
    FunnyPic(1, 1),
    ImageGallery(2, 2),
    Video(3, 3),
    Joke(4, 4),
    Ad(-10000, 5),
    LastReadPlaceholder(-10001, 6),
    InFeedBanner(-10002, 7);

    private final int typeId;
    private final int index;

    ItemType(int typeId, int index) {
        this.typeId = typeId;
        this.index = index;
    }

    public static int count() {
        return ItemType.values().length;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Maps a service or stored type id back to its constant; any unlisted id gives null, which
     * makes the NewsItem constructor throw.
     */
    public static ItemType fromTypeId(int typeId) {
        switch (typeId) {
            case 0:
                return Article;
            case 1:
                return FunnyPic;
            case 2:
                return ImageGallery;
            case 3:
                return Video;
            case 4:
                return Joke;
            case -10000:
                return Ad;
            case -10001:
                return LastReadPlaceholder;
            case -10002:
                return InFeedBanner;
            default:
                return null;
        }
    }
}
