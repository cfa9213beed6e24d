package app.event;

/**
 * Every field is boxed, so any may be null; nothing is validated here.
 */
public class ProgressInfo {
	public Integer startPage;
	public Integer endPage;
	public Integer pageCount;
	public Integer status;
	public Long time;
	public String title;

	public ProgressInfo(Integer startPage, Integer endPage, Integer pageCount, Integer status, Long time, String title) {
		this.startPage = startPage;
		this.endPage = endPage;
		this.pageCount = pageCount;
		this.status = status;
		this.time = time;
		this.title = title;
	}
}
