package app.event;

/**
 * Posted when a question region is tapped on a tutoring page: the page, the tapped question and the
 * measured view height that the bottom sheet's peek height is taken from.
 */
public class QuestionSelectEvent {
    public int pageIndex;
    public int questionIndex;
    public int offset;

    public QuestionSelectEvent(int pageIndex, int questionIndex, int offset) {
        this.pageIndex = pageIndex;
        this.questionIndex = questionIndex;
        this.offset = offset;
    }
}
