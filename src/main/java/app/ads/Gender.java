/*
 * Two genders, each carrying the lowercase text that getGenderValue returns, such as "male" for
 * MALE.
 */
package app.ads;

import java.io.Serializable;

public enum Gender implements Serializable {
    MALE("male"),
    FEMALE("female");

    public final String getGenderValue() {
        return this.genderValue;
    }

    private final String genderValue;

    private Gender(String genderValue) {
        this.genderValue = genderValue;
    }
}
