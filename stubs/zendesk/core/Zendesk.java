// Stand-in for the Zendesk support SDK (not served here): holds the current identity; no
// Zendesk server is reached.
package zendesk.core;

public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    private Identity identity;

    private Zendesk() {}

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
