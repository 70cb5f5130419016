/*
 * Declares the annotation with run-time retention, so the menu code can read tag, confirm and
 * priority from each method reflectively.
 */
package cn.brimetec.chat.kit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as a menu item: of a message's long-press menu (called with the item view and the
 * UiMessage) or of a conversation extension (called with the clicked view and the Conversation).
 * The tag names the item to contextMenuTitle, contextMenuItemFilter and contextConfirmPrompt; a
 * confirm item runs only after the user accepts its prompt. Items are ordered by priority.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ExtContextMenuItem {
    /**
     * Empty by default; the tag is the key the title, filter and prompt lookups receive.
     */
    String tag() default "";

    boolean confirm() default false;

    /**
     * Defaults to 0, so items without a priority share the same rank.
     */
    int priority() default 0;
}
