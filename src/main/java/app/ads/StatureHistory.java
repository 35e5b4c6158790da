/*
 * LiteOrm entity in table staturehis with an auto-increment id, holding a user's height, weight,
 * date strings and target weight. BMI is computed from height and weight when read, and the target
 * weight is kept in kilograms with NOT_VALID_VALUE marking it unset.
 */
package app.ads;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("staturehis")
public class StatureHistory implements Serializable{
    @PrimaryKey(AssignType.AUTO_INCREMENT)

    public int _id;
    private float height;
    private long user_id;
    private float weight;
    private String date_name;
    private float bmi;
    private String mCurrentDay;

    @Column("target_weight")
    private float mTargetWeight;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public long getUser_id() {
        return user_id;
    }
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getDate_name() {
        return date_name;
    }

    public void setDate_name(String date_name) {
        this.date_name = date_name;
    }

    public float getBmi() {
        // Height is divided by 100 to go from centimetres to metres, and the result is scaled by
        // 10, rounded and divided by 10 to keep one decimal: 70 kg at 175 cm gives 228.57, then
        // 229, then 22.9. The stored bmi field is never read here.
        float w = getWeight();
        float l = getHeight()/100.0f;
        float bmi = w * 10/l/l;
        bmi = Math.round(bmi);

        return (float)(bmi/10.0);
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public String getCurrentDay() {
        return mCurrentDay;
    }

    public void setCurrentDay(String currentDay) {
        mCurrentDay = currentDay;
    }

    public static final float NOT_VALID_VALUE = -1f;
    public float getTargetWeightInKg() {
        return mTargetWeight;
    }

    public void setTargetWeightInKg(float targetWeightInKg) {
        this.mTargetWeight = targetWeightInKg;
    }

    public float getTargetWeightInPound() {
        // The sentinel is returned as is rather than converted to pounds.
        if(mTargetWeight == NOT_VALID_VALUE){
            return NOT_VALID_VALUE;
        }
        return UnitConverter.kgToLb(mTargetWeight);
    }

}
