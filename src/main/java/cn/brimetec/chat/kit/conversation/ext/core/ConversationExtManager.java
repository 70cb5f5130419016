/*
 * Holds, as a singleton, the list of extension classes. getConversationExts builds a fresh
 * instance of each one and sorts them by priority, so every conversation screen gets instances of
 * its own.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import cn.brimetec.chat.kit.conversation.ext.RedPacketExt;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered conversation extensions; each conversation screen gets new instances of them.
 */
public class ConversationExtManager {
    private static final ConversationExtManager instance = new ConversationExtManager();
    private final List<Class<? extends ConversationExt>> extClasses = new ArrayList<>();

    private ConversationExtManager() {
        // RedPacketExt is always registered first; registerExt can add more later.
        registerExt(RedPacketExt.class);
    }

    public static ConversationExtManager getInstance() {
        return instance;
    }

    public void registerExt(Class<? extends ConversationExt> extClass) {
        // A class that is registered twice is kept once.
        if (!extClasses.contains(extClass)) {
            extClasses.add(extClass);
        }
    }

    /**
     * New instances of the registered extensions, highest priority first.
     */
    public List<ConversationExt> getConversationExts() {
        List<ConversationExt> exts = new ArrayList<>();
        for (Class<? extends ConversationExt> extClass : extClasses) {
            try {
                // Each class needs an accessible no-argument constructor; otherwise the reflection
                // error is rethrown as IllegalStateException.
                exts.add(extClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + extClass.getName(), e);
            }
        }
        // Descending priority. List.sort is stable, so equal priorities keep registration order,
        // and that order becomes each extension's index.
        exts.sort((a, b) -> b.priority() - a.priority());
        return exts;
    }
}
