/*
 * Describes the results for one work question: string ids, the students with their per-question
 * result data, the question's box positions, and a flag for the current user's role. Two nested
 * static classes hold the per-student rows and the rectangles. Everything is stored as public
 * fields with plain accessors.
 */
package com.teltator.teacher.basemodule.dto;

import java.util.List;

public class V2TeacherWorkQuestionDetail {

	/**
	 * id and workId are Strings here, not Long as in the other DTOs shown, so comparing them with
	 * numeric ids needs a conversion.
	 */
	public String id;
	/**
	 * 作业id
	 */
	public String workId;
	/**
	 * 学生列表
	 */
	public List<StudentsBean> students;
	/**
	 * 习题题目坐标
	 */
	public List<QuestionSignsBean> questionSigns;
	/**
	 * 当前用户是否是老师身份，true/false
	 */
	public boolean teacherRole;

	public String getId() {
		return id;
	}

	public String getWorkId() {
		return workId;
	}

	public List<StudentsBean> getStudents() {
		return students;
	}

	public List<QuestionSignsBean> getQuestionSigns() {
		return questionSigns;
	}

	/**
	 * Returns false when never set, because teacherRole is a primitive boolean.
	 */
	public boolean isTeacherRole() {
		return teacherRole;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public void setStudents(List<StudentsBean> students) {
		this.students = students;
	}

	public void setQuestionSigns(List<QuestionSignsBean> questionSigns) {
		this.questionSigns = questionSigns;
	}

	public void setTeacherRole(boolean teacherRole) {
		this.teacherRole = teacherRole;
	}

	public static class StudentsBean {

		/**
		 * The fields isSadl and isTeacherStarred get the accessors isIsSadl/setIsSadl and
		 * isIsTeacherStarred/setIsTeacherStarred. Bean-based tools therefore see the property
		 * names isSadl and isTeacherStarred.
		 */
		public boolean isSadl;
		/**
		 * 学生id
		 */
		public Long studentId;
		/**
		 * 学生习题提交状态
		 */
		public int studentWorkStatus;
		/**
		 * 学生姓名
		 */
		public String studentName;
		/**
		 * url
		 */
		public String url;
		/**
		 * 扣分
		 */
		public double score;
		/**
		 * 扣分比例
		 */
		public double scoreRatio;
		/**
		 * 结果
		 */
		public int result;
		/**
		 * 痕迹路径
		 */
		public String processedUrl;
		public boolean isTeacherStarred;

		public String getProcessedUrl() {
			return processedUrl;
		}

		/**
		 * result and studentWorkStatus are int codes that default to 0, so an unset value can't be
		 * told apart from a real 0.
		 */
		public int getResult() {
			return result;
		}

		public double getScore() {
			return score;
		}

		/**
		 * score and scoreRatio are doubles that default to 0.0. Nothing here derives one from the
		 * other, so each must be set on its own.
		 */
		public double getScoreRatio() {
			return scoreRatio;
		}

		public Long getStudentId() {
			return studentId;
		}

		public String getStudentName() {
			return studentName;
		}

		public int getStudentWorkStatus() {
			return studentWorkStatus;
		}

		public String getUrl() {
			return url;
		}

		public void setProcessedUrl(String processedUrl) {
			this.processedUrl = processedUrl;
		}

		public void setResult(int result) {
			this.result = result;
		}

		public void setScore(double score) {
			this.score = score;
		}

		public void setScoreRatio(double scoreRatio) {
			this.scoreRatio = scoreRatio;
		}

		public void setStudentId(Long studentId) {
			this.studentId = studentId;
		}

		public void setStudentName(String studentName) {
			this.studentName = studentName;
		}

		public void setStudentWorkStatus(int studentWorkStatus) {
			this.studentWorkStatus = studentWorkStatus;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public boolean isIsSadl() {
			return isSadl;
		}

		public void setIsSadl(boolean isSadl) {
			this.isSadl = isSadl;
		}

		public boolean isIsTeacherStarred() {
			return isTeacherStarred;
		}

		public void setIsTeacherStarred(boolean isTeacherStarred) {
			this.isTeacherStarred = isTeacherStarred;
		}
	}

	/**
	 * Four ints give a box by its left and top offsets plus its size. For example, leftPoint 40
	 * with width 200 puts the right edge at 240, and topPoint 30 with height 100 puts the bottom
	 * at 130.
	 */
	public static class QuestionSignsBean {
		/**
		 *样式：题目高度
		 */
		public int height;
		/**
		 * 样式：题目距离左侧距离
		 */
		public int leftPoint;
		/**
		 * 样式：题目距离顶部距离
		 */
		public int topPoint;
		/**
		 * 样式：题目宽度
		 */
		public int width;

		public int getHeight() {
			return height;
		}

		public int getLeftPoint() {
			return leftPoint;
		}

		public int getTopPoint() {
			return topPoint;
		}

		public int getWidth() {
			return width;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public void setLeftPoint(int leftPoint) {
			this.leftPoint = leftPoint;
		}

		public void setTopPoint(int topPoint) {
			this.topPoint = topPoint;
		}

		public void setWidth(int width) {
			this.width = width;
		}
	}
}
