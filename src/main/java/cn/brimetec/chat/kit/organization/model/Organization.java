package cn.brimetec.chat.kit.organization.model;

/**
 * An organization (department) that can be picked beside conversations.
 */
public class Organization {
    public String portraitUrl;
}
