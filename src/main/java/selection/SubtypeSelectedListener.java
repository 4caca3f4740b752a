package selection;

/**
 * A range from start to end, as LeaguesModel.compare joins the first and last of several.
 */
public final class SubtypeSelectedListener {
    public final int start;
    public final int end;

    public SubtypeSelectedListener(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
