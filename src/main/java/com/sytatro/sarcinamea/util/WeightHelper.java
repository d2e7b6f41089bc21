/*
 * Projects a week-by-week weight range from a starting weight and height, and describes how a
 * given weight compares with that range. The constructor loads twelve per-week increment tables
 * keyed by WeightMarker ids. getIdealWeight computes the BMI, picks the ideal, lower and upper
 * tables for that BMI band, and rebuilds three cumulative lists in place. getWeightStatus then
 * reads those lists by week index. It returns an empty string until getIdealWeight has been
 * called, and each getIdealWeight call replaces the lists from earlier calls for every caller of
 * this instance.
 */
package com.sytatro.sarcinamea.util;

import android.content.Context;
import android.util.SparseArray;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.common.WeightMarker;
import com.sytatro.sarcinamea.injection.ApplicationContext;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeightHelper {

    private final Context context;
    private final DecimalFormat decimalFormat;

    //list with the possible values for each week
    private SparseArray<Float[]> weightMarkers;
    /**
     * Cumulative per-week values starting at index 0, where entry i is the start weight plus table
     * entries 0 through i. calculateBmi rebuilds the list in place, so a reference returned
     * earlier changes with the next call.
     */
    private List<Float> idealWeights;
    private List<Float> upperLimitWeights;
    private List<Float> lowerLimitWeights;

    /**
     * Only the static tables are filled here, and the three lists stay empty until getIdealWeight
     * runs.
     */
    @Inject
    public WeightHelper(@ApplicationContext Context context, DecimalFormat decimalFormat) {
        this.context = context;
        this.decimalFormat = decimalFormat;

        weightMarkers = new SparseArray<>();
        idealWeights = new ArrayList<>();
        lowerLimitWeights = new ArrayList<>();
        upperLimitWeights = new ArrayList<>();

        addData();
    }

    /**
     * Each table holds one increment per week index, and its first two entries are 0, so weeks 0
     * and 1 equal the start weight. Every BMI band pairs one ideal table with a lower and an upper
     * table. The upper and ideal tables must be at least as long as the lower one, because the
     * lower table's length drives the loop in calculateBmi.
     */
    private void addData() {
        weightMarkers.put(WeightMarker.UNDERWEIGHT_LOWER_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.14f, 0.14f, 0.14f, 0.14f, 0.14f, 0.14f, 0.14f, 0.14f, 0.14f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.96f, 0.96f, 0.96f, 0.96f, 0.96f, 0.96f, 0.96f, 0.96f, 0.96f, 0.96f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f, 0.72f});
        weightMarkers.put(WeightMarker.UNDERWEIGHT_UPPER_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.21f, 0.21f, 0.21f, 0.21f, 0.21f, 0.21f, 0.21f, 0.21f, 0.21f, 0.21f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.37f, 1.37f, 1.37f, 1.37f, 1.37f, 1.37f, 1.37f, 1.37f, 1.37f, 1.37f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f});
        weightMarkers.put(WeightMarker.NORMAL_LOWER_MARK.getId(), new Float[]{(float) 0, (float) 0, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f});
        weightMarkers.put(WeightMarker.NORMAL_UPPER_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.18f, 0.18f, 0.18f, 0.18f, 0.18f, 0.18f, 0.18f, 0.18f, 0.18f, 0.18f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 1.20f, 1.20f, 1.20f, 1.20f, 1.20f, 1.20f, 1.20f, 1.20f, 1.20f, 1.20f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f, 0.90f});
        weightMarkers.put(WeightMarker.OVERWEIGHT_LOWER_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f});
        weightMarkers.put(WeightMarker.OVERWEIGHT_UPPER_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f});
        weightMarkers.put(WeightMarker.OBESE_LOWER_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.08f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f, 0.39f});
        weightMarkers.put(WeightMarker.OBESE_UPPER_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.13f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.85f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f, 0.64f});
        weightMarkers.put(WeightMarker.UNDERWEIGHT_IDEAL_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.17f, 0.17f, 0.17f, 0.17f, 0.17f, 0.17f, 0.17f, 0.17f, 0.17f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 1.16f, 1.16f, 1.16f, 1.16f, 1.16f, 1.16f, 1.16f, 1.16f, 1.16f, 1.16f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f, 0.87f});
        weightMarkers.put(WeightMarker.NORMAL_IDEAL_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.15f, 0.15f, 0.15f, 0.15f, 0.15f, 0.15f, 0.15f, 0.15f, 0.15f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 1.03f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f, 0.77f});
        weightMarkers.put(WeightMarker.OVERWEIGHT_IDEAL_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f});
        weightMarkers.put(WeightMarker.OBESE_IDEAL_MARK.getId(), new Float[]{ (float) 0, (float) 0, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.68f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f, 0.51f});
    }

    /**
     * Returns the live idealWeights list, not a copy, and also refreshes the two limit lists that
     * getWeightStatus reads.
     */
    public List<Float> getIdealWeight(float weight, float height) {
        calculateBmi(weight, height);

        return idealWeights;
    }

    /**
     * week is a zero-based index into the lists built by the last getIdealWeight call and must not
     * be negative. For example, a lower limit of 60.13 and a weight of 59 give the underweight
     * text with 1.13 formatted by decimalFormat.
     */
    public String getWeightStatus(float weight, int week) {
        if (upperLimitWeights.size() > week && lowerLimitWeights.size() > week && idealWeights.size() > week) {
            float upperLimit = upperLimitWeights.get(week);
            float lowerLimit = lowerLimitWeights.get(week);
            float idealWeight = idealWeights.get(week);

            // Both comparisons are strict, so a weight exactly on a limit counts as within the
            // normal parameters.
            if (weight < lowerLimit) {
                return String.format(context.getResources().getString(R.string.weight_underweight),
                        decimalFormat.format(lowerLimit - weight));
            } else if (weight > upperLimit) {
                return String.format(context.getResources().getString(R.string.weight_overweight),
                        decimalFormat.format(weight - upperLimit));
            }

            return context.getResources().getString(R.string.weight_normal_parameters);
        }

        // Reached when getIdealWeight has not run yet or week is past the last entry.
        return "";
    }

    /**
     * For example, weight 60 and height 1.65 give bmi 60 / 2.7225 ≈ 22.04, which is the normal
     * band. At index 2 the lists then get 60.13 for lower, 60.18 for upper and 60.15 for ideal.
     */
    private void calculateBmi(float weight, float height) {
        // the ideal weight for every week
        idealWeights.clear();
        // Clearing all three lists before the loop keeps them aligned by index, so the same week
        // reads matching entries in getWeightStatus.
        lowerLimitWeights.clear();
        upperLimitWeights.clear();

        // A height of 0 with a positive weight gives Infinity, which lands in the last band.
        double bmi = weight / (height * height);
        int bmiFactorKey, lowerAddedFactorKey, upperAddedFactorKey;
        // The bands are below 18.5, 18.5 up to 25, 25 up to 30, and 30 and over, so a value of
        // exactly 25 goes to the overweight band.
        if (bmi < 18.5) {
            bmiFactorKey = WeightMarker.UNDERWEIGHT_IDEAL_MARK.getId();
            lowerAddedFactorKey = WeightMarker.UNDERWEIGHT_LOWER_MARK.getId();
            upperAddedFactorKey = WeightMarker.UNDERWEIGHT_UPPER_MARK.getId();
        } else if (bmi >= 18.5 && bmi < 25) {
            bmiFactorKey = WeightMarker.NORMAL_IDEAL_MARK.getId();
            lowerAddedFactorKey = WeightMarker.NORMAL_LOWER_MARK.getId();
            upperAddedFactorKey = WeightMarker.NORMAL_UPPER_MARK.getId();
        } else if (bmi >= 25 && bmi < 30) {
            bmiFactorKey = WeightMarker.OVERWEIGHT_IDEAL_MARK.getId();
            lowerAddedFactorKey = WeightMarker.OVERWEIGHT_LOWER_MARK.getId();
            upperAddedFactorKey = WeightMarker.OVERWEIGHT_UPPER_MARK.getId();
        } else if (bmi >= 30) {
            bmiFactorKey = WeightMarker.OBESE_IDEAL_MARK.getId();
            lowerAddedFactorKey = WeightMarker.OBESE_LOWER_MARK.getId();
            upperAddedFactorKey = WeightMarker.OBESE_UPPER_MARK.getId();
        } else {
            // Only a NaN bmi, such as a weight of 0 over a height of 0, fails every comparison and
            // reaches this branch.
            lowerAddedFactorKey = bmiFactorKey = upperAddedFactorKey = 0;
        }

        Float[] lowerAddedMarker = weightMarkers.get(lowerAddedFactorKey);
        Float[] upperAddedMarker = weightMarkers.get(upperAddedFactorKey);
        Float[] bmiAddedMarker = weightMarkers.get(bmiFactorKey);

        // All three running totals start at the given weight, so each list holds the start weight
        // plus its accumulated increments.
        float currentWeight = weight;
        float currentLower = weight;
        float currentUpper = weight;

        // Each pass adds one entry to each list, so every list ends with lowerAddedMarker.length
        // entries.
        for (int index = 0; index < lowerAddedMarker.length; index++) {
            currentUpper += upperAddedMarker[index];
            upperLimitWeights.add(currentUpper);

            currentLower += lowerAddedMarker[index];
            lowerLimitWeights.add(currentLower);

            currentWeight += bmiAddedMarker[index];
            idealWeights.add(currentWeight);
        }
    }
}
