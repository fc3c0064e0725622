package com.melsarix.social.ui.activity.project.group;

/**
 * Posted when the group donate editor opens (fresh start or a new intent), asking for the donate
 * project to be edited.
 */
public class DonateProjectRequestEvent {
}
