/*
 * Pairs a project's share state with its task data and counts tasks not yet completed.
 */
package com.melsarix.social.bean.project;

public class ProjectTaskHolder {

    public ProjectShareStateBean shareState;
    public TasksBean tasks;

    public ProjectTaskHolder(ProjectShareStateBean shareState, TasksBean tasks) {
        this.shareState = shareState;
        this.tasks = tasks;
    }

    /**
     * Looks only at the first TaskInfoBean's tasks; a task counts when current_count is below
     * count, so 0 of 1 counts and 1 of 1 does not, and any null or empty level yields 0.
     */
    public int countUnfinishedTasks() {
        int count = 0;
        if (tasks != null && tasks.info != null && tasks.info.size() > 0 &&
                tasks.info.get(0).tasks != null && tasks.info.get(0).tasks.size() > 0) {
            for (Task info : tasks.info.get(0).tasks) {
                if (info.current_count < info.count) {
                    count++;
                }
            }
        }
        return count;
    }
}
