package app.ads;

import java.util.List;

public class AdBody {
    public TextHolder3 text;
    public List<LabelHolder> labels;
}
