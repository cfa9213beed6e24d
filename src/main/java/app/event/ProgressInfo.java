package app.event;

/**
 * An opened push about a student's work (CjReceiver): its action, the date the work was set, the
 * student and the work. Every field is boxed, so any may be null; nothing is validated here.
 */
public class ProgressInfo {
	public Integer action;
	public Integer year;
	public Integer month;
	public Integer day;
	public Long studentId;
	public String studentName;
	public Long workId;

	public ProgressInfo(Integer action, Integer year, Integer month, Integer day, Long studentId, String studentName, Long workId) {
		this.action = action;
		this.year = year;
		this.month = month;
		this.day = day;
		this.studentId = studentId;
		this.studentName = studentName;
		this.workId = workId;
	}
}
