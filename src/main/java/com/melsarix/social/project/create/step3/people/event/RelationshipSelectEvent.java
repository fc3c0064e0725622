package com.melsarix.social.project.create.step3.people.event;

/**
 * The publisher's relationship to the patient was chosen: myself, family, guardian or other.
 */
public class RelationshipSelectEvent {
    public String value;

    public RelationshipSelectEvent(String value) {
        this.value = value;
    }
}
