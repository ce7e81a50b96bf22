/*
 * Lesson data as returned by the lesson list request and passed between activities as a
 * Parcelable. Gson fills the snake_case fields from JSON keys of the same names, and the getters
 * expose them under other names. The Parcel constructor and writeToParcel move the same ten fields
 * in one fixed order.
 */
package com.belbelor.fitzero.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Lesson implements Parcelable {
    /**
     * Used by Parcel reads such as getParcelableExtra to rebuild lessons.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
    private int actions_count;
    private String background_image;
    private int calorie_count;
    private String description;
    private int duration_count;
    private String effect;
    private String equipment;
    private long id;
    private String name;
    private String video;

    /**
     * No-argument constructor that Gson can use when it builds instances from JSON.
     */
    public Lesson() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: id, name, description, equipment, effect,
     * duration, actions, calories, image, video. Any mismatch shifts every later field.
     */
    protected Lesson(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.equipment = in.readString();
        this.effect = in.readString();
        this.duration_count = in.readInt();
        this.actions_count = in.readInt();
        this.calorie_count = in.readInt();
        this.background_image = in.readString();
        this.video = in.readString();
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEquipment() {
        return this.equipment;
    }

    public String getEffect() {
        return this.effect;
    }

    /**
     * The duration count is exposed as minutes and feeds the lesson info text.
     */
    public int getMinutes() {
        return this.duration_count;
    }

    public int getActionsCount() {
        return this.actions_count;
    }

    public int getCalories() {
        return this.calorie_count;
    }

    public String getImageUrl() {
        return this.background_image;
    }

    public String getVideoUrl() {
        return this.video;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.equipment);
        dest.writeString(this.effect);
        dest.writeInt(this.duration_count);
        dest.writeInt(this.actions_count);
        dest.writeInt(this.calorie_count);
        dest.writeString(this.background_image);
        dest.writeString(this.video);
    }
}
