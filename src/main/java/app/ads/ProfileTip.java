package app.ads;

/** The user's profile as the guide's gender and age page sets it: age range and gender. */
public final class ProfileTip {
    private AgeRange ageRange = AgeRange.UNKNOWN;
    private GenderChoice genderChoice;

    public void setAgeRange(AgeRange ageRange) {
        this.ageRange = ageRange;
    }

    public void setGenderChoice(GenderChoice genderChoice) {
        this.genderChoice = genderChoice;
    }

    public enum AgeRange {
        UNKNOWN, AGE_18_24, AGE_25_34, AGE_35_44, AGE_45_54, AGE_PLUS_55
    }

    public enum GenderChoice {
        MALE, FEMALE
    }
}
