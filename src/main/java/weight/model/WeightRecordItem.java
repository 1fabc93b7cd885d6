/*
 * Holds one body-composition measurement as plain mutable fields with no logic of its own. Each
 * getter returns its field and each setter overwrites it without validation or conversion, so
 * reading or writing through a field or an accessor reaches the same state.
 */
package weight.model;

/**
 * Flat record of one body-composition measurement. All fields are public, so the accessors are
 * optional.
 */
public class WeightRecordItem {
    /**
     * Dates and weeks are kept as the text given; nothing here parses or checks their format, so
     * ordering records by them is up to the caller.
     */
    public String measureDate;
    public String measureWeek;
    /**
     * This field has a getter and a setter.
     */
    public String label;
    /**
     * Numeric fields read 0.0 (ints read 0) until set, so a value never filled in cannot be told
     * from a measured zero.
     */
    public double weight;
    /**
     * rank has a setter but no getter here.
     */
    public int rank;
    public double muscleMass;
    /**
     * sequence is the only int field that has both a getter and a setter.
     */
    public int sequence;
    public double bodyFat;
    public double waterRate;
    public double boneMass;
    public double bmr;
    public double visceralFat;
    public double skeletalMuscle;
    public double protein;
    public double bodyAge;
    /**
     * bodyScore, bodyAge and the other scores have no range check, so negative or NaN values are
     * stored as given.
     */
    public double bodyScore;
    /**
     * targetBmi has a setter but no getter here.
     */
    public double targetBmi;
    public double fatPercent;
    /**
     * targetWeight and targetBmi are set independently; changing one leaves the other as it was.
     */
    public double targetWeight;
    /**
     * grade, comment and memo have setters but no getters here.
     */
    public String grade;
    public String comment;
    public String memo;

    /**
     * Like the other String setters, this only replaces the reference, so passing null clears the
     * memo.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public String getMeasureWeek() {
        return measureWeek;
    }

    public String getLabel() {
        return label;
    }

    public double getWeight() {
        return weight;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public double getBodyFat() {
        return bodyFat;
    }

    public double getWaterRate() {
        return waterRate;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public double getBmr() {
        return bmr;
    }

    public double getVisceralFat() {
        return visceralFat;
    }

    public double getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public double getProtein() {
        return protein;
    }

    public double getBodyAge() {
        return bodyAge;
    }

    public double getBodyScore() {
        return bodyScore;
    }

    public double getFatPercent() {
        return fatPercent;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setMeasureWeek(String measureWeek) {
        this.measureWeek = measureWeek;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Setting weight updates no other field: bmi, fatPercent and the rest keep their old values
     * until they are set themselves.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setMuscleMass(double muscleMass) {
        this.muscleMass = muscleMass;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setBodyFat(double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public void setWaterRate(double waterRate) {
        this.waterRate = waterRate;
    }

    public void setBoneMass(double boneMass) {
        this.boneMass = boneMass;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public void setVisceralFat(double visceralFat) {
        this.visceralFat = visceralFat;
    }

    public void setSkeletalMuscle(double skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public void setBodyAge(double bodyAge) {
        this.bodyAge = bodyAge;
    }

    /**
     * Assigns the field without this. because the parameter name differs in case.
     */
    public void setBodyScore(double bodySCore) {
        bodyScore = bodySCore;
    }

    public void setTargetBmi(double targetBmi) {
        this.targetBmi = targetBmi;
    }

    public void setFatPercent(double fatPercent) {
        this.fatPercent = fatPercent;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * These three are ordinary fields of the record even though they are declared after the
     * methods; they start at 0.0 like the rest.
     */
    public double bmi;
    public double muscleRate;
    public double proteinWeight;

    /**
     * Returns what setBmi last stored; it is never computed from weight here, so it stays 0.0
     * until set.
     */
    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getMuscleRate() {
        return muscleRate;
    }

    public void setMuscleRate(double muscleRate) {
        this.muscleRate = muscleRate;
    }

    /**
     * proteinWeight and protein are separate fields with separate accessors; neither is derived
     * from the other.
     */
    public double getProteinWeight() {
        return proteinWeight;
    }

    public void setProteinWeight(double proteinWeight) {
        this.proteinWeight = proteinWeight;
    }
}
