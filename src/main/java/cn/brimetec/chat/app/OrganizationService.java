/*
 * Eagerly built singleton with no state or methods; Instance() always returns the same object.
 */
package cn.brimetec.chat.app;

/**
 * The organisation directory service, registered with the UI kit when an organisation server
 * address is configured.
 */
public class OrganizationService {
    private static final OrganizationService Instance = new OrganizationService();

    public static OrganizationService Instance() {
        return Instance;
    }
}
