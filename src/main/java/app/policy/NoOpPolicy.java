/*
 * A Policy that denies every request: allows returns false whatever its arguments are. Its factory
 * hands back the one shared INSTANCE for any source or flag.
 */
package app.policy;

import app.request.RequestSource;

public class NoOpPolicy implements Policy {
    public static final NoOpPolicy INSTANCE = new NoOpPolicy();
    public static final PolicyFactory FACTORY = new NoOpPolicyFactory();

    public static PolicyFactory getFactory() {
        return FACTORY;
    }

    @Override
    public boolean allows(Object request, Policy.RequestInfo requestInfo) {
        return false;
    }

    public static class NoOpPolicyFactory implements PolicyFactory {
        @Override
        public Policy create(RequestSource source, boolean isImageLoadingPolicy) {
            return INSTANCE;
        }
    }
}
