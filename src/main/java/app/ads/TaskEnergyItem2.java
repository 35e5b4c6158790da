/*
 * Holds a task's id, score, rank and energy, ordered by rank.
 */
package app.ads;

public class TaskEnergyItem2 implements Comparable {

    /**
     * Sorting a list of these puts the lowest rank first. Any other type throws
     * ClassCastException, and null throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        return compareRank((TaskEnergyItem2) o); }

    private Long taskId;
    private int score;
    private int rank;

    private int energy;

    public TaskEnergyItem2(Long taskId, int score, int rank, int energy) {
        this.taskId = taskId;
        this.score = score;
        this.rank = rank;
        this.energy = energy;
    }

    public TaskEnergyItem2() { }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Integer.compare avoids the overflow that subtracting ranks could give, for example
     * Integer.MIN_VALUE minus 1.
     */
    public int compareRank(TaskEnergyItem2 other) {
        return Integer.compare(rank, other.getRank());
    }
}
