/*
 * Breaks a millisecond duration into whole days, hours and minutes, first adding one minute so the
 * result rounds up. It keeps the raw millisecond value for comparison with a Long, and passes all
 * four values through a Parcel in a fixed order.
 */
package app.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * A class that represents a time interval in days, hours, and minutes
 * <b>Note</b>: this class doesn't represent an accurate elapsed time, it rounds up to the exact minute
 */
public class ElapsedTime implements Parcelable {

    public final int days;
    public final int hours;
    public final int minutes;

    private long timeMillis;

    public ElapsedTime(long time) {
        timeMillis = time;
        // One minute is added before splitting. For example, 90 minutes becomes 91, giving 0 days,
        // 1 hour, 31 minutes, and 0 ms gives 0 : 0 : 1. timeMillis keeps the unadjusted value.
        time += TimeUnit.MINUTES.toMillis(1);
        days = (int) TimeUnit.MILLISECONDS.toDays(time);
        hours = (int) ((TimeUnit.MILLISECONDS.toHours(time) -
                (days * 24)));
        minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(time) -
                (TimeUnit.MILLISECONDS.toHours(time) * 60));

    }

    protected ElapsedTime(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: days, hours, minutes, then
        // timeMillis.
        this.days = in.readInt();
        this.hours = in.readInt();
        this.minutes = in.readInt();
        this.timeMillis = in.readLong();
    }

    @Override
    public boolean equals(Object obj) {
        // A Long is compared with the raw millisecond value. Any other object falls back to
        // identity equality.
        if (obj instanceof Long) {
            return timeMillis == (Long) obj;
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return days + " : " + hours + " : " + minutes;
    }

    public static final Creator<ElapsedTime> CREATOR = new Creator<ElapsedTime>() {
        @Override
        public ElapsedTime createFromParcel(Parcel in) {
            return new ElapsedTime(in);
        }

        @Override
        public ElapsedTime[] newArray(int size) {
            return new ElapsedTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.days);
        dest.writeInt(this.hours);
        dest.writeInt(this.minutes);
        dest.writeLong(this.timeMillis);
    }
}
