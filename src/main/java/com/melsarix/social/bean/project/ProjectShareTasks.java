/*
 * Pairs a project's share state with its task bean and counts how many tasks in the first task
 * group still fall below their target count.
 */
package com.melsarix.social.bean.project;

/**
 * 项目分享: {@link ProjectShareStateBean} 和{@link TasksBean}的组合封装
 */
public class ProjectShareTasks {


	public ProjectShareStateBean shareState;

	public TasksBean tasks;

	public ProjectShareTasks(ProjectShareStateBean shareState, TasksBean tasks) {
		this.shareState = shareState;
		this.tasks = tasks;
	}

	/**
	 * 获取未完成的任务数目
	 */
	public int countUnfinishedTasks() {
		int unfinish = 0;
		// Any null or empty level yields 0, and only info index 0 is examined; a task at
		// current_count 2 of count 3 is unfinished, 3 of 3 is not.
		if (tasks != null && tasks.info != null && tasks.info.size() > 0 &&
				tasks.info.get(0).tasks != null && tasks.info.get(0).tasks.size() > 0) {
			for (Task item : tasks.info.get(0).tasks) {
				if (item.current_count < item.count) {
					unfinish++;
				}
			}
		}
		return unfinish;
	}
}
