/*
 * Holds the metadata of one local media item (path, names, thumbnail, size, type, MIME type,
 * bucket, dimensions, date added) and its selection, original, compressed and edited flags, and
 * lets it travel through an Android Parcel. writeToParcel and the protected Parcel constructor
 * handle the same seventeen fields in one fixed order, and CREATOR rebuilds objects through that
 * constructor. displayName has no accessor here and is filled only when reading a parcel, while
 * index is a public field with no getter or setter.
 */
package com.valrora.baca.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocalMediaSaveEntity implements Parcelable {

    /**
     * 文件路径
     */
    private String path;

    /**
     * display name
     */
    private String displayName;

    /**
     * 名称（文件夹）
     */
    private String directory;

    /**
     * 名称（文件）
     */
    private String fileName;

    /**
     * 缩略图
     */
    private String thumbnail;

    /**
     * 文件大小
     */
    private long size;

    /**
     * 是否已选中
     */
    private boolean selected;

    /**
     * 是否启用原图
     */
    private boolean original;

    /**
     * Public and without accessors, so callers read and write it directly; it is parcelled as an
     * int between original and mediaType.
     */
    public int index;

    /**
     * 文件类型
     */
    private int mediaType;

    /**
     * 文件信息(image/png)
     */
    private String mimeType;

    private int bucketId;

    /**
     * 是否已压缩
     */
    private boolean compressed;

    /**
     * 是否已编辑过
     */
    private boolean edited;

    /**
     * 媒体的宽
     */
    private int width;

    /**
     * 媒体的高
     */
    private int height;

    private long dateAdded;

    /**
     * Leaves every String field null, numbers at zero and flags false until the setters fill them.
     */
    public LocalMediaSaveEntity() {
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getBucketId() {
        return bucketId;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        // A null or empty stored value reads as "image/jpeg"; the field itself is not changed, so
        // writeToParcel still writes the raw value, which may be null.
        return TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPath() {
        return path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public int getWidth() {
        return width;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    @Override
    public int describeContents() {
        // Zero because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; a new
        // field has to be added at the same position in both places.
        dest.writeString(this.path);
        dest.writeString(this.displayName);
        dest.writeString(this.directory);
        dest.writeString(this.fileName);
        dest.writeString(this.thumbnail);
        dest.writeLong(this.size);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.original ? (byte) 1 : (byte) 0);
        dest.writeInt(this.index);
        dest.writeInt(this.mediaType);
        // Writes the raw field rather than getMimeType, so an empty value stays empty after the
        // round trip instead of becoming "image/jpeg".
        dest.writeString(this.mimeType);
        dest.writeInt(this.bucketId);
        dest.writeByte(this.compressed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.dateAdded);
        dest.writeByte(this.edited ? (byte) 1 : (byte) 0);
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; if one read is skipped or
     * reordered, every later field gets the wrong bytes, for example width would receive the
     * height value.
     */
    protected LocalMediaSaveEntity(Parcel in) {
        this.path = in.readString();
        this.displayName = in.readString();
        this.directory = in.readString();
        this.fileName = in.readString();
        this.thumbnail = in.readString();
        this.size = in.readLong();
        this.selected = in.readByte() != 0;
        this.original = in.readByte() != 0;
        this.index = in.readInt();
        this.mediaType = in.readInt();
        this.mimeType = in.readString();
        this.bucketId = in.readInt();
        this.compressed = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.dateAdded = in.readLong();
        this.edited = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances;
     * createFromParcel hands off to the protected constructor.
     */
    public static final Creator<LocalMediaSaveEntity> CREATOR = new Creator<LocalMediaSaveEntity>() {
        @Override
        public LocalMediaSaveEntity createFromParcel(Parcel source) {
            return new LocalMediaSaveEntity(source);
        }

        @Override
        public LocalMediaSaveEntity[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it afterwards.
            return new LocalMediaSaveEntity[size];
        }
    };
}
