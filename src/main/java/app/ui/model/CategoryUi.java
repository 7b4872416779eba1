package app.ui.model;

/** The category a log row is shown under, with its label. */
public final class CategoryUi {
    public final String label;

    public CategoryUi(String label) {
        this.label = label;
    }
}
