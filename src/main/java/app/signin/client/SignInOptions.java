/*
 * Immutable sign-in options whose getters always return false or null, because the only
 * constructor assigns fixed values. SignInClientFactory uses the shared DEFAULT_OPTIONS instance
 * when it receives no options object.
 */
package app.signin.client;

public final class SignInOptions implements com.google.android.gms.common.api.Prn.coM1.LpT3 {
    /**
     * Created once in the static block. Since every instance holds the same values, it behaves
     * like any other instance.
     */
    public static final SignInOptions DEFAULT_OPTIONS;
    private final String accountName;
    private final String hostedDomain;
    private final boolean offlineAccess;
    private final boolean forceCodeRefresh;
    private final boolean requestEmail;
    private final boolean requestIdToken;
    /**
     * Boxed Long, so an absent value is null rather than 0. Both Long fields stay null.
     */
    private final Long lastUpdated;
    private final Long expiration;

    static {
        new ClientFactoryBase();
        DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, false, null, null);
    }

    // Every option is fixed to its default; the arguments are ignored.
    private SignInOptions(boolean requestIdToken, boolean offlineAccess, String hostedDomain, boolean forceCodeRefresh, String accountName, boolean requestEmail, Long expiration, Long lastUpdated) {
        this.requestIdToken = false;
        this.offlineAccess = false;
        this.hostedDomain = null;
        this.forceCodeRefresh = false;
        this.accountName = null;
        this.requestEmail = false;
        this.expiration = null;
        this.lastUpdated = null;
    }

    public final String getHostedDomain() {
        return hostedDomain;
    }

    public final boolean isForceCodeRefresh() {
        return forceCodeRefresh;
    }

    public final Long getLastUpdated() {
        return lastUpdated;
    }

    public final boolean isRequestEmail() {
        return requestEmail;
    }

    public final boolean isOfflineAccess() {
        return offlineAccess;
    }

    public final boolean isRequestIdToken() {
        return requestIdToken;
    }

    public final Long getExpiration() {
        return expiration;
    }

    public final String getAccountName() {
        return accountName;
    }

    /**
     * Empty nested class with no members. The static initializer constructs one instance of it.
     */
    public static final class ClientFactoryBase {
    }
}
