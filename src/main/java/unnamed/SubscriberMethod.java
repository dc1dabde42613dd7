/*
 * Describes one event subscriber method found by reflection: the Method, its event parameter type,
 * ThreadMode, priority and sticky flag. Two instances are equal when their signatures match, while
 * hashCode comes from the Method.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public String signature;
    public final Method method;
    public final ThreadMode threadMode;
    public final Class parameterType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class parameterType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.parameterType = parameterType;
        this.priority = priority;
        this.sticky = sticky;
    }

    // Lazily builds "DeclaringClass#method(ParameterType", which is what equality compares.
    public final synchronized void buildSignature() {
        // The method is synchronized, so threads racing on the first call build the string once,
        // and later calls stop at this null check.
        if (this.signature == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.parameterType.getName());
            this.signature = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubscriberMethod)) {
            return false;
        }
        // Both signatures are built before comparing, whichever instance was built first.
        buildSignature();
        SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
        subscriberMethod.buildSignature();
        return this.signature.equals(subscriberMethod.signature);
    }

    @Override
    public final int hashCode() {
        // This agrees with equals: Method.hashCode depends only on the declaring class name and
        // method name, which equal signatures share.
        return this.method.hashCode();
    }
}
