/*
 * Runs one client call against a connection and routes its outcome into a TaskCompletion. run
 * passes the connection's client to the CallHolder. A remote failure becomes a Status, which
 * onStatus turns into an ApiCallException; runtime failures and reported exceptions fail the
 * completion directly, and a DeadObjectException is rethrown. register records the completion in a
 * shared map and queues a listener on its task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;
import java.util.Map;

public final class FeatureTask extends ClientOperation {
    public final CallHolder call;
    public final TaskCompletion completion;
    public final Authenticator authenticator;

    public FeatureTask(CallHolder call, TaskCompletion completion, Authenticator authenticator) {
        super(2);
        this.completion = completion;
        this.call = call;
        this.authenticator = authenticator;
        // A call whose flag is set is rejected: the message is logged and throw null raises a
        // NullPointerException. The same flag is what shouldAutoResolve reports.
        if (call.flag) {
            Logger.error("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void run(ClientConnection connection) {
        try {
            this.call.execute(connection.client, this.completion);
        } catch (DeadObjectException e2) {
            // Rethrown unwrapped, so the caller sees the DeadObjectException itself rather than a
            // failed completion.
            throw sneakyThrow(e2);
        } catch (RemoteException e3) {
            onStatus(ClientOperation.toStatus(e3));
        } catch (RuntimeException e4) {
            this.completion.fail(e4);
        }
    }

    @Override
    public final void onStatus(Status status) {
        this.authenticator.getClass();
        // A status whose g field is set yields the resolvable subclass; otherwise a plain
        // ApiCallException is used.
        ApiCallException failure = status.g != null ? new ResolvableCallException(status) : new ApiCallException(status);
        this.completion.fail(failure);
    }

    @Override
    public final void onException(Exception exc) {
        this.completion.fail(exc);
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        return this.call.flag;
    }

    @Override
    public final Feature[] getFeatures(ClientConnection connection) {
        return (Feature[]) this.call.primary;
    }

    @Override
    public final void register(TaggedHolder taggedHolder, boolean value) {
        TaskCompletion completion = this.completion;
        Map map = (Map) taggedHolder.state;
        Boolean boxed = value;
        map.put(completion, boxed);
        PendingTask task = completion.task;
        TaggedHolder listenerHolder = new TaggedHolder(22, taggedHolder, completion, false);
        task.getClass();
        ExecutorHandle executor = DefaultExecutors.immediate;
        CompletionListener listener = new CompletionListener(executor, listenerHolder);
        CallHolder queueHolder = (CallHolder) task.listenerQueue;
        // The listener deque is created lazily and appended to under the lock on
        // queueHolder.primary; flushListeners runs only after that lock is released.
        synchronized (queueHolder.primary) {
            if (queueHolder.secondary == null) {
                queueHolder.secondary = new ArrayDeque<>();
            }
            ((ArrayDeque) queueHolder.secondary).add(listener);
        }
        task.flushListeners();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
