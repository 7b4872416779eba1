package summary;

/** One cash box: its name and balance. */
public final class PointModel {
    public String name;
    public double value;
}
