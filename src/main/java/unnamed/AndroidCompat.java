/*
 * Static one-call wrappers around platform and library APIs: the hand pointer icon, locale-list
 * comparison, completing a CompletableFuture with a value, an error or a Retrofit response, and an
 * executor shutdown that blocks until termination. The methods share no state and can be called in
 * any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class AndroidCompat {
    public static PointerIcon getHandIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    /**
     * Calls equals on other, so a null other throws, while a null thiz gives false.
     */
    public static boolean localeListEquals(Object thiz, LocaleList other) {
        return other.equals(thiz);
    }


    public static void completeFuture(CompletableFuture future,
                                      Object result) {
        future.complete(result);
    }

    public static void failFuture(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    /**
     * Same as failFuture: the HttpException becomes the failure cause unchanged.
     */
    public static void failFutureWithHttpError(CompletableFuture future,
                                               HttpException error) {
        future.completeExceptionally(error);
    }

    public static void completeFutureWithResponse(CompletableFuture future,
                                                  Response response) {
        future.complete(response);
    }


    public static void shutdownAndAwait(ExecutorService e) {
        // Above API 23 the common pool is left running.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && e == ForkJoinPool.commonPool())
            return;

        if (e.isTerminated()) return;
        e.shutdown();
        // Only the first interrupt escalates to shutdownNow; the thread's interrupt status is
        // restored after termination.
        boolean hadInterrupt = false;
        while (true) {
            try {
                // Waits in one-day slices and leaves the loop only on termination, so a task that
                // never ends blocks this call.
                if (e.awaitTermination(1, TimeUnit.DAYS)) break;
            } catch (InterruptedException ex) {
                if (!hadInterrupt) {
                    e.shutdownNow();
                    hadInterrupt = true;
                }
            }
        }
        if (hadInterrupt) Thread.currentThread().interrupt();
    }



}
