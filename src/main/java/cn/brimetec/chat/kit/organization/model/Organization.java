/*
 * Holds only the portrait image URL of a department entry.
 */
package cn.brimetec.chat.kit.organization.model;

/**
 * A department of the organization, as a picked entry shows it.
 */
public class Organization {
    public String portraitUrl;
}
