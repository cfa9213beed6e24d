/*
 * Holds one chart entry: a label plus an average and a score, read through getters;
 * LabelAxisFormatter reads its label.
 */
package app.report;

public class ChartEntry {
    public String label;
    public float average;
    public float score;

    public String getLabel() {
        return label;
    }

    public float getAverage() {
        return average;
    }

    public float getScore() {
        return score;
    }
}
