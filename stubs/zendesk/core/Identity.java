// Stand-in for the Zendesk support SDK (not served here): who the support screens act for.
package zendesk.core;

public interface Identity {}
