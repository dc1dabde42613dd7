/*
 * Observer interface that receives an RxJava Disposable on subscribe, each value, and errors.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface ValueObserver {
	
	void onError(Throwable error);

	void onSubscribe(Disposable disposable);
	
	void onNext(Object value);

}
