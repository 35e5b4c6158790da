/*
 * Stores one height and weight measurement as a row of the staturebmi table, and Gson serializes
 * the same object. Metric values sit in their own fields, with imperial columns beside them.
 * Getters fall back to the imperial columns when the metric value is exactly 0, and they derive
 * imperial views from the metric fields. The constructor records the day string and GMT offset,
 * and setSelectTime keeps the day string matched to the timestamp. Companion builds a default
 * record whose unit flags follow the region.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Table(value = "staturebmi")
public final class StatureRecord implements Serializable {

    public static final Companion Companion = new Companion();
    /**
     * Both fields point at the same Companion object.
     */
    public static final Companion companion = Companion;
    /**
     * Marks an unset target weight; getTargetWeightInPound passes it through unconverted.
     */
    public static final float NOT_VALID_VALUE = -1;

    public static final class Companion {
        private Companion() {
        }

        private String formatMillis(long date) {
            // Formats in the default time zone as yyyy/MM/dd; Locale.US fixes the digits, and the
            // result feeds currentDay.
            return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(date));
        }

        /**
         * create a default bmi record
         *
         * @return StatureRecord
         */
        public StatureRecord createDefault() {
            boolean metric = isMetricRegion();
            long currentTimeMillis = System.currentTimeMillis();
            // The default is 170 cm and 60 kg at the current time with no target weight, and both
            // unit flags take the region result.
            return new StatureRecord(170.0f, 60.0f, currentTimeMillis, metric, metric, NOT_VALID_VALUE);
        }

        private boolean isMetricRegion() {
            Region2 u2RegionV2 = RegionManager.getRegion2(false);
            // Only the EU and US regions count as non-metric; every other region returns true.
            switch (u2RegionV2) {
                case EU:
                case US:
                    return false;
            }
            return true;
        }
    }

    /**
     * A value of 0 means no metric height, so getHeightInCm rebuilds it from the foot and inch
     * columns.
     */
    @Column(value = "height_cm")
    @SerializedName("height")
    private float mHeightInCm;

    /**
     * set foot
     */
    @Column(value = "height_ft")
    private float mHeightFootPart;

    /**
     * set inch
     */
    @Column(value = "height_in")
    private float mHeightInchPart;

    /**
     * A value of 0 means no metric weight, so getWeightInKg converts the pound column instead.
     */
    @Column(value = "weight_kg")
    @SerializedName("weight")

    private float mWeightInKg;

    /**
     * set weight us
     */
    @Column(value = "weight_lb")
    private float mWeightInPound;
    /**
     * set select time
     */
    @Column(value = "mSelectTime")
    private long mSelectTime;

    /**
     * Holds NOT_VALID_VALUE when no target has been set.
     */
    @Column(value = "target_weight")
    @SerializedName("target_weight")
    private float targetWeightInKg;

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int _id;

    @Column(value = "mCurrentDay")
    private String currentDay;

    @Column(value = "mIsCM")
    private boolean isHeightMetric;

    @Column(value = "mIsKG")
    private boolean isWeightMetric;

    /**
     * Height and weight are stored as centimetres and kilograms as given; the unit flags are kept
     * as passed and do not alter these values.
     */
    public StatureRecord(float height, float weight, long timestamp, boolean isHeightMetric, boolean isWeightMetric, float targetWeight) {
        this.mHeightInCm = height;
        this.mWeightInKg = weight;
        this.mSelectTime = timestamp;
        this.targetWeightInKg = targetWeight;
        this.isHeightMetric = true;
        this.isWeightMetric = true;
        // Derives the day string from the timestamp so it matches mSelectTime from creation.
        this.currentDay = Companion.formatMillis(mSelectTime);
        // Starts true whatever the arguments are; only setMetric changes it.
        this.isMetric = true;
        // Final, so the offset captured at creation stays with the record.
        this.timeZone = DateUtil.INSTANCE.getGmtOffset();
        this.isHeightMetric = isHeightMetric;
        this.isWeightMetric = isWeightMetric;
    }

    public float getTargetWeightInKg() {
        return targetWeightInKg;
    }

    public void setTargetWeightInKg(float targetWeightInKg) {
        this.targetWeightInKg = targetWeightInKg;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public boolean isHeightMetric() {
        return isHeightMetric;
    }

    public boolean isWeightMetric() {
        return isWeightMetric;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    @Ignore
    @SerializedName("date_name")
    private String dateName;

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    /**
     * Returns an explicitly set name when it is non-empty. Otherwise it reformats currentDay from
     * yyyy/MM/dd to yyyyMMdd and caches the result. A currentDay in any other pattern makes parse
     * throw ParseException.
     */
    public String getDateName() throws ParseException {
        if (!TextUtils.isEmpty(dateName)) {
            return dateName;
        } else if (!TextUtils.isEmpty(currentDay)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            SimpleDateFormat sdfRev = new SimpleDateFormat("yyyyMMdd", Locale.US);
            dateName = sdfRev.format(sdf.parse(currentDay));
        }

        return dateName;
    }

    @Ignore
    @SerializedName("time_zone")
    private final String timeZone;

    @Ignore
    @SerializedName("is_metric")
    private boolean isMetric;

    public boolean isMetric() {
        return isMetric;
    }

    public void setMetric(boolean metric) {
        isMetric = metric;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * get bmi value round
     *
     * @return Float
     */
    public float getBmi() {
        // This is BMI rounded to one decimal. For 60 kg and 170 cm: 60*10/1.7/1.7 ≈ 207.6, which
        // rounds to 208, and 208/10.0 gives 20.8.
        float weight = getWeightInKg();
        float height = getHeightInCm() / 100;
        return (float) (Math.round(weight * 10 / height / height) / 10.0);
    }

    public float getHeightInCm() {
        // Feet and inches are combined only when the cm column is exactly 0. For example, 5 ft 6
        // in gives 5 + 6/12 = 5.5 ft for ftToCm.
        if (mHeightInCm == 0) {
            return UnitConverter.ftToCm(mHeightFootPart + mHeightInchPart / 12);
        } else {
            return mHeightInCm;
        }
    }

    public void setHeightInCm(float mHeightInCm) {
        this.mHeightInCm = mHeightInCm;
    }

    public float getHeightFootPart() {
        // Reads only mHeightInCm and ignores the stored foot column, so a record with 0 cm passes
        // 0 to the converter.
        return UnitConverter.cmToFeet(mHeightInCm);
    }

    public float getHeightInchPart() {
        return UnitConverter.cmToInches(mHeightInCm);
    }

    public float getWeightInKg() {
        if (mWeightInKg == 0) {
            return UnitConverter.lbToKg(mWeightInPound);
        } else {
            return mWeightInKg;
        }
    }

    public void setWeightInKg(float mWeightInKg) {
        this.mWeightInKg = mWeightInKg;
    }

    /**
     * Reads only mWeightInKg and ignores the stored pound column.
     */
    public float getWeightInPound() {
        return UnitConverter.kgToLb(mWeightInKg);
    }

    public long getSelectTime() {
        return mSelectTime;
    }

    public void setSelectTime(long mSelectTime) {
        this.mSelectTime = mSelectTime;
        // Recomputes currentDay so that the day string and getDateName follow the new time.
        this.currentDay = Companion.formatMillis(mSelectTime);
    }

    public float getHeightTotalIn() {
        // Gives total inches. For example, 5 ft 6 in gives 5*12+6 = 66, and 170 cm gives 170/2.54
        // ≈ 66.93.
        if (mHeightInCm == 0) {
            return mHeightFootPart * 12 + mHeightInchPart;
        } else {
            return mHeightInCm / 2.54F;
        }
    }

    public float getTargetWeightInPound() {
        // The sentinel is compared exactly and returned as is, so an unset target stays -1 in
        // pounds too.
        return targetWeightInKg != NOT_VALID_VALUE ? UnitConverter.kgToLb(targetWeightInKg) : NOT_VALID_VALUE;
    }

    public void setHeightIsMetric(boolean isCm) {
        isHeightMetric = isCm;
    }

    public void setWeightIsMetric(boolean isKg) {
        isWeightMetric = isKg;
    }
}
