// Stand-in for the billing helper library: told the setup's response code and whether the subscription is owned.
package billing;

public interface StatusListener {
    void onStatus(int code, boolean subscribed);
}
